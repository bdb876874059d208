/*
 * Lists the current league's favourite teams, followed by its tournaments, and opens a calendar
 * screen for the tapped entry. Tournaments come from the local database; when too few are stored,
 * a GetTournamentsByLeagueTask service is started. When a GotTournamentsEvent is delivered, the
 * rows are reloaded and refreshUI runs. refreshUI builds the data array that both the adapter and
 * the click handler index by position. onSectionIsDisplayed installs the click listener, footer
 * and one-time snackbar through initializeViews, while onResume, onLeagueSelected and
 * onLeagueModeSelected decide between redrawing and fetching.
 */
package com.drabelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.callback.event.GotTournamentsEvent;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dao.Tournament;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.teams.GetTournamentsByLeagueTask;
import com.drabelio.android.ui.SectionLeagueModesFragment;
import com.drabelio.android.ui.activity.CalendarActivity;
import com.drabelio.android.ui.activity.CalendarTeamActivity;
import com.drabelio.android.ui.adapter.ClasifCalendMenuAdapter;
import com.drabelio.android.ui.adapter.ClasifCalendMenuAdapter.CalendFavoriteTeam;
import com.drabelio.android.ui.adapter.ClasifCalendMenuAdapter.ClasifCalendCupItem;
import com.drabelio.android.ui.adapter.ClasifCalendMenuAdapter.ClasifCalendItem;
import com.drabelio.android.ui.adapter.ClasifCalendMenuAdapter.ClasifCalendItemAdapter;
import com.drabelio.android.ui.adapter.ClasifCalendMenuAdapter.ClasifCalendType;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.ShowCasesUtils;
import com.drabelio.android.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class JornadasCalendarioFragment extends SectionLeagueModesFragment {
    protected ClasifCalendItem[] data;
    private ClasifCalendItemAdapter adapter;
    private RobotoTextView emptyTV;
    private ListView jornadasCompeticionesLV;
    List<Team> favs;
    List<Tournament> tournaments;
    private TournamentLeagueResultTO tournamentsTO;
    private int langId;

    private ShowCasesUtils showCasesUtils;

    @Override
    protected void onLeagueChanged(long newLeague) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so data and tournaments survive while
        // the view is rebuilt.
        setRetainInstance(true);
        showCasesUtils = new ShowCasesUtils(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSectionIsDisplayed() {
        super.onSectionIsDisplayed();
        // Returns early when not attached, because the following steps need the activity.
        if (!isAdded()) return;

        // Progress is shown only when nothing has been drawn yet; an existing data array stays
        // visible while the views are set up.
        if (data == null) showProgress();

        langId = Utils.getMultiLangId(getActivity().getApplicationContext());

        initializeViews();
    }

    @Override
    protected void initializeViews() {
        // Entries built from tournaments are ClasifCalendCupItem and open the competition
        // calendar; every other entry is a favourite team and opens that team's calendar.
        jornadasCompeticionesLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (parent.getItemAtPosition(position) instanceof ClasifCalendCupItem)
                    startCalendarActivity(position);
                else
                    startCalendarTeam(position);
            }
        });

        try {
            LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footer = lf.inflate(R.layout.footer_layout, jornadasCompeticionesLV, false);
            // isSelectable false keeps clicks on the footer out of the listener and out of data's
            // index range.
            jornadasCompeticionesLV.addFooterView(footer, null, false);
        } catch (NullPointerException ex) {
        }
        setupPlayOffsSnackBar();
    }

    private void setupPlayOffsSnackBar() {
        // Shown at most once, because the flag is stored right after the snackbar appears.
        if (showCasesUtils.shouldShowPlayOffSnackbar()) {
            Snackbar.make(getActivity().findViewById(android.R.id.content),
                            R.string.playoffs_snackbar_text,
                            Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, view -> {
                    })
                    .show();
            showCasesUtils.storePlayOffSnackBarHasBeenShown();
        }
    }

    private void startCalendarTeam(int position) {
        Intent i = new Intent(getActivity(), CalendarTeamActivity.class);
        i.putExtra("com.drabelio.android.sections.jornadas.TEAM_ID", data[position].id);

        // The team must exist in the local database, because its league id is read from the stored
        // row (getIdMode) rather than from the list item.
        Team team = DataBaseManager.getTeamByIdTeam(data[position].id);

        i.putExtra("com.drabelio.android.sections.jornadas.TEAM_NAME", data[position].title);
        i.putExtra("com.drabelio.android.sections.jornadas.LEAGUE_ID", team.getIdMode());

        startActivity(i);
    }

    private void startCalendarActivity(int position) {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        // Position indexes data directly, the same array the adapter was built from in refreshUI.
        intent.putExtra("competition_id", data[position].id);
        intent.putExtra("competition_name", data[position].title);
        startActivity(intent);
    }

    @Override
    protected void findViews(View rootView) {
        jornadasCompeticionesLV = (ListView) rootView.findViewById(R.id.jornadas_competiciones_lv);
        emptyTV = (RobotoTextView) rootView.findViewById(R.id.emptyTV);
    }

    @Override
    public void onLeagueSelected(long newLeague) {
        currentLeagueID = newLeague;

        tournaments = DataBaseManager.getTournamentsByIdMode(currentLeagueID);

        // More than one stored tournament is needed to redraw here. With exactly one, the service
        // fetches again, whereas onResume would simply draw it.
        if (tournaments.size() > 1) {
            refreshUI();
        } else startGetTournamentsByLeagueTask();
    }

    public boolean getDatasFromDB() {
        List<Tournament> listTournaments = DataBaseManager.getTournamentsByIdMode(currentLeagueID);
        return listTournaments.size() > 0 ? true : false;
    }

    private void startGetTournamentsByLeagueTask() {
        // Mostrar la rueda
        showProgress();

        // Runs as an Android service rather than a bus job; the league id travels as an intent
        // extra.
        Intent intent = new Intent(getActivity().getApplicationContext(), GetTournamentsByLeagueTask.class);
        intent.putExtra("com.drabelio.android.EXTRA_LEAGUE_ID_PARAM", currentLeagueID);
        getActivity().startService(intent);
    }


    @Subscribe
    public void gotTournamentsOfLeague(GotTournamentsEvent event) {
        // Reloads from the database rather than reading the event, so only stored rows reach
        // refreshUI.
        tournaments = DataBaseManager.getTournamentsByIdMode(currentLeagueID);

        startGetFavTeams();
    }

    public void startGetFavTeams() {
        favs = DataBaseManager.getTeamWithSuscriptionByIdLeague(currentLeagueID);

        refreshUI();
    }

    /**
     * Order is favourite teams first, then tournaments. For example, 2 favourites and 3
     * tournaments give a data array of 5, where positions 0-1 open team calendars and 2-4 open
     * competition calendars. The caller must load tournaments first.
     */
    private void refreshUI() {
        List<ClasifCalendMenuAdapter.ClasifCalendItem> dataToRefresh = new ArrayList<>();

        // favoritos
        this.favs = DataBaseManager.getTeamWithSuscriptionByIdLeague(currentLeagueID);
        if (favs != null && favs.size() > 0) {
            for (Team fav : favs)
                dataToRefresh.add(new CalendFavoriteTeam(fav.getNameShort(), ClasifCalendType.CALENDAR_FAVORITE, fav.getId()));
        }

        // Hidden here; shown again below when there is no data.
        emptyTV.setVisibility(View.GONE);

        // ligas o copas
        ClasifCalendMenuAdapter.ClasifCalendCupItem itemCal;

        for (Tournament t : tournaments) {
            // A tournament counts as a league only when its stored flag equals exactly 1.
            boolean isLeague = t.getIsLeague() == 1;
            dataToRefresh.add(itemCal = new ClasifCalendCupItem(t.getName(), t.getImageName(), ClasifCalendType.CALENDAR_ONLY, t.getId(), isLeague));
        }

        // An empty list gives a zero-length array, which takes the empty-state branch below.
        data = new ClasifCalendItem[dataToRefresh.size()];

        if (dataToRefresh.size() > 0)
            dataToRefresh.toArray(data);

        if (data == null || data.length <= 0) {
            emptyTV.setText(Utils.getStringForKey(getActivity(), "listfragment_emtpy"));
            emptyTV.setVisibility(View.VISIBLE);
            jornadasCompeticionesLV.setVisibility(View.GONE);
        } else {
            emptyTV.setVisibility(View.GONE);
            adapter = new ClasifCalendItemAdapter(getActivity(), data);
            jornadasCompeticionesLV.setAdapter(adapter);
            jornadasCompeticionesLV.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        // Runs in both the empty and the filled case, so the spinner shown by
        // startGetTournamentsByLeagueTask or onSectionIsDisplayed is cleared.
        hideProgress();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The league id is re-read from the application on every resume, replacing any league the
        // fragment held before.
        currentLeagueID = ((GolesApplication) getActivity().getApplication()).getLeagueId();

        tournaments = DataBaseManager.getTournamentsByIdMode(currentLeagueID);
        // Any stored tournament is enough to draw here. With none, the empty view stays visible
        // while the service fetches.
        if (tournaments.size() > 0)
            refreshUI();
        else {
            emptyTV.setVisibility(View.VISIBLE);
            jornadasCompeticionesLV.setVisibility(View.GONE);
            startGetTournamentsByLeagueTask();
        }
    }

    @Override
    public int getSectionTitleResourceID() {
        return R.string.jornadas_calendario_section_name;
    }

    @Override
    public int getSectionID() {
        return 3;
    }

    @Override
    public int getSectionLayout() {
        return R.layout.jornadas_calendario_section_layout;
    }

    @Override
    public int getToolbarConfiguration() {
        return 1;
    }

    @Override
    public void onLeagueModeSelected(Long leagueCode, String modeName) {
        currentLeagueID = leagueCode;

        tournaments = DataBaseManager.getTournamentsByIdMode(currentLeagueID);

        // Uses the same more-than-one threshold as onLeagueSelected, so a single stored tournament
        // starts a new fetch.
        if (tournaments.size() > 1)
            refreshUI();
        else
            startGetTournamentsByLeagueTask();
    }

}
