/*
 * Hosts the fixture list of one competition. The competition name from the intent becomes the
 * action bar title, the competition id goes to CalendarFixturesListFragment, and up navigation
 * finishes the activity.
 */
package com.drabelio.android.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.drabelio.android.R;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.fragment.CalendarFixturesListFragment;

/**
 * Calendar of one competition: its fixtures, named after the competition.
 */
public class CalendarActivity extends BaseActivity {
	public static final String COMPETITION_ID = "competition_id";
	public static final String COMPETITION_NAME = "competition_name";

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerContent(R.layout.activity_calendar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getIntent().getStringExtra(COMPETITION_NAME));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The fragment is added only on first creation, because after recreation the fragment
		// manager restores the existing one and replacing it would build it again.
		if (savedInstanceState == null) {
			// A missing COMPETITION_ID extra reaches the fragment as 0.
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.calendar_container, CalendarFixturesListFragment.newInstance(getIntent().getLongExtra(COMPETITION_ID, 0)))
					.commit();
		}
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
