/*
 * Turns each incoming push into a system notification. The service gets its
 * NotificationManagerCompat injected when it is created. For each message it reads the data map,
 * hands "loc" to GolesNotif to choose the target, and posts the built notification under an id
 * from the application.
 */
package com.drabelio.android.fcm;

import androidx.core.app.NotificationManagerCompat;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.fcm.events.GolesNotif;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

/**
 * Receives the pushes: data "loc" tells what the notification opens, "message" its text.
 */
public class FCMIntentService extends FirebaseMessagingService {

    @Inject
    NotificationManagerCompat notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection comes after super.onCreate, and onMessageReceived relies on it because it uses
        // the injected field.
        GolesApplication.get(this).inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A push without "loc" passes a null location, and GolesNotif then throws when it splits
        // that string.
        GolesNotif notif = new GolesNotif(this, data.get("loc"));
        notificationManager.notify(GolesApplication.get(this).getNewNotificationID(), notif.build(data.get("message")));
    }
}
