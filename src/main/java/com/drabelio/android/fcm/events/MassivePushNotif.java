/*
 * Ends the aspect chain by ignoring its token and making the notification's tap open MainActivity,
 * with the two launch-section extras set to true and 1.
 */
package com.drabelio.android.fcm.events;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.TaskStackBuilder;

import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.MainActivity;

public class MassivePushNotif extends LocationAspect {

    protected MassivePushNotif(int _position, String[] _locationArray, LocationAspect _parent) {
        super(_position, _locationArray, _parent);
    }

    @Override
    protected LocationAspect processPosition(String wordProcess) {
        this.setNotifPendingIntent(this.getStartsAppIntent());
        return null;
    }

    public PendingIntent getStartsAppIntent() {
        Intent matchConfigurationActivityIntent = new Intent(this.getParentNotifContext(), MainActivity.class);

        matchConfigurationActivityIntent.putExtra("com.drabelio.android.EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION", true);
        matchConfigurationActivityIntent.putExtra("com.drabelio.android.EXTRA_LAUNCH_SECTION_ID", 1);
        matchConfigurationActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A fresh millisecond action makes this Intent differ from earlier ones under
        // Intent.filterEquals, so request code 0 with FLAG_UPDATE_CURRENT does not overwrite an
        // earlier notification's PendingIntent.
        matchConfigurationActivityIntent.setAction(Long.toString(System.currentTimeMillis()));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.getParentNotifContext());
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(matchConfigurationActivityIntent);
        // Newer Android releases require a mutability flag such as FLAG_IMMUTABLE; addParentStack
        // puts MainActivity's declared parents beneath the target for back navigation.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
