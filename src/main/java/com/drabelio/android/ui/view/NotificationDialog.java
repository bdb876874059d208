/*
 * Shows an alert with the app icon, the app name and a message, offering to open the details of a
 * match. onCreateDialog reads the match id and the message from the arguments, and both buttons
 * finish the hosting activity, the positive one after starting the match detail screen.
 */
package com.drabelio.android.ui.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.drabelio.android.R;
import com.drabelio.android.ui.activity.MatchDetailActivity;

public class NotificationDialog extends DialogFragment {

    public static String MATCH_ID = "matchId";
    public static String MESSAGE = "message";
    
    public Long idMatch;
    public String message;
	
	public NotificationDialog(){
		super();
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Arguments are only attached after construction
		Bundle arguments = getArguments();
		if (arguments != null) {
			// A missing id key reads as 0 through Bundle.getLong.
			idMatch = arguments.getLong(MATCH_ID);
			message = arguments.getString(MESSAGE);
		}
		return 	new AlertDialog.Builder(getActivity())
		.setIcon(R.mipmap.ic_launcher)	 
		.setTitle(getActivity().getResources().getString(R.string.app_name))
		.setMessage(message)
		.setPositiveButton("Entrar", new  DialogInterface.OnClickListener()	{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(getActivity(), MatchDetailActivity.class);
				i.putExtra("com.drabelio.android.code_match", idMatch);
				i.putExtra("com.drabelio.android.name_match", "");
				// CLEAR_TOP with SINGLE_TOP reuses a match detail screen already in the task and
				// clears the activities above it, instead of stacking a new one.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				getActivity().finish();
			}
		})
		.setNegativeButton("Cancelar", new  DialogInterface.OnClickListener()	{
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// When the user clicks NO, close the hosting activity
				getActivity().finish();
			}
		})
		.create();
	}
}
