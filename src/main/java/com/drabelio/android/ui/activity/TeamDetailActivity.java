/*
 * Reads the team id and name from the intent and lists the notification levels from a string
 * array, with the level marked that the stored subscription maps to. Tapping a row starts an
 * AsyncTask that sends the choice to the teams service. Only a result without an error code is
 * written to the database, and then the list is rebuilt. The calendar button forwards the team id,
 * the name and the league id, which is 0 when absent.
 */
package com.drabelio.android.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionTO;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.adapter.NotificationSelectorValueAdapter;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.fragment.SelectNotificationsDialog;
import com.drabelio.android.utils.Utils;

import java.util.Arrays;

/**
 * One team: its notification level (none, basic events or all events), kept on the server and in
 * the local database, and a link to its calendar.
 */
public class TeamDetailActivity extends BaseActivity {
	public static final String NAME_TEAM = "com.drabelio.android.TeamDetailActivity.NAME_TEAM";
	public static final String ID_TEAM = "com.drabelio.android.TeamDetailActivity.ID_TEAM";
	public static final String CURRENT_LEAGUE = "com.drabelio.android.TeamDetailActivity.CURRENT_LEAGUE";

	/**
	 * 0 when the intent carries no team id. It is used for the database lookup, the subscription
	 * request and the calendar.
	 */
	private long idTeam;
	private ListView notificationsLV;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerContent(R.layout.activity_team_detail);
		idTeam = getIntent().getLongExtra(ID_TEAM, 0);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getIntent().getStringExtra(NAME_TEAM));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		notificationsLV = findViewById(R.id.team_notifications_list);
		// The row position is used as the level, so the order of match_notifications has to match
		// the NONE, BASICS and ALL values.
		notificationsLV.setOnItemClickListener((parent, view, position, id) -> new UpdateTeamSubscription(position).execute());
		findViewById(R.id.team_calendar_button).setOnClickListener(v -> {
			Intent intent = new Intent(this, CalendarTeamActivity.class);
			intent.putExtra(CalendarTeamActivity.TEAM_ID, idTeam);
			intent.putExtra(CalendarTeamActivity.TEAM_NAME, getIntent().getStringExtra(NAME_TEAM));
			intent.putExtra(CalendarTeamActivity.LEAGUE_ID, getIntent().getLongExtra(CURRENT_LEAGUE, 0));
			startActivity(intent);
		});
		showCurrentSubscription();
	}

	/**
	 * A stored team subscription with all events or with the basic ones marks that level; anything
	 * else marks none.
	 */
	private int currentSubscription() {
		Subscription subscription = DataBaseManager.getSubscriptionsByIdTeam(idTeam);
		if (subscription != null) {
			// ALL is tested before BASICS. No stored row, or an id equal to neither, falls through
			// to NONE.
			if (subscription.getIdAllEvents().equals(Utils.getIdAllEventsAll())) return SelectNotificationsDialog.ALL;
			if (subscription.getIdAllEvents().equals(Utils.getIdAllEventsBasics())) return SelectNotificationsDialog.BASICS;
		}
		return SelectNotificationsDialog.NONE;
	}

	private void showCurrentSubscription() {
		// A new adapter is built each time, so the marked row always reflects the database at that
		// moment.
		notificationsLV.setAdapter(new NotificationSelectorValueAdapter(this,
				Arrays.asList(getResources().getStringArray(R.array.match_notifications)), currentSubscription()));
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	/**
	 * Sends the chosen level for the team; none sends no events, so the server drops the team
	 * subscription. The local database follows only an answer without error.
	 */
	private class UpdateTeamSubscription extends AsyncTask<Void, Void, ManageSubscriptionResultTO> {
		private final ManageSubscriptionTO subscription;
		/**
		 * Read once when the task is created on the main thread, and reused when storing the
		 * result.
		 */
		private final Long idDevice = Utils.getIdDevice(TeamDetailActivity.this);

		UpdateTeamSubscription(int option) {
			// NONE sends 0 and BASICS sends the basic id. ALL sends the object exactly as
			// getSubscriptionObject builds it.
			subscription = Utils.getSubscriptionObject(idDevice, idTeam);
			if (option == SelectNotificationsDialog.NONE) subscription.setIdAllEvents(0L);
			else if (option == SelectNotificationsDialog.BASICS) subscription.setIdAllEvents(Utils.getIdAllEventsBasics());
		}

		@Override protected ManageSubscriptionResultTO doInBackground(Void... params) {
			// Runs off the main thread. The service is found by name and cast to TeamsAppService.
			return ((TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService")).addSubscription(subscription);
		}

		@Override protected void onPostExecute(ManageSubscriptionResultTO result) {
			// A null result or any error code leaves both the database and the list unchanged, so
			// the old level stays marked.
			if (result != null && result.errorCode == null) {
				DataBaseManager.createAndInsertSubscription(result, idDevice);
				showCurrentSubscription();
			}
		}
	}
}
