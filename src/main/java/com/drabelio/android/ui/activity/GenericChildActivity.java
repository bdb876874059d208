package com.drabelio.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.drabelio.android.ui.MainActivity;

/**
 * Child screen: sets its layout, reads its extras, then finds and fills its views.
 */
public abstract class GenericChildActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before findViews, and the extras are read before initializeViews, so
		// subclasses can look up their views and then use their extras when filling them.
		setContentView(getLayoutResourceID());
		getExtrasBundle(getIntent().getExtras());
		findViews();
		initializeViews();
	}

	protected abstract void findViews();

	protected abstract void initializeViews();

	protected abstract void getExtrasBundle(Bundle extras);

	protected abstract int getLayoutResourceID();

	/** Goes back to the main screen, closing the screens opened above it. */
	protected void goToTopLevel() {
		Intent intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP closes the screens above an existing main screen. SINGLE_TOP hands that
		// instance the intent instead of recreating it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
