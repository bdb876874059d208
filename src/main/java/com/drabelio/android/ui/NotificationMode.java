/*
 * Holds a notification mode's display name and two Long values. The constructor sets all three,
 * and plain getters and setters expose them; the fields are public, so they can also be read or
 * written directly.
 */
package com.drabelio.android.ui;

public class NotificationMode {

    public String mNotificationModeName;
    public Long mIdAllEvents;
    public Long mSilence;

    public String getmNotificationModeName() {
        return mNotificationModeName;
    }

    public void setmNotificationModeName(String mNotificationModeName) {
        this.mNotificationModeName = mNotificationModeName;
    }

    public Long getmIdAllEvents() {
        return mIdAllEvents;
    }

    public void setmIdAllEvents(Long mIdAllEvents) {
        this.mIdAllEvents = mIdAllEvents;
    }

    public Long getmSilence() {
        return mSilence;
    }

    public void setmSilence(Long mSilence) {
        this.mSilence = mSilence;
    }

    public NotificationMode(String mNotificationModeName, Long mIdAllEvents, Long mSilence) {
        this.mNotificationModeName = mNotificationModeName;
        this.mIdAllEvents = mIdAllEvents;
        this.mSilence = mSilence;
    }
}
