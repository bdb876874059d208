/*
 * Shows the line-ups stored for one match. onCreate loads them once by the match id from the
 * intent and builds a matching array of team short names, so position i in the team list and in
 * lineUps refers to the same line-up. showLineUp rebuilds the list adapter for the chosen position
 * and fills a formatted text from that line-up's fields. The first team is shown at start when any
 * exist.
 */
package com.drabelio.android.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.dao.LineUp;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.adapter.TeamLineupsToTweetAdapter;
import com.drabelio.android.ui.base.BaseActivity;

import java.util.List;

/**
 * The stored line-ups of one match: the teams that have one are listed, and the chosen team's
 * formation, players and coach are shown.
 */
public class Court extends BaseActivity {
	public static final String NOM_MATCH = "com.drabelio.android.Court.NOM_MATCH";
	public static final String COD_MATCH = "com.drabelio.android.Court.COD_MATCH";
	public static final String ALINEACION_NAME = "com.drabelio.android.Court.ALINEACION_NAME";

	private List<LineUp> lineUps;
	private ListView teamsLV;
	private TextView lineUpTV;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerContent(R.layout.activity_court);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getIntent().getStringExtra(NOM_MATCH));
			getSupportActionBar().setSubtitle(getIntent().getStringExtra(ALINEACION_NAME));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		teamsLV = findViewById(R.id.lineup_teams_list);
		lineUpTV = findViewById(R.id.lineup_text);
		// A missing COD_MATCH extra reads the line-ups stored under id 0.
		lineUps = DataBaseManager.getLineUps(getIntent().getLongExtra(COD_MATCH, 0));
		String[] teams = new String[lineUps.size()];
		for (int i = 0; i < teams.length; i++) {
			teams[i] = DataBaseManager.getTeamByIdTeam(lineUps.get(i).getIdTeam()).getNameShort();
		}
		teamsLV.setOnItemClickListener((parent, view, position, id) -> showLineUp(teams, position));
		// With no stored line-ups, the list gets no adapter and the text stays as laid out.
		if (teams.length > 0) showLineUp(teams, 0);
	}

	/**
	 * The team shown is the one greyed out in the team list.
	 */
	private void showLineUp(String[] teams, int position) {
		// The adapter is recreated on every pick because the marked position is passed to its
		// constructor.
		teamsLV.setAdapter(new TeamLineupsToTweetAdapter(this, teams, position));
		LineUp lineUp = lineUps.get(position);
		// This order must match the format arguments of R.string.court_lineup: formation,
		// goalkeeper, defenders, getMidfielder, getMidfielder2, striker, reserve, coach.
		Object[] fields = {lineUp.getFormation(), lineUp.getGoalkeeper(), lineUp.getDefenders(),
				lineUp.getMidfielder(), lineUp.getMidfielder2(), lineUp.getStriker(), lineUp.getReserve(), lineUp.getCoach()};
		// A field without a value shows empty, not "null".
		for (int i = 0; i < fields.length; i++) if (fields[i] == null) fields[i] = "";
		lineUpTV.setText(getString(R.string.court_lineup, fields));
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
