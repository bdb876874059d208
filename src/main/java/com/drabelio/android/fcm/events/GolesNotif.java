package com.drabelio.android.fcm.events;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.drabelio.android.R;
import com.drabelio.android.fcm.NotificationChannelsManager;

/**
 * Root of the handler chain of a push. Its location is split on "/": "match/ID/EVENT_TYPE" opens
 * that match, any other first word opens the main screen.
 */
public class GolesNotif extends LocationAspect {

    int largeIconResID = R.drawable.push_notify_info;
    PendingIntent pushPendingIntent;
    private final Context context;

    public GolesNotif(Context context, String location) {
        super(0, null, null, null);
        this.context = context;
        this.locationArray = location.split("/");
        processPosition(locationArray[0]);
    }

    @Override
    protected LocationAspect processPosition(String wordProcess) {
        if ("match".equals(wordProcess)) {
            return new MatchIDEventNotif(position + 1, locationArray, this);
        }
        return new MassivePushNotif(position, locationArray, this);
    }

    public Context getContext() {
        return context;
    }

    public Notification build(String message) {
        return new NotificationCompat.Builder(context, NotificationChannelsManager.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIconResID))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pushPendingIntent)
                .setAutoCancel(true)
                .build();
    }
}
