package com.drabelio.android.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.drabelio.android.R;

/**
 * Creates the notification channel the pushes are shown on (API 26+).
 */
public class NotificationChannelsManager {

    public static final String CHANNEL_ID = "com.drabelio.android.PUSH";

    @RequiresApi(26)
    public static void createNotificationChannels(Context context) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.titleNotif), NotificationManager.IMPORTANCE_HIGH);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }
}
