/*
 * Lists the matches stored for one fixture and rebuilds the list from the local database in every
 * onResume, so it is fresh after returning from another screen. onResume turns each Match into a
 * MarcadorMatchItem through toItem and keeps the array in data. The click listener set up in
 * onCreate indexes that array by position to open MatchDetailActivity.
 */
package com.drabelio.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabelio.android.R;
import com.drabelio.android.dao.Match;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.adapter.MarcadorJornadaCalendarioAdapter.MarcadorJornadaItemAdapter;
import com.drabelio.android.ui.adapter.MarcadorJornadaCalendarioAdapter.MarcadorMatchItem;
import com.drabelio.android.ui.adapter.MarcadorJornadaCalendarioAdapter.MatchType;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.utils.Utils;

import java.util.List;

/**
 * The stored matches of one calendar fixture: score or date and TV, and the bell of a subscribed
 * match. A match opens its detail.
 */
public class CalendarMarcadorListActivity extends BaseActivity {
	public static final String FIXTURE_ID = "com.drabelio.android.CalendarMarcadorListActivity.FIXTURE_ID";
	public static final String FIXTURE_NAME = "com.drabelio.android.CalendarMarcadorListActivity.FIXTURE_NAME";

	/**
	 * Rows built in the latest onResume; click positions index into it, so it must stay the array
	 * the adapter was given.
	 */
	private MarcadorMatchItem[] data;

	/**
	 * The fixture name becomes the action bar title and is later passed on as the match's phase.
	 */
	public static Intent getIntent(Context context, long idFixture, String fixtureName) {
		return new Intent(context, CalendarMarcadorListActivity.class)
				.putExtra(FIXTURE_ID, idFixture).putExtra(FIXTURE_NAME, fixtureName);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerContent(R.layout.activity_calendar_marcador_list);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getIntent().getStringExtra(FIXTURE_NAME));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		ListView matchesLV = findViewById(R.id.matchesListView);
		// The listener reads data at click time, so it uses the array from the latest onResume.
		matchesLV.setOnItemClickListener((parent, view, position, id) -> {
			Intent intent = new Intent(this, MatchDetailActivity.class);
			intent.putExtra(MatchDetailActivity.MATCH_ID, data[position].id);
			// The two titles are joined with a dash, for example "A" and "B" give "A-B".
			intent.putExtra(MatchDetailActivity.MATCH_NAME, data[position].mainTitle + "-" + data[position].subTitle);
			intent.putExtra(MatchDetailActivity.FIXTURE_PHASE, getIntent().getStringExtra(FIXTURE_NAME));
			startActivity(intent);
		});
	}

	@Override protected void onResume() {
		super.onResume();
		// A missing FIXTURE_ID extra queries fixture 0.
		List<Match> matches = DataBaseManager.getMatchesByIdFixture(getIntent().getLongExtra(FIXTURE_ID, 0));
		data = new MarcadorMatchItem[matches.size()];
		for (int i = 0; i < data.length; i++) data[i] = toItem(matches.get(i));
		((ListView) findViewById(R.id.matchesListView)).setAdapter(new MarcadorJornadaItemAdapter(this, data));
		TextView emptyTV = findViewById(R.id.emptyTV);
		// The empty-list message is looked up by key and shown only when the fixture has no
		// matches.
		emptyTV.setText(Utils.getStringForKey(this, "listfragment_nomatches"));
		emptyTV.setVisibility(data.length == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * State 0 (or none) is pending and shows its TV channels, 1 is playing, any other state is
	 * finished; played matches show the score.
	 */
	private MarcadorMatchItem toItem(Match match) {
		// Each item costs two team lookups and a subscription lookup, plus a TV lookup when the
		// match is pending.
		Team local = DataBaseManager.getTeamByIdTeam(match.getIdTeamLocal());
		Team visitor = DataBaseManager.getTeamByIdTeam(match.getIdTeamVisitor());
		Integer state = match.getMatchState();
		// For example, state 1 gives PLAYING_NOW, and state 2 or 3 gives FINISHED.
		MatchType type = state == null || state == 0 ? MatchType.PENDING : state == 1 ? MatchType.PLAYING_NOW : MatchType.FINISHED;
		// Scores are joined with a dash, for example local 2 and visitor 1 give "2-1".
		String topText = type == MatchType.PENDING ? DataBaseManager.getTVsByIdMatch(match.getId())
				: match.getScoreLocal() + "-" + match.getScoreVisitor();
		// The final flag is true whenever getSubscriptionsByIdMatch returns anything non-null.
		return new MarcadorMatchItem(local.getNameShort(), visitor.getNameShort(), match.getId(), type, topText,
				Utils.formatMatchDate2(this, match.getDateMatch(), match.getIsDateMatchNotConfirmed()), null, null, null,
				DataBaseManager.getSubscriptionsByIdMatch(match.getId()) != null);
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
