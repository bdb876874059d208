/*
 * Setters through which location aspects change a notification's large icon and tap intent.
 */
package com.drabelio.android.fcm.events;

import android.app.PendingIntent;

public interface NotificationEditor {

    void setNotifIconResID(int largeIconResID);

    void setNotifPendingIntent(PendingIntent pushPendingIntent);
}
