/*
 * Reads a numeric match event type, picks the notification's large icon for it, and sets the tap
 * action to open MatchDetailActivity for the match ID held by its parent, with MainActivity's
 * parent stack underneath. It must therefore be created under a MatchIDEventNotif whose ID is
 * already stored.
 */
package com.drabelio.android.fcm.events;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.TaskStackBuilder;

import com.drabelio.android.R;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.MatchDetailActivity;

public class MatchEventTypeNotif extends LocationAspect {

    protected MatchEventTypeNotif(int _position, String[] _locationArray, LocationAspect _parent) {
        super(_position, _locationArray, _parent);
    }

    @Override
    protected LocationAspect processPosition(String wordProcess) {
        // Integer.parseInt throws NumberFormatException for a non-numeric token such as "2a"; "2"
        // gives the goal icon.
        int largeIconResID = getLargeIconResIDByMatchEventType(Integer.parseInt(wordProcess));
        this.setNotifIconResID(largeIconResID);

        // On API 19 the existing pending intent is cancelled before a new one is created
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // The intent cancelled here and the one stored below come from two separate calls,
            // each with its own timestamp action.
            PendingIntent matchConfigurationActivityIntent = this.getMatchConfigActivityIntent();
            matchConfigurationActivityIntent.cancel();
        }

        this.setNotifPendingIntent(this.getMatchConfigActivityIntent());
        return null;
    }

    private PendingIntent getMatchConfigActivityIntent() {
        Intent matchConfigurationActivityIntent = new Intent(this.getParentNotifContext(), MatchDetailActivity.class);

        // From Honeycomb on, a running MatchDetailActivity in the task is brought to the top with
        // the activities above it removed; older releases get NEW_TASK with CLEAR_TASK instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            matchConfigurationActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        else
            matchConfigurationActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        matchConfigurationActivityIntent.putExtra("com.drabelio.android.name_match", "");
        matchConfigurationActivityIntent.putExtra("com.drabelio.android.code_match", this.getNotificationMatchID());
        matchConfigurationActivityIntent.addCategory("android.intent.category.LAUNCHER");
        // The millisecond action keeps this Intent distinct under filterEquals, so request code 0
        // does not reuse an earlier notification's PendingIntent.
        matchConfigurationActivityIntent.setAction(Long.toString(System.currentTimeMillis()));

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.getParentNotifContext());
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(matchConfigurationActivityIntent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public Long getNotificationMatchID() {
        LocationAspect obj = this.getParent();
        // Throws ClassCastException unless the direct parent is a MatchIDEventNotif; gives null if
        // that parent never parsed a token.
        Long matchID = ((MatchIDEventNotif) obj).getMatchID();
        return matchID;
    }

    // region largeIconResID (Big icon)

    public static int getLargeIconResIDByMatchEventType(int eventID) {
        // The id sets tested below do not overlap, so check order does not change the result.
        // Example: 16 fails the time check and matches the yellow-card check, giving
        // push_notify_yellow_card; 19, 0 or any unlisted id falls through to push_notify_info.
        if (MatchEventTypeNotif.isTimeEvent(eventID)) return R.drawable.push_notify_whistle;
        else if (MatchEventTypeNotif.isGoalEvent(eventID)) return R.drawable.push_notify_goal;
        else if (MatchEventTypeNotif.isYellowCardEvent(eventID)) return R.drawable.push_notify_yellow_card;
        else if (MatchEventTypeNotif.isPenaltyFailedEvent(eventID)) return R.drawable.push_notify_penalty_failed;
        else if (MatchEventTypeNotif.isPlayersChangedEvent(eventID)) return R.drawable.push_notify_players_changed;
        else if (MatchEventTypeNotif.isRedCardEvent(eventID)) return R.drawable.push_notify_red_card;
        else if (MatchEventTypeNotif.isLineUpEvent(eventID)) return R.drawable.push_notify_lineup;
        else return R.drawable.push_notify_info;
    }

    private static boolean isTimeEvent(int eventID) {
        // Thirteen ids map to the whistle icon; their listing order has no effect.
        return (eventID == 1 ||
                eventID == 4 ||
                eventID == 5 ||
                eventID == 6 ||
                eventID == 7 ||
                eventID == 8 ||
                eventID == 12 ||
                eventID == 13 ||
                eventID == 14 ||
                eventID == 9 ||
                eventID == 10 ||
                eventID == 20 ||
                eventID == 15);
    }

    private static boolean isGoalEvent(int eventID) {
        return (eventID == 2);
    }

    private static boolean isYellowCardEvent(int eventID) {
        return (eventID == 16);
    }

    private static boolean isPenaltyFailedEvent(int eventID) {
        return (eventID == 11);
    }

    private static boolean isPlayersChangedEvent(int eventID) {
        return (eventID == 18);
    }

    private static boolean isRedCardEvent(int eventID) {
        return (eventID == 3);
    }

    private static boolean isLineUpEvent(int eventID) {
        return (eventID == 17);
    }

    // endregion
}
