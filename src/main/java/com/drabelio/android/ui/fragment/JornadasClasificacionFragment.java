/*
 * Shows a league's standings table in a list and keeps it in step with background services.
 * Display, resume, refresh and league selection all reach startGetClassificationByTournamentTask,
 * which starts either the classification service or, when no classification tournament is stored,
 * the tournaments service. Otto events then drive the rest: GotTournamentsEvent starts the
 * fixtures service, while GetDatasFixturesEvent and GotClassificationEvent call updateView.
 * updateView rebuilds the rows from the local database for currentLeagueID, which is inherited and
 * shared by every request path.
 */
package com.drabelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralririo.goles.rackservices.to.Requester;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.callback.event.GetDatasFixturesEvent;
import com.drabelio.android.callback.event.GotClassificationEvent;
import com.drabelio.android.callback.event.GotTournamentsEvent;
import com.drabelio.android.dao.Classification;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.fixture.GetClassificationByTournamentTask;
import com.drabelio.android.task.fixture.GetFixturesTask;
import com.drabelio.android.task.teams.GetTournamentsByLeagueTask;
import com.drabelio.android.ui.SectionLeagueModesFragment;
import com.drabelio.android.ui.adapter.ClassificationAdapter;
import com.drabelio.android.ui.view.RobotoTextView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class JornadasClasificacionFragment extends SectionLeagueModesFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ClassificationAdapter.ClassificationItemAdapter adapter;
    private ListView teamsClassificationLV;
    private RobotoTextView emptyText;

    private TableLayout table;
    private TableLayout classif_title;

    /**
     * Set to 1 after each call to onSectionIsDisplayed; nothing in this class sets it back.
     */
    public  volatile int OK = 0;

    private ProgressBar progress;

    private List<Classification> classifications;

    private FixtureAppService fixtureAppService;

    private static Context context;

    /**
     * One row per stored Classification, rebuilt from scratch on every updateView.
     */
    protected ClassificationAdapter.ClassificationItem[] data;

    /**
     * Set to 1 in onActivityCreated. The next updateView that finds a table issues one extra
     * classification request and clears the flag, so that follow-up fetch happens once per
     * activity creation.
     */
    int first = 0;

    /*
     * Declaración componente para desplazado
     * */
    private SwipeRefreshLayout mSwipeLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is looked up by its string key, and the cast assumes the locator registered
        // a FixtureAppService under that key.
        this.fixtureAppService = (FixtureAppService) AppServiceLocator.getInstance().getService("fixtureAppService");
        // A retained fragment survives configuration changes, so the cached classifications and
        // adapter outlive an activity rotation.
        setRetainInstance(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        first = 1;

        // mSwipeLayout is assigned in findViews, so the views must already be found before this
        // callback runs.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorScheme(R.color.primary,
                R.color.selected_gray,
                R.color.primary,
                R.color.selected_gray);

        // The first load goes through onRefresh, showing the spinner before any data arrives.
        onRefresh();
    }

    @Override
    protected void initializeViews() {
    }

    @Override
    public void onSectionIsDisplayed() {
        super.onSectionIsDisplayed();

        showClassificationByIdLeague(currentLeagueID);

        OK = 1;
    }

    /**
     * The list is hidden and the spinner shown until an event reaches updateView, which reverses
     * both.
     */
    public void showClassificationByIdLeague(Long idLeague) {
        teamsClassificationLV.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        // Pedir info al servidor
        saveClassificationByLeague(idLeague);

    }

    /**
     * The argument is not passed on; the request is built from currentLeagueID.
     */
    public void saveClassificationByLeague(Long idLeague) {
        // Get League classification...
        startGetClassificationByTournamentTask();
    }

    /**
     * Besides answering, this replaces the cached classifications field with the database result.
     */
    public boolean hasClassificationByLeague(Long idLeague) {
        classifications = DataBaseManager.getClassificationByLeague(idLeague);
        return classifications != null && classifications.size() > 0;
    }

    @Override
    protected void findViews(View rootView) {
        teamsClassificationLV = (ListView) rootView.findViewById(R.id.jornadasClassificationLV);
        emptyText = (RobotoTextView) rootView.findViewById(R.id.empty_classification);
        classif_title = (TableLayout) rootView.findViewById(R.id.classif_title_item);
        progress = (ProgressBar) rootView.findViewById(R.id.classification_progress);

        /*
         * Inicializacion componente para desplazado
         * */
        mSwipeLayout = (SwipeRefreshLayout) rootView.findViewById( R.id.swipe_container); // swipe_container es id en el xml
        // The pull-to-refresh gesture starts disabled.
        mSwipeLayout.setEnabled(false);
        teamsClassificationLV.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // With no child views, getChildAt(0) below would return null, so the method
                // returns early.
                if (teamsClassificationLV == null || teamsClassificationLV.getChildCount() <= 0) return;

                // check if the first item of the list is visible
                boolean firstItemVisible = teamsClassificationLV.getFirstVisiblePosition() == 0;
                // check if the top of the first item is visible
                boolean topOfFirstItemVisible = teamsClassificationLV.getChildAt(0).getTop() == 0;
            }
        });

        // Add a footer below the list; a failure here is ignored.
        try {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View footer = inflater.inflate(R.layout.footer_layout, teamsClassificationLV, false);
            // Passing false as the last argument makes the footer non-selectable, so taps on it
            // are not treated as list item clicks.
            teamsClassificationLV.addFooterView(footer,null,false);
        }
        catch (NullPointerException e){

        }

    }

    public void updateView() {
        classifications = DataBaseManager.getClassificationByLeague(currentLeagueID);
        // A result with exactly one row takes the else branch, so a one-team table is shown as
        // empty.
        if (classifications != null && classifications.size() > 1) {

            // The code below calls getActivity() for the adapter context; stopping here avoids
            // using a detached fragment's missing activity.
            if (!isAdded()){
                //si el fragmento no está unido a su aplicación, detiene repintar
                return;
            }


            data = new ClassificationAdapter.ClassificationItem[classifications.size()];

            int i = 0;

            for (Classification classification : classifications) {

                ClassificationAdapter.ClassificationColorType colorType = null;

                int orderColor = classification.getOrderColor();

                // Worked case: orderColor 1 gives ORANGE, while any value outside 0 to 2, such as
                // 5, falls to GRAY.
                switch (orderColor) {
                    case 0:colorType = ClassificationAdapter.ClassificationColorType.BLUE; break;
                    case 1:colorType = ClassificationAdapter.ClassificationColorType.ORANGE; break;
                    case 2:colorType = ClassificationAdapter.ClassificationColorType.RED; break;
                    default:colorType = ClassificationAdapter.ClassificationColorType.GRAY; break;
                }

                // A team id with no stored team makes getTeamByIdTeam return null here; the row is
                // then shown with an empty name.
                Team team = DataBaseManager.getTeamByIdTeam(classification.getIdTeam());
                String teamName = team != null ? team.getNameShort() : "";

                // Each count sums two stored columns, for example getPjl 7 plus getPjv 6 gives 13.
                // The last flag is true only when getColor is exactly 1. A null in any of these
                // Long fields throws on unboxing.
                data[i++] = new ClassificationAdapter.ClassificationItem(teamName,
                        classification.getOrdre().intValue(),
                        classification.getPoints().intValue(),
                        classification.getPjl().longValue()+classification.getPjv().longValue(),
                        classification.getPgl().longValue()+classification.getPgv().longValue(),
                        classification.getPel().longValue()+classification.getPev().longValue(),
                        classification.getPpl().longValue()+classification.getPpv().longValue(),
                        classification.getGfl().longValue()+classification.getGfv().longValue(),
                        classification.getGcl().longValue()+classification.getGcv().longValue(),
                        classification.getColor().intValue()==1, colorType);
            }

            // A new adapter is built on every update and replaces the previous one instead of
            // updating it.
            adapter = new ClassificationAdapter.ClassificationItemAdapter(getActivity().getApplicationContext(), data);
            teamsClassificationLV.setAdapter(adapter);

            teamsClassificationLV.setDivider(null);

            // With first still 1, this update triggers one more fetch, whose
            // GotClassificationEvent will call updateView again.
            if (first == 1){
                startGetClassificationByTournamentTask();
                first = 0;
            }

            teamsClassificationLV.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            classif_title.setVisibility(View.VISIBLE);
        } else {

            // The empty state hides the list and the column header and shows the placeholder text.
            teamsClassificationLV.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            classif_title.setVisibility(View.GONE);
            hideProgress();
        }

        // These steps run after both branches, so the list is made visible even when the empty
        // text is showing.
        mSwipeLayout.setRefreshing(false);

        progress.setVisibility(View.GONE);
        teamsClassificationLV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLeagueSelected(long leagueID) {
        this.currentLeagueID = leagueID;

        showClassificationByIdLeague(currentLeagueID);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The database is only read when nothing is cached yet; a filled cache from a retained
        // instance is kept.
        if (classifications == null || classifications.size() < 1)
            classifications = DataBaseManager.getClassificationByLeague(currentLeagueID);

        progress.setVisibility(View.VISIBLE);
        teamsClassificationLV.setVisibility(View.GONE);

        // Every resume starts a new request, even when cached data exists.
        startGetClassificationByTournamentTask();
    }

    @Subscribe
    public void gotTournamentsOfLeague(GotTournamentsEvent event) {
        // Once tournaments are stored, fixtures are requested; no classification request is made
        // from here.
        startGetFixturesTask();
    }

    private void startGetFixturesTask() {
        // The service receives the league id and a Requester built from the device id and the
        // player profile id.
        Intent intent = new Intent(getActivity().getApplicationContext(), GetFixturesTask.class);
        intent.putExtra("com.drabelio.android.EXTRA_LEAGUE_ID_PARAM", currentLeagueID);
        Long deviceID = getDeviceIDFromSharedPreferences();
        Long playerProfileID = ((GolesApplication) getActivity().getApplication()).getProfilePlayerIDFromSharedPreferences();
        Requester requester = new Requester(deviceID, playerProfileID);
        intent.putExtra("com.drabelio.android.EXTRA_REQUESTER", requester);

        getActivity().startService(intent);
    }

    public long getDeviceIDFromSharedPreferences() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // A device without a stored id yields -1, which is still sent to the fixtures service.
        Long deviceID = pref.getLong("com.drabelio.android.id_device", -1);
        return deviceID;

    }

    @Subscribe
    public void GetDatasFixturesEvent(GetDatasFixturesEvent event) {
        Log.d("arranque", "paso por ornada clasificacion fragment");
        // Fixture data arriving also redraws the standings from the database.
        updateView();
    }

    private void startGetClassificationByTournamentTask()
    {
        try {
            // A null id means no classification tournament is stored for this league yet, so the
            // tournament list is requested instead. Its event then leads on to the fixtures fetch.
            Long classificationTournamentID = DataBaseManager.getTournamentClassificationByLeagueID(currentLeagueID);

            if (classificationTournamentID != null) {
                Intent intent = new Intent(getActivity(), GetClassificationByTournamentTask.class);
                intent.putExtra("com.drabelio.android.EXTRA_TOURNAMENT_ID_PARAM", classificationTournamentID);
                getActivity().startService(intent);
            }
            else {
                Intent intent = new Intent(getActivity().getApplicationContext(), GetTournamentsByLeagueTask.class);
                intent.putExtra("com.drabelio.android.EXTRA_LEAGUE_ID_PARAM", currentLeagueID);
                getActivity().startService(intent);
            }
        }
        catch (RuntimeException re) {
        }
    }

    @Subscribe
    public void gotClassification(GotClassificationEvent event) {
        // A null event is ignored and leaves the view as it was.
        if (event != null)
            updateView();
    }

    @Override
    public void onRefresh() {
        // The list stays hidden until a later event reaches updateView, which also stops the swipe
        // indicator.
        teamsClassificationLV.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        startGetClassificationByTournamentTask();
    }

    @Override
    protected void onLeagueChanged(long leagueID) {
    }

    @Override
    public void onLeagueModeSelected(Long leagueID, String leagueModeDescription) {
        // Choosing a league mode switches the shared league id before requesting its table, like
        // onLeagueSelected.
        this.currentLeagueID = leagueID;
        showClassificationByIdLeague(currentLeagueID);
    }

    @Override
    public int getSectionID() {
        return 2;
    }

    @Override
    public int getSectionLayout() {
        return R.layout.jornadas_classification_section_layout;
    }

    @Override
    public int getSectionTitleResourceID() {
        return R.string.jornadas_clasificacion_section_name;
    }

    @Override
    public int getToolbarConfiguration() {
        return 1;
    }
}
