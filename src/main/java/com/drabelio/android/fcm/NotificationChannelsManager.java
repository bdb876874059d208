package com.drabelio.android.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.annotation.RequiresApi;

import com.drabelio.android.R;
import com.drabelio.android.utils.Constants;

/**
 * Creates the notification channel the pushes are shown on (API 26+), with the vibration and light
 * chosen in Ajustes.
 */
public class NotificationChannelsManager {

    public static final String CHANNEL_ID = "com.drabelio.android.PUSH";
    /** Vibration by "notifVibre" (R.array.vibre: off, default, short, long); null is none or the device's default. */
    public static final long[][] VIBRATIONS = {null, null, {0, 300}, {0, 1500}};
    /** LED colour by "notifLuz" (R.array.luz: none, white, red, yellow, green, cyan, blue, purple). */
    public static final int[] LIGHTS = {0, Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF8E24AA};

    /** A channel keeps the vibration and light it was made with, so there is one per choice; returns the current one's id. */
    @RequiresApi(26)
    public static String createNotificationChannels(Context context) {
        // vibre and luz index VIBRATIONS and LIGHTS directly; a stored value outside 0..3 or 0..7
        // throws ArrayIndexOutOfBoundsException.
        int vibre = PreferenceManager.getDefaultSharedPreferences(context).getInt("com.drabelio.android.notifVibre", Constants.PREF_VIBRE_DEFAULT);
        int luz = PreferenceManager.getDefaultSharedPreferences(context).getInt("com.drabelio.android.notifLuz", Constants.PREF_LUZ_BLUE);
        // The id joins both choices: vibre 2 with luz 6 gives "com.drabelio.android.PUSH26".
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID + vibre + luz, context.getString(R.string.titleNotif), NotificationManager.IMPORTANCE_HIGH);
        channel.setVibrationPattern(VIBRATIONS[vibre]);
        // vibre 1 keeps vibration on with a null pattern, so the device default is used; 0 turns
        // it off.
        channel.enableVibration(vibre != 0);
        channel.setLightColor(LIGHTS[luz]);
        // luz 0 turns the light off, matching the 0 entry in LIGHTS.
        channel.enableLights(luz != 0);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        return channel.getId();
    }
}
