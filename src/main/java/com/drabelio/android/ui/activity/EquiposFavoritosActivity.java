/*
 * Loads the favourite teams through a background job and a bus event. onResume registers on the
 * bus and queues GetFavoriteTeamsJob, whose FavoriteTeamsEvent arrives in gotFavoriteTeams to fill
 * the list and the empty text, and onPause unregisters. data holds the rows last shown, which the
 * click handler uses to open a team's detail with its league read from the database.
 */
package com.drabelio.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.FavoriteTeamsEvent;
import com.drabelio.android.task.jobs.GetFavoriteTeamsJob;
import com.drabelio.android.ui.adapter.FavoriteTeamsAdapter.FavoriteItem;
import com.drabelio.android.ui.adapter.FavoriteTeamsAdapter.FavoriteTeamsItemAdapter;
import com.drabelio.android.ui.base.BaseActivity;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * The teams with notifications, grouped by league, each with its number of notified events. A team
 * opens its detail.
 */
public class EquiposFavoritosActivity extends BaseActivity {

	@Inject Bus bus;
	@Inject JobManager jobManager;

	private ListView favoritesLV;
	private TextView emptyTV;
	/**
	 * Null until the first event arrives, but it is set together with the adapter, so clicks can
	 * only happen once it holds rows.
	 */
	private FavoriteItem[] data;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContainerContent(R.layout.activity_equipos_favoritos);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.favorite_teams);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		favoritesLV = findViewById(R.id.favoritesLV);
		emptyTV = findViewById(R.id.emptyTV);
		favoritesLV.setOnItemClickListener((parent, view, position, id) -> {
			Team team = DataBaseManager.getTeamByIdTeam(data[position].id);
			Intent intent = new Intent(this, TeamDetailActivity.class);
			intent.putExtra(TeamDetailActivity.NAME_TEAM, data[position].title);
			intent.putExtra(TeamDetailActivity.ID_TEAM, data[position].id);
			intent.putExtra(TeamDetailActivity.CURRENT_LEAGUE, team.getIdMode());
			startActivity(intent);
		});
	}

	@Override protected void onResume() {
		super.onResume();
		// Registering before queuing the job makes sure the handler is subscribed by the time the
		// result is posted.
		bus.register(this);
		// The job is taken from the object graph so its dependencies are injected, and one is
		// queued on every resume, which refreshes the list each time the screen returns.
		jobManager.addJobInBackground(GolesApplication.get(this).getObjectGraph().get(GetFavoriteTeamsJob.class));
	}

	@Override protected void onPause() {
		super.onPause();
		// A result posted while paused is not delivered here, and the next resume queues the job
		// again.
		bus.unregister(this);
	}

	@Subscribe
	public void gotFavoriteTeams(FavoriteTeamsEvent event) {
		data = event.getResult();
		favoritesLV.setAdapter(new FavoriteTeamsItemAdapter(this, data));
		emptyTV.setVisibility(data.length == 0 ? View.VISIBLE : View.GONE);
	}

	@Override public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}
}
