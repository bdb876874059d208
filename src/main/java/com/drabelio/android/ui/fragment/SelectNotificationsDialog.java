/*
 * Shows a single-choice list of notification modes from R.array.match_notifications and reports
 * the tapped position to the hosting activity. onAttach stores the activity as the callback. A tap
 * stores the index, invokes the callback and dismisses the dialog, so onAttach must have run
 * before any choice is made.
 */
package com.drabelio.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.drabelio.android.R;
import com.drabelio.android.ui.adapter.AdapterNotifModes;
import com.drabelio.android.utils.SingleChoiceListDialog;

public class SelectNotificationsDialog extends DialogFragment {

    public static final int NONE = 0;
    public static final int BASICS = 1;
    public static final int ALL = 2;
    public static final int UNDONE = -1;
    /**
     * Holds -1 until a choice is tapped, then the zero-based index into the choice array.
     */
    private  int currentSelectedPosition = -1;
    private OnNotificationSelectorCallback mCallback;

    static AdapterNotifModes mAdapter;

    public static SelectNotificationsDialog newInstance() {
        SelectNotificationsDialog dialog = new SelectNotificationsDialog();
        return dialog;
    }

    String[] getContentsArray() {
        return getResources().getStringArray(R.array.match_notifications);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        Dialog dialog = new SingleChoiceListDialog.Builder()
                .context(getActivity())
                .title(R.string.notificaciones)

                .choices(R.array.match_notifications)
                .block((dialog1, which, text) -> {
                    currentSelectedPosition = which;
                    callCallback();
                    return true;
                })
                .positiveButton(android.R.string.ok, null, null)
                .build();

        return dialog;
    }

    private void callCallback() {
        // The callback runs before dismiss, so the host gets the index while the dialog is still
        // showing.
        mCallback.onNotificationSelector(currentSelectedPosition);
        dismiss();
    }

    public static interface OnNotificationSelectorCallback {
        void onNotificationSelector(int notifSelected);
    }

    public void show(Activity activity) {
        show(activity.getFragmentManager(), "NOTIFICATIONS");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnNotificationSelectorCallback, or this cast throws
        // ClassCastException when the fragment attaches.
        mCallback = (OnNotificationSelectorCallback) activity;
    }


    public static void update(){
        mAdapter.notifyDataSetChanged();
    }
}
