/*
 * Shows one team's fixtures in a league as a scrollable list. onCreate reads the team id, team
 * name and league id from the intent extras, then initialize sets up the action bar, shows the
 * progress layout and starts GetMatchesByTeamIdTask. The task asks the fixture service for the
 * team calendar and turns each entry into a CalendarTeamItem in the shared data array. While doing
 * so it records in firstPosition the index of the first entry whose match state is 0.
 * onPostExecute then either installs a CalendarTeamsAdapter and scrolls near that index, or shows
 * the empty message. onNewIntent finishes on the exit action and otherwise reruns initialize with
 * the ids already held in the fields.
 */
package com.drabelio.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.app_services.mappers.TeamCalendar;
import com.drabelio.android.ui.adapter.CalendarTeamAdapter.CalendarTeamItem;
import com.drabelio.android.ui.adapter.CalendarTeamAdapter.CalendarTeamsAdapter;
import com.drabelio.android.ui.adapter.CalendarTeamAdapter.CalendarType;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.Utils;

import java.util.List;

public class CalendarTeamActivity extends BaseActivity {
	public static final String LEAGUE_ID = "com.drabelio.android.sections.jornadas.LEAGUE_ID";
	public static final String TEAM_NAME = "com.drabelio.android.sections.jornadas.TEAM_NAME";
	public static final String TEAM_ID = "com.drabelio.android.sections.jornadas.TEAM_ID";
	private static final String TAG = "com.drabelio.android.activity.ClasifCalendActivity";

	@BindView(R.id.fixturesLV) ListView fixturesLV;
	@BindView(R.id.emptyTV) RobotoTextView emptyTV;
	@BindView(R.id.progressLayout) LinearLayout progressLayout;

	int langId;
	private String teamName;
	private Long leagueId;
	private Long teamId;
	FixtureAppService fixtureAppService;
	protected CalendarTeamItem[] data;

	/**
	 * Written by the background task and read in onPostExecute. It is -1 while no state-0 entry
	 * has been seen, and 0 after the loop if none was found.
	 */
	int firstPosition;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerContent(R.layout.calendar_team_layout);
		ButterKnife.bind(this);

		// When extras exist but a key is missing, Bundle.getLong gives 0, so a missing id becomes
		// 0 rather than null.
		if (getIntent().getExtras() != null) {
			teamId = getIntent().getExtras().getLong(TEAM_ID);
			teamName = getIntent().getExtras().getString(TEAM_NAME);
			leagueId = getIntent().getExtras().getLong(LEAGUE_ID);
		}

