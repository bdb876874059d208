package com.drabelio.android.ui.view;

/**
 * League mode choice.
 */
public class SelectLeagueModeDialog2 {

    /** Told the league id and title the user picked. */
    public interface OnLeagueModeDialogItemSelectedListener2 {
        void onLeagueModeSelected(Long currentLeagueID, String title);
    }
}
