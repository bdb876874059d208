/*
 * Runs logcat once when the screen is built and puts everything it printed into one text view.
 * GenericChildActivity's onCreate calls findViews before initializeViews, so logText is set before
 * the log is read.
 */
package com.drabelio.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.drabelio.android.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Log viewer: shows this app's log as logcat dumps it.
 */
public class LogReaderActivity extends GenericChildActivity {

	private TextView logText;

	@Override
	protected void findViews() {
		logText = findViewById(R.id.log_text);
	}

	@Override
	protected void initializeViews() {
		if (getSupportActionBar() != null) getSupportActionBar().setTitle(R.string.log_viewer);
		StringBuilder log = new StringBuilder();
		try {
			// -d makes logcat dump the current buffer and exit, so readLine reaches the end of the
			// stream; -v time puts a timestamp on each line.
			Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time"});
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			for (String line; (line = reader.readLine()) != null; ) log.append(line).append('\n');
			reader.close();
		} catch (IOException e) {
			log.append(e.getMessage());
		}
		logText.setText(log);
	}

	@Override
	protected void getExtrasBundle(Bundle extras) {
	}

	@Override
	protected int getLayoutResourceID() {
		return R.layout.activity_log_reader;
	}
}