		initialize();
	}

	@Override
	public void onSaveInstanceState(Bundle state) {
		state.putLong(TEAM_ID, teamId);
		state.putString(TEAM_NAME, teamName);
		state.putLong(LEAGUE_ID, leagueId);
		super.onSaveInstanceState(state);
	}

	@Override protected void onNewIntent(Intent nextIntent) {
		super.onNewIntent(nextIntent);

		// Calling equals on the constant keeps a null intent action from throwing; such an intent
		// just reloads the list.
		if ("com.drabelio.android.activity.EXIT".equals(nextIntent.getAction())) {
			finish();
		} else {
			initialize();
		}
	}

	private void initialize() {
		getSupportActionBar().setTitle(teamName);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		fixturesLV.setClickable(false);
		if (progressLayout != null) progressLayout.setVisibility(View.VISIBLE);
		langId = Utils.getMultiLangId(this);
		// The service is fetched by its registered name and cast, so that name must map to a
		// FixtureAppService.
		fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
		startGetMatchesByTeamIdTask();
	}

	public String getCurrentLeagueName() {
		return teamName;
	}

	private void startGetMatchesByTeamIdTask() {
		if(progressLayout != null) progressLayout.setVisibility(View.VISIBLE);
		// Only the league id is passed in; the task reads teamId from the activity field.
		new GetMatchesByTeamIdTask(leagueId, this).execute();
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		int itemID = menuItem.getItemId();
		// Every menu item returns true, so none falls through to the superclass; only home
		// finishes the activity.
		if (itemID == android.R.id.home) {
			finish();
		}
		return true;
	}

	private class GetMatchesByTeamIdTask extends AsyncTask<Object, Object, Object> {

		Resources resources = CalendarTeamActivity.this.getResources();
		Long idLeague;
		Context context;
		CalendarTeamsAdapter adapter;

		public GetMatchesByTeamIdTask(Long idLeague, Context con) {
			context = con;
			this.idLeague = idLeague;
		}

		@Override protected Object doInBackground(Object... params) {
			if (progressLayout != null) progressLayout.setVisibility(View.VISIBLE);
            // data is replaced with an empty array before the service call and then with one sized
            // to the result list; onPostExecute reads whichever array is in place.
            data = new CalendarTeamItem[0];

			List<TeamCalendar> calendarTeamTOList = fixtureAppService.getTeamCalendar(teamId, idLeague, ((GolesApplication) CalendarTeamActivity.this.getApplication()).getProfilePlayerIDFromSharedPreferences(), context);

			data = new CalendarTeamItem[calendarTeamTOList.size()];

			firstPosition = -1;
			int i = 0;
			for(TeamCalendar calendarTeamTO : calendarTeamTOList){
				// Returning here leaves this slot and all later ones null, and firstPosition keeps
				// its value so far, which may still be -1.
				if (calendarTeamTO.getIdMatch() == null)
					return null;
				String local = null;
				String visitor = null;
				String localName = null;
				String visitorName = null;
				CalendarType matchState;
				String resultText = "";

				// When the team plays at home, only local (tiny name) and visitorName (short name)
				// are set; otherwise only visitor (tiny) and localName (short). The other two stay
				// null.
				if (calendarTeamTO.getIdTeamLocal().longValue() == teamId.longValue()) {
					local = calendarTeamTO.getLocalNameTiny();
					visitorName = calendarTeamTO.getVisitorNameShort();
				} else {
					visitor = calendarTeamTO.getVisitorNameTiny();
					localName = calendarTeamTO.getLocalNameShort();
				}

				// State 0 gives NEXT, and the first such index becomes firstPosition. State 1
				// gives CURRENT. Any other value gives PAST with a result text; scores 2 and 1
				// give "(2-1)".
				if (calendarTeamTO.matchState.equals(0)) { // No jugado
					matchState = CalendarType.NEXT;
					if(firstPosition == -1)
						firstPosition = i;
				} else if (calendarTeamTO.matchState.equals(1)) { // Jugando
					matchState = CalendarType.CURRENT;
				} else {
					matchState = CalendarType.PAST;
					resultText = "(" + calendarTeamTO.getScoreLocal()
							+ "-" + calendarTeamTO.getScoreVisitor() + ")";
				}

				// Verificar si hay fase de torneo
				String roundDesc = calendarTeamTO.getRoundDescription();

				// A non-null round description is appended after a space, so "Cup" with "Final"
				// gives "Cup Final"; with a null description the tournament name is used alone.
				String matchTournament = "";
				matchTournament = calendarTeamTO.getTournamentName();
				if (roundDesc != null) {
					matchTournament += " " + roundDesc;
				}

				// Each item carries the match id as a Long and a date text built by
				// Utils.formatMatchDate2 from the match date and the unconfirmed-date value.
				data[i] = new CalendarTeamItem(local, visitor, localName, visitorName, resultText, matchState, Long.valueOf(calendarTeamTO.getIdMatch().longValue()), matchTournament, Utils.formatMatchDate2(CalendarTeamActivity.this.getApplicationContext(), calendarTeamTO.getDateMatch(), Long.valueOf(calendarTeamTO.getDateMatchNotConfirmed().longValue())));
				i++;
			}
			// If no state-0 match exists, position 0 is used, which onPostExecute treats as no
			// scroll.
			if(firstPosition == -1)
				firstPosition = 0;

			return null;
		}

		@Override protected void onPostExecute(Object httpTOs) {
			if (data != null && data.length > 0){
				emptyTV.setVisibility(View.GONE);
				adapter = new CalendarTeamsAdapter(context, data);
				fixturesLV.setAdapter(adapter);
				fixturesLV.setVisibility(View.VISIBLE);
                // The list is selected one row above the first state-0 match, so the row before it
                // stays visible; for example, firstPosition 5 selects row 4.
                if (firstPosition > 0) {
					fixturesLV.setSelection(firstPosition - 1);
				}
                progressLayout.setVisibility(View.GONE);
			} else {
				// The empty message is looked up by string key through Utils rather than by
				// resource id.
				emptyTV.setText(Utils.getStringForKey(context, "listfragment_nomatches"));
				emptyTV.setVisibility(View.VISIBLE);
				fixturesLV.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
			}
		}
	}

}
