/*
 * Builds the notification for one push. The constructor splits the location, and processPosition
 * then creates the next handler from the first word, MatchIDEventNotif for "match" and
 * MassivePushNotif otherwise, passing it this. build reads largeIconResID and pushPendingIntent at
 * the moment it is called, so anything that sets them has to do so before build. It then combines
 * them with the vibration and light choices into a NotificationCompat.
 */
package com.drabelio.android.fcm.events;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.drabelio.android.R;
import com.drabelio.android.fcm.NotificationChannelsManager;
import com.drabelio.android.utils.Constants;

/**
 * Root of the handler chain of a push. Its location is split on "/": "match/ID/EVENT_TYPE" opens
 * that match, any other first word opens the main screen.
 */
public class GolesNotif extends LocationAspect {

    /**
     * This is the default large icon, and build decodes whatever resource id is stored here when
     * it runs.
     */
    int largeIconResID = R.drawable.push_notify_info;
    /**
     * Null until set, and build passes it on as the content intent as it is.
     */
    PendingIntent pushPendingIntent;
    private final Context context;

    public GolesNotif(Context context, String location) {
        // The base starts at position 0 with nulls. locationArray is assigned just below, and
        // processPosition has to run after that assignment.
        super(0, null, null, null);
        this.context = context;
        // Example: "match/12/3" splits into ["match", "12", "3"]. A location without "/" gives a
        // single element.
        this.locationArray = location.split("/");
        // The returned handler is not stored, so any effect comes from constructing it with this.
        processPosition(locationArray[0]);
    }

    @Override
    protected LocationAspect processPosition(String wordProcess) {
        if ("match".equals(wordProcess)) {
            // The match handler starts one word later, at position 1, which is the id in
            // "match/ID/EVENT_TYPE". The push handler keeps the current position.
            return new MatchIDEventNotif(position + 1, locationArray, this);
        }
        return new MassivePushNotif(position, locationArray, this);
    }

    public Context getContext() {
        return context;
    }

    /** Vibrates and lights as chosen in Ajustes: on API 26+ through the channel of that choice, before it through the notification. */
    public Notification build(String message) {
        // It reads the same two keys and defaults as NotificationChannelsManager, so the channel
        // and the values set here agree.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int vibre = prefs.getInt("com.drabelio.android.notifVibre", Constants.PREF_VIBRE_DEFAULT);
        int luz = prefs.getInt("com.drabelio.android.notifLuz", Constants.PREF_LUZ_BLUE);
        // On API 26 and later the channel supplies the vibration and lights, and the system
        // ignores the setters below. Before 26 those setters take effect. Example: vibre 1 means
        // DEFAULT_VIBRATE with a null pattern, vibre 2 means {0, 300}, and luz 0 means colour 0
        // with 0 ms on, so no light. A stored vibre above 3 or luz above 7 makes the array index
        // throw.
        return new NotificationCompat.Builder(context, Build.VERSION.SDK_INT >= 26
                ? NotificationChannelsManager.createNotificationChannels(context) : NotificationChannelsManager.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResID))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pushPendingIntent)
                .setAutoCancel(true)
                .setDefaults(vibre == 1 ? Notification.DEFAULT_VIBRATE : 0)
                .setVibrate(NotificationChannelsManager.VIBRATIONS[vibre])
                .setLights(NotificationChannelsManager.LIGHTS[luz], luz == 0 ? 0 : 500, 2000)
                .build();
    }
}
