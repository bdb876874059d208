/*
 * A section fragment that reloads whenever it is displayed or a league is picked. Both paths set
 * currentLeagueID and then call startRefresh. GotTournamentsEvent triggers the fixtures request
 * with that league and a Requester built from the device id and the profile id.
 * GetDatasFixturesEvent fills the pager with fixture ids and tournament names. The static
 * showloading flag lets another screen suppress the progress view for a single refresh.
 */
package com.drabelio.android.ui.fragment;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ralririo.goles.rackservices.to.Requester;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.callback.event.GetDatasFixturesEvent;
import com.drabelio.android.callback.event.GotTournamentsEvent;
import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.fixture.GetFixturesTask;
import com.drabelio.android.task.teams.GetTournamentsByLeagueTask;
import com.drabelio.android.ui.SectionFragment;
import com.drabelio.android.ui.SectionLeagueModesFragment;
import com.drabelio.android.ui.adapter.JornadasSectionPagerAdapter;
import com.drabelio.android.utils.Utils;
import com.drabelio.android.utils.sections.SectionConstants;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Fixtures section: one page per stored fixture of the current league (the last finished one and
 * the next ones), refreshed from the server by GetFixturesTask.
 */
public class JornadasFragment extends SectionFragment {

    /**
     * Cleared by MatchDetailActivity on Back, so the return refreshes without the progress view.
     */
    public static boolean showloading = true;

    private ViewPager pager;
    private ProgressBar progress;
    private TextView emptyTV;
    private JornadasSectionPagerAdapter adapter;
    /**
     * Read when each request is built, so a league change between the two requests makes the
     * fixtures request use the new league.
     */
    private Long currentLeagueID;

    @Override
    protected void findViews(View rootView) {
        pager = rootView.findViewById(R.id.jornadas_pager);
        progress = rootView.findViewById(R.id.jornadas_progress);
        emptyTV = rootView.findViewById(R.id.emptyTV);
    }

    @Override
    protected void initializeViews() {
        adapter = new JornadasSectionPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
    }

    @Override
    public void onSectionIsDisplayed() {
        if (getActivity() == null) return;
        currentLeagueID = SectionLeagueModesFragment.getCurrentLeagueId(getActivity());
        startRefresh();
    }

    /**
     * Asks the server for the league's tournaments (the stored fixtures are read through them),
     * then for its fixtures; the answer, the stored fixtures even when the request fails, arrives
     * as GetDatasFixturesEvent.
     */
    public void startRefresh() {
        if (getActivity() == null) return;
        // A false flag skips the progress view for this refresh only; the next line resets it to
        // true.
        if (showloading) progress.setVisibility(View.VISIBLE);
        showloading = true;
        Intent intent = new Intent(getActivity().getApplicationContext(), GetTournamentsByLeagueTask.class);
        intent.putExtra(GetTournamentsByLeagueTask.EXTRA_LEAGUE_ID_PARAM, currentLeagueID);
        getActivity().startService(intent);
    }

    @Subscribe
    public void gotTournaments(GotTournamentsEvent event) {
        if (getActivity() == null) return;
        Intent intent = new Intent(getActivity().getApplicationContext(), GetFixturesTask.class);
        intent.putExtra(GetFixturesTask.EXTRA_LEAGUE_ID_PARAM, currentLeagueID);
        // -1 when no device id is stored in the default preferences.
        long deviceID = PreferenceManager.getDefaultSharedPreferences(getActivity()).getLong("com.drabelio.android.id_device", -1);
        long playerProfileID = ((GolesApplication) getActivity().getApplication()).getProfilePlayerIDFromSharedPreferences();
        intent.putExtra(GetFixturesTask.EXTRA_REQUESTER, new Requester(deviceID, playerProfileID));
        getActivity().startService(intent);
    }

    @Subscribe
    public void gotFixtures(GetDatasFixturesEvent event) {
        // Ignored when the fragment is not attached, since the pager and adapter belong to its
        // views.
        if (isAdded()) showFixtures(event.getTotalFixtures(), event.getTournamentNames());
    }

    /**
     * Opens on the first fixture still to be played, the one after the last finished fixture.
     */
    private void showFixtures(List<Fixture> fixtures, List<String> tournamentNames) {
        Long[] ids = new Long[fixtures.size()];
        // The adapter receives only the fixture ids, together with the league id and the
        // tournament names.
        for (int i = 0; i < ids.length; i++) ids[i] = fixtures.get(i).getId();
        adapter.updateFixtures(currentLeagueID, ids, tournamentNames);
        adapter.notifyDataSetChanged();
        // Page 0 when no finished fixture is stored; otherwise the list starts with the last
        // finished fixture, so page 1 is the next one. false sets the page without scrolling.
        pager.setCurrentItem(DataBaseManager.getPreviousFixture(currentLeagueID).isEmpty() ? 0 : 1, false);
        progress.setVisibility(View.GONE);
        emptyTV.setText(Utils.getStringForKey(getActivity(), "listfragment_emtpy"));
        // The empty message shows only when no fixture ids came back.
        emptyTV.setVisibility(ids.length == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLeagueSelected(long leagueId) {
        // Replaces the league and reloads from the tournaments step.
        currentLeagueID = leagueId;
        startRefresh();
    }

    @Override
    public String getSectionSubTitle() {
        return null;
    }

    @Override
    public int getSectionID() {
        return SectionConstants.SECTION_ID_JORNADAS;
    }

    @Override
    public int getSectionLayout() {
        return R.layout.fragment_jornadas;
    }

    @Override
    public int getSectionTitleResourceID() {
        return R.string.jornadas_section_name;
    }

    @Override
    public int getToolbarConfiguration() {
        // Returns FIXTURE_TOOLBAR_TYPE as this section's toolbar configuration.
        return FIXTURE_TOOLBAR_TYPE;
    }
}
