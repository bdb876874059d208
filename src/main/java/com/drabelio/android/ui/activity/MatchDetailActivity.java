/*
 * Shows one match on a screen. Its data comes from the local database: the match, both teams,
 * events, goals and subscriptions. It refreshes through background jobs and reloads when matching
 * bus events arrive. onCreate reads the match id from the intent extras, draws from stored data
 * when getDatasFromDB allows it, and queues a current-data job; gotMatchDataEvent reloads and
 * calls updateUI. updateUI sets the notification bell, builds the header and goal rows, then asks
 * the prediction and user repositories; their callbacks end in drawListView, which appends the
 * info rows and installs the adapter. A tournaments-then-fixtures job chain walks leagues while
 * the match is not stored. The bell dialog sends the chosen notification level to the server and
 * stores the reply locally.
 */
package com.drabelio.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.NativeAdLayout;
import com.ralririo.goles.rackservices.to.Requester;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.callback.event.GetSubscriptionsEvent;
import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.dao.Match;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.repository.RepositoryCallback;
import com.drabelio.android.repository.appSettings.AppSettingsRepository;
import com.drabelio.android.repository.model.PredictionModel;
import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.repository.user.RemoteUserRepository;
import com.drabelio.android.task.events.GetCurrentDataEvent;
import com.drabelio.android.task.events.GetFixturesEvent;
import com.drabelio.android.task.events.GetSubscriptionEvent;
import com.drabelio.android.task.events.GetTournamentsByLeagueEvent;
import com.drabelio.android.task.jobs.GetCurrentDataJob;
import com.drabelio.android.task.jobs.GetFixturesJob;
import com.drabelio.android.task.jobs.GetTournamentsByLeagueJob;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.adapter.ConfigMatchAdapter2;
import com.drabelio.android.ui.base.BaseActivity;
import com.drabelio.android.ui.fragment.JornadasFragment;
import com.drabelio.android.ui.fragment.SelectNotificationsDialog;
import com.drabelio.android.utils.DuelItemManager;
import com.drabelio.android.utils.FirebaseUtils;
import com.drabelio.android.utils.PredictionItemManager;
import com.drabelio.android.utils.Utils;
import com.drabelio.android.utils.ads.RandomInterstitialManager;
import com.drabelio.android.utils.ads.admob.AdMobNativeAdsProvider;
import com.drabelio.android.utils.reviews.ReviewProvider;
import com.drabelio.annotations.LandingInterstitial;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Details of a match
 */
public class MatchDetailActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, SelectNotificationsDialog.OnNotificationSelectorCallback {

    /**
     * getExtrasBundle reads MATCH_ID and MATCH_NAME, and expects MATCH_NAME to be present in any
     * bundle it receives. The two icon keys are optional and leave empty strings when absent.
     */
    public static final String MATCH_ID = "com.drabelio.android.code_match";
    public static final String FIXTURE_NAME = "FIXTURE_NAME";
    public static final String FIXTURE_PHASE = "FIXTURE_PHASE";
    public static final String LOCAL_ICON = "com.drabelio.android.local.icon";
    public static final String VISITOR_ICON = "com.drabelio.android.visitante.icon";
    public static final String LOCAL = "com.drabelio.android.local";
    public static final String VISITANTE = "com.drabelio.android.visitante";
    public static final String MATCH_NAME = "com.drabelio.android.name_match";
    public static final String resultTuit = "com.drabelio.android.resultTuit";

    /**
     * getCurrentStateOfTheMatch compares these period ids with the idEvent of remote events to
     * label the live header row.
     */
    private static final Long FIRST_HALF_ID = 1L;
    private static final Long SECOND_HALF_ID = 6L;
    private static final Long HALF_TIME_ID = 5L;
    private static final Long EXTRA_TIME_ID = 7L;
    private static final Long PENALTY_TIME_ID = 8L;
    private static final String TAG = "com.drabelio.android.activity.MatchConfigActivity";
    private static final int MAX_NUMBER_OF_PREDICTIONS = 3;
    private static RequestToken requestToken;

    public String mTwitterAccesToken;
    public String mTwitterAccesTokenSecret;

    /**
     * The notification levels serve both as indexes into the R.array.match_notifications dialog
     * entries and as the option that onNotificationSelector receives. Entry i of that array
     * therefore means level i: none, basics, all.
     */
    public static final int ALL = 2;
    public static final int BASICS = 1;
    public static final int NONE = 0;
    public static final int UNDONE = -1;

    String nameTeam;
    String nameTeamLocal;
    String nameTeamVisitor;

    @BindView(R.id.match_config_list) ListView matchConfigListView;
    @BindView(R.id.swipe_container) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progress) LinearLayout progress;

    NativeAdLayout adLayout;
    MenuItem notifMenu;
    Subscription susTeamLocal, susTeamVisitor, susMatch;
    Team teamLocal, teamVisitor;
    View notifMenuView;

    int selectedNotificationOption = 0;
    int langId;
    long numberOfGoles;
    Long codMatch;
    String nomMatch;

    @Inject PredictionRepository predictionRepository;
    @Inject RemoteUserRepository userRepository;
    @Inject FirebaseUtils firebaseUtils;
    @Inject ReviewProvider reviewProvider;
    @Inject AppSettingsRepository appSettingsRepository;
    @LandingInterstitial @Inject RandomInterstitialManager randomInterstitialManager;

    private static final int START_RANDOM_NUMBER = 1;
    private static final int END_RANDOM_NUMBER = 3;

    private TeamsAppService teamsAppService;

    private ConfigMatchAdapter2.ConfigMatchItemsAdapter adapter;
    Context context;

    ArrayList<Object> data;

    private Match mMatch;

    EventOfMatch eventFinish;
    String localIconName = "";
    String visitorIconName = "";

    String tvs;
    String matchStateString = "";

    @Inject Bus bus;
    @Inject JobManager jobManager;
    boolean calledByPullToRefresh;

    SharedPreferences mSharedPreferences;

    List<EventOfMatch> mMatchEvents;

    List<EventOfMatch> mMatchGoals;

    String cronicaSubt, alineacionesSubt;

    /**
     * matchSubscriptionEnabled starts true only until the first updateUI, which resets it to false
     * and recomputes it from the subscriptions.
     */
    boolean stop, matchSubscriptionChecked, matchSubscriptionEnabled = true;
    boolean hasAllSubscriptionsTeamLocal, hasAllSubscriptionsTeamVisitor, hasAllSubscriptionsMatch;
    boolean hasSomeSubscriptionsTeamLocal, hasSomeSubscriptionsTeamVisitor, hasSomeSubscriptionsMatch;
    boolean showBlueBell, showBlueBorderBell, someSubscriptions, showGreyBell, showEmptyBell;
    boolean showMatchSubscriptions;
    boolean isItemEnable;

    Integer state;

    private Twitter twitter;
    private String tweetString;

    List<ConfigMatchAdapter2.MatchEventGoalsItem> dataGoals;

    private Menu menu = null;

    Long deviceId;
    Subscription sub;

    private volatile boolean OK = false, mUpdatingData;
    private volatile boolean mAllowCallToMatchBet = true;

    String teamGoal;
    private MenuItem mProgressItem;

    public static final String TWITTER_PREFERENCES = "TwitterPreferences";

    private List<EventOfMatch> remoteMatchEvents = new ArrayList<>();
    private boolean extrasOk = false;
    private boolean hasBeenPaused = false;
    private PredictionModel matchPrediction;
    private int availablePredictions = 0;

    private AdMobNativeAdsProvider adMobNativeAdsProvider;

    Long mCurrentLeagueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContainerContent(R.layout.match_detail);

        // The binding must follow setContainerContent so the @BindView fields find their views.
        // initializeViews below reads matchConfigListView, swipeRefreshLayout and progress.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT > 9) {
            // Desactivamos las politicas de acceso a RED en el Hilo principal.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // The service is looked up by name and used later by UpdateCurrentSubscription on a
        // background thread.
        teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
        stop = false;

        mSharedPreferences = getSharedPreferences(TWITTER_PREFERENCES, MODE_PRIVATE);

        calledByPullToRefresh = false;
        // The database must be ready before getExtrasBundle, initializeViews and the event lookup
        // below query it.
        DataBaseManager.initializeDataBase(this);

        // On a new instance the field is null, so the application's league is the starting point.
        // getExtrasBundle replaces it with the next league when the match is not stored.
        if (mCurrentLeagueId == null) {
            mCurrentLeagueId = ((GolesApplication) getApplication()).getLeagueId();
        }

        // The extras come first because they set codMatch, mMatch, the teams and nomMatch.
        // initializeViews uses nomMatch for the title and mMatch for the swipe setting.
        getExtrasBundle(getIntent().getExtras());

        initializeViews();

        remoteMatchEvents = DataBaseManager.getEventOfMatchByIdMatch(codMatch);

        boolean retorno = getDatasFromDB();

        // A true result implies mMatch is non-null, which updateUI and getSubscriptionsDatasFromDB
        // need, the latter through teamLocal and teamVisitor. The bell in updateUI reads the
        // subscriptions, so they are loaded first.
        if (retorno) {
            getSubscriptionsDatasFromDB();

            updateUI();
        }

        // Queued even when the stored data was already drawn, so the screen picks up current
        // server data; the reply is handled in gotMatchDataEvent.
        getCurrentDataJob();

        checkAppReview(this);
        tryToLoadInterstitialAd();
    }

    /**
     * Subscribes to the bus only while in the foreground. Events posted while paused do not reach
     * this activity; the refresh below makes up for that on later resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();


        bus.register(this);

        // onResume also runs right after onCreate, which has already queued a current-data job.
        // The flag limits this extra refresh to resumes that follow a pause.
        if (hasBeenPaused) {
            getCurrentDataJob();
        }

        if (adMobNativeAdsProvider != null) {
            adMobNativeAdsProvider.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        bus.unregister(this);

        hasBeenPaused = true;

        if (adMobNativeAdsProvider != null) {
            adMobNativeAdsProvider.onPause();
        }
    }

    /**
     * Runs on every GetTournamentsByLeagueEvent while registered. It is the middle step of the
     * league search: tournaments of mCurrentLeagueId, then fixtures, then gotFixtures looks for
     * the match again.
     */
    @Subscribe
    public void gotTournamentsOfLeague(GetTournamentsByLeagueEvent event) // Start GetFixtures
    {
        startGetFixturesJob();
    }

    public void startGetTournamentByLeaguesJob() {

        // The job comes from the object graph so its own injected fields are filled. init must
        // precede the enqueue, because the job reads the league id when it runs.
        GetTournamentsByLeagueJob getTournamentsByLeagueJob = GolesApplication.get(this)
                .getObjectGraph().get(GetTournamentsByLeagueJob.class);

        getTournamentsByLeagueJob.init(mCurrentLeagueId);

        jobManager.addJobInBackground(getTournamentsByLeagueJob);
    }

    /**
     * Replaces the platform method without calling super, so the menu is not rebuilt; only the
     * bell item's visibility is touched. mMatch must be non-null. State 1 shows the item whenever
     * the menu exists. State 0 shows it only if notifMenu was already looked up; for example,
     * state 0 with notifMenu still null does nothing.
     */
    @Override
    public void invalidateOptionsMenu() {

        if ((mMatch.getMatchState() == 1) || ((mMatch.getMatchState() == 0) && (notifMenu != null))) {
            if (menu != null) {
                notifMenu = menu.findItem(R.id.notifMenu);
                notifMenu.setVisible(true);
            }
        }
    }

    /**
     * Redraws from the current fields when subscriptions change; nothing is reloaded from the
     * database first.
     */
    @Subscribe
    public void gotSubscription(GetSubscriptionsEvent event)
    {
        if (event != null) {
            updateUI();
        }
    }

    // region Activity events - onCreateOptionsMenu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu and the bell item are kept in fields so updateUI, showBell and the hide and
        // show helpers can change them after this returns.
        getMenuInflater().inflate(R.menu.menu_match_config, menu);
        this.menu = menu;
        notifMenu = menu.findItem(R.id.notifMenu);

        mProgressItem = menu.findItem(R.id.match_config_progress_view);
        mProgressItem.setVisible(false);

        // The menu may be created before any data load has set mMatch, so it is read directly; it
        // can still be null when the match is not stored.
        if (mMatch == null) {
            mMatch = DataBaseManager.getMatchByIdMatch(codMatch);

        }

        if ((mMatch != null) && ((mMatch.getMatchState() == 1) || (mMatch.getMatchState() == 0))) {
            if (this.menu != null) {
                notifMenu = menu.findItem(R.id.notifMenu);
                // If either team is subscribed to all events, a match-level option would add
                // nothing. Disabling it makes showBell pick the semi-filled icon.
                if (hasAllSubscriptionsTeamVisitor || hasAllSubscriptionsTeamLocal) {
                    matchSubscriptionEnabled = false;
                }
                showMatchSubscriptions = true;
                showBell();
            }
        }

        return true;
    }
    // endregion

    private void hideActionBarLoading() {
        // Runs at the end of drawListView and restores the normal title with the match name and
        // the up arrow.
        invalidateOptionsMenu();
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME);
        this.getSupportActionBar().setDisplayShowCustomEnabled(false);
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setTitle(nomMatch);
    }

    /**
     * Replaces the title with the loading layout and the "updating" text until
     * hideActionBarLoading resets the display options.
     */
    private void showActionBarLoading() {
        this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        this.getSupportActionBar().setCustomView(R.layout.action_bar_custom_loading);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        this.getSupportActionBar().setTitle(getResources().getString(R.string.updating));
    }

    // region Initialization
    protected void initializeViews() {

        getSupportActionBar().setTitle(nomMatch);

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The language id is stored before any data is drawn; the list stays hidden until
        // drawListView makes it visible.
        langId = Utils.getMultiLangId(this);
        matchConfigListView.setVisibility(View.GONE);

        showLoadingIfNeeded();

        if (mMatch == null) {
            mMatch = DataBaseManager.getMatchByIdMatch(codMatch);
        }

        swipeRefreshLayout.setColorScheme(R.color.primary, R.color.selected_gray, R.color.primary, R.color.selected_gray);
        swipeRefreshLayout.setOnRefreshListener(this);

        if (mMatch != null) {
            // A finished match (state 3) has nothing left to refresh, so pull-to-refresh is turned
            // off; any other state keeps it on.
            swipeRefreshLayout.setEnabled(mMatch.getMatchState() == 3 ? false : true);
        }

        // onPrepareOptionsMenu here only returns true. menu is still null at this point in
        // onCreate, so the call has no effect on the menu.
        onPrepareOptionsMenu(menu);
    }

    private void showLoadingIfNeeded() { // Hides the progress view only when the first stored event is of type 4
        // From onCreate this runs before getDatasFromDB fills mMatchEvents, so needsLoading is
        // true and the progress view shows until updateUI or drawListView hides it. For example,
        // with state 1 and a first event of id 4 it would hide; with state 0 it shows.
        boolean needsLoading = !(mMatch != null && mMatch.getMatchState() != 0
                && mMatchEvents != null && mMatchEvents.size() > 0 && mMatchEvents.get(0).getIdEvent() == 4);
        progress.setVisibility(needsLoading ? View.VISIBLE : View.GONE);
    }
    // endregion

    // region Navigation events
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manejar un tocar en el Item de la barra de herramientas
        if (item.getItemId() == android.R.id.home) {
            // NOTIFICATION is set when the activity was opened with an empty MATCH_NAME. Up then
            // returns to MainActivity with the stack above it cleared.
            if (this.getSharedPreferences(TWITTER_PREFERENCES, MODE_PRIVATE).getBoolean("NOTIFICATION", false)) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            finish();
            return true;
        } else {

            // Taps on the bell do nothing until updateUI has set isItemEnable; the method then
            // returns false.
            if (isItemEnable && (item.getItemId() == R.id.notifMenu)) {
                showNotificationsDialog();
            }
        }
        return false;
    }

    public void showNotificationsDialog() {
        showBellDialog();
    }
    // endregion

    // region Internal data methods
    protected void getExtrasBundle(Bundle extras) {
        // Null extras leave codMatch, mMatch and the team fields untouched, so later database
        // reads use a null id.
        if (extras != null) {
            if (extras.containsKey(LOCAL_ICON)) {
                localIconName = extras.getString(LOCAL_ICON);
            }

            if (extras.containsKey(VISITOR_ICON)) {
                visitorIconName = extras.getString(VISITOR_ICON);
            }
            // Bundle.getLong yields 0 when MATCH_ID is missing, so the lookup then searches for
            // match 0.
            this.codMatch = extras.getLong(MATCH_ID);

            DataBaseManager.initializeDataBase(this);
            mMatch = DataBaseManager.getMatchByIdMatch(codMatch);

            if (mMatch != null) {
                // Both teams are assumed to be stored whenever the match is. The title joins their
                // short names, for example "ABC" and "XYZ" become "ABC-XYZ".
                teamLocal = DataBaseManager.getTeamByIdTeam(mMatch.getIdTeamLocal());
                teamVisitor = DataBaseManager.getTeamByIdTeam(mMatch.getIdTeamVisitor());

                nomMatch = teamLocal.getNameShort() + "-" + teamVisitor.getNameShort();
            } else {
                // When the match is not stored locally, the search starts at the league after the
                // application's current one, and gotFixtures advances it from there.
                mCurrentLeagueId = ((GolesApplication) getApplication()).getLeagueId();
                mCurrentLeagueId = ((GolesApplication) getApplication()).getNextLeagueId(mCurrentLeagueId);
            }
        }
        // Set whether or not extras were present.
        extrasOk = true;

        mSharedPreferences = getSharedPreferences(TWITTER_PREFERENCES, MODE_PRIVATE);

        if (extras != null) {
            if (extras.getString(MATCH_NAME).equals("")) {
                mSharedPreferences.edit().putBoolean("NOTIFICATION", true).apply();
            }
        }
    }

    public void startGetFixturesJob() {

        GetFixturesJob getFixturesJob = GolesApplication.get(this)
                .getObjectGraph().get(GetFixturesJob.class);

        // The job fetches the fixtures of mCurrentLeagueId on behalf of this device's requester.
        getFixturesJob.init(mCurrentLeagueId, Utils.getRequester(this));

        jobManager.addJobInBackground(getFixturesJob);
    }

    @Subscribe
    public void gotFixtures(GetFixturesEvent event) // Start GetCurrentDataTask
    {
        // The fixtures job may have stored the match, so it is looked up again by codMatch rather
        // than read from the field.
        mMatch = DataBaseManager.getMatchByIdMatch(codMatch);

        if (mMatch != null) {
            teamLocal = DataBaseManager.getTeamByIdTeam(mMatch.getIdTeamLocal());
            teamVisitor = DataBaseManager.getTeamByIdTeam(mMatch.getIdTeamVisitor());

            nomMatch = teamLocal.getNameShort() + "-" + teamVisitor.getNameShort();

            // With the match found, its live data is requested next; gotMatchDataEvent draws it.
            getCurrentDataJob();

        } else {
            // Still not found: moves to the next league and restarts the chain, which returns
            // here through gotFixtures. The last league, its own next, ends the search.
            Long nextLeagueId = ((GolesApplication) getApplication()).getNextLeagueId(mCurrentLeagueId);
            if (!nextLeagueId.equals(mCurrentLeagueId)) {
                mCurrentLeagueId = nextLeagueId;
                startGetTournamentByLeaguesJob();
            }
        }
    }

    /**
     * Each call queues a new job for codMatch, so overlapping calls (resume, fixtures found,
     * refresh) can each start one.
     */
    public void getCurrentDataJob() {

        GetCurrentDataJob getCurrentDataJob = GolesApplication.get(this)
                .getObjectGraph().get(GetCurrentDataJob.class);

        getCurrentDataJob.init(codMatch);

        jobManager.addJobInBackground(getCurrentDataJob);
    }

    @Subscribe
    public void gotMatchDataEvent(GetCurrentDataEvent event)
    {
        // Reloads both the event list used for the period label and the match itself, because the
        // job may have changed either.
        remoteMatchEvents = DataBaseManager.getEventOfMatchByIdMatch(codMatch);
        mMatch = DataBaseManager.getMatchByIdMatch(codMatch);

        boolean retorno = getDatasFromDB();

        // updateUI runs only when getDatasFromDB reports enough data. With nothing to draw, the
        // progress view stays as it was.
        if (retorno) {
            getSubscriptionsDatasFromDB();
            updateUI();
        }
    }

    /**
     * Returns -1 when no device id has been stored; onNotificationSelector puts that value into
     * the new subscription.
     */
    public long getDeviceIDFromSharedPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getLong("com.drabelio.android.id_device", -1L);
    }

    /**
     * A plain method on the activity rather than an AsyncTask callback; calling it only redraws
     * through updateUI.
     */
    protected void onPostExecute(Object a) {
        updateUI();
    }

    private void getCurrentDataTask(Long idLeague, Long codMatch, boolean calledByPullToRefresh) {
        getCurrentDataJob();
        // The flag is set after the job is queued; the idLeague and codMatch parameters are not
        // used, and the job reads the codMatch field.
        this.calledByPullToRefresh = calledByPullToRefresh;
    }

    /**
     * Reports whether there is enough stored data to draw. Both lists are reset first, so updateUI
     * sees empty lists, not null ones, when nothing is found. No stored match gives false. A match
     * not yet started (state 0) gives true only if a TV listing exists, and sets the waiting
     * subtitle. Any other state loads the goal count, the goals (only when the count is above 0)
     * and all events, and gives true only if at least one event is stored.
     */
    public boolean getDatasFromDB() {
        mMatchGoals = new ArrayList<>();
        mMatchEvents = new ArrayList<>();
        if (mMatch != null) {
            tvs = DataBaseManager.getTVsByIdMatch(codMatch);
            alineacionesSubt = DataBaseManager.getAlineacionesSubtitle(codMatch, this);

            if (mMatch.getMatchState() != 0) {
                numberOfGoles = DataBaseManager.getNumberOfGoalsByMatch(codMatch);

                if (numberOfGoles > 0) {
                    mMatchGoals = DataBaseManager.getEventsGoalMatchByIdMatch(codMatch);// Obtengo los eventos del partido
                }
                mMatchEvents = DataBaseManager.getEventOfMatchByIdMatch(codMatch);

                cronicaSubt = "";
                if (mMatchEvents.size() > 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                cronicaSubt = getApplicationContext().getString(R.string.enespera);
                return (tvs != null);
            }
        } else {
            return false;
        }
    }

    /**
     * teamLocal and teamVisitor must be non-null. The callers invoke this only after
     * getDatasFromDB returned true, which needs a stored match, and the teams are loaded alongside
     * it.
     */
    public void getSubscriptionsDatasFromDB() {
        susTeamLocal = DataBaseManager.getSubscriptionsByIdTeam(teamLocal.getId());
        susTeamVisitor = DataBaseManager.getSubscriptionsByIdTeam(teamVisitor.getId());
        susMatch = DataBaseManager.getSubscriptionsByIdMatch(codMatch);

    }

    /**
     * A subscription counts as "some" when idAllEvents is non-zero. Null counts as none, and a
     * non-null subscription must carry a non-null idAllEvents, or equals would throw.
     */
    public boolean hasSomeSubscriptions(Subscription sub) {
        return (sub != null) && !(sub.getIdAllEvents().equals(0L));
    }

    /**
     * True when either team has a subscription with a non-zero idAllEvents; null entries are
     * skipped.
     */
    public boolean hasSomeSubscriptions(Subscription susL, Subscription susV) {
        return (susL != null && !susL.getIdAllEvents().equals(0L)) || (susV != null && !susV.getIdAllEvents().equals(0L));
    }

    /**
     * Needs mMatch, the teams and the three subscription fields loaded. It recomputes the bell,
     * rebuilds data and dataGoals from scratch, updates the stored result keys and the menu for
     * the state, and starts the prediction lookup whose callbacks call drawListView. Each call
     * replaces data, so only the most recent call's rows are shown.
     */
    private void updateUI() {
        invalidateOptionsMenu();
        dataGoals = new ArrayList<>();

        state = mMatch.getMatchState();

        matchSubscriptionChecked = false;
        matchSubscriptionEnabled = false;
        showBlueBell = false;
        showBlueBorderBell = false;
        showGreyBell = false;
        showEmptyBell = false;

        someSubscriptions = false;

        // Worked cases: a match subscription with non-zero idAllEvents gives the blue bell,
        // enabled. No match subscription but a team one with non-zero idAllEvents gives the
        // bordered bell. A team on all events gives the grey bell and disables the match option.
        // Nothing at all gives the empty bell. A match subscription with idAllEvents 0 also falls
        // through to the team checks.
        hasSomeSubscriptionsMatch = this.hasSomeSubscriptions(susMatch);
        hasSomeSubscriptionsTeamLocal = this.hasSomeSubscriptions(susTeamLocal);
        hasSomeSubscriptionsTeamVisitor = this.hasSomeSubscriptions(susTeamVisitor);

        Integer stateMatch = mMatch.getMatchState();

//      Show bell when match has some subscriptions, all subscriptions or teams have no subscription
        if (susMatch != null && (hasSomeSubscriptionsMatch || hasAllSubscriptionsMatch) && (!hasAllSubscriptionsTeamLocal || !hasAllSubscriptionsTeamVisitor)) {
            showBlueBell = true;
            matchSubscriptionEnabled = true;
            if (stateMatch == 0 || stateMatch == 1) {
                showMatchSubscriptions = true;
                showBell();
            }
        }

//      Match has no subscriptions: the bell depends on the team subscriptions
        else if (hasSomeSubscriptionsMatch == false && hasAllSubscriptionsMatch == false) {

//          Some subscriptions
            if ((hasSomeSubscriptionsTeamVisitor || hasSomeSubscriptionsTeamLocal)) {
                someSubscriptions = true;
                showBlueBorderBell = true;
                matchSubscriptionEnabled = true;
                if (stateMatch == 0 || stateMatch == 1) {
                    showMatchSubscriptions = true;
                    showBell();
                }
            } else if (hasAllSubscriptionsTeamVisitor || hasAllSubscriptionsTeamLocal) {
                showGreyBell = true;
                matchSubscriptionEnabled = false;
                if (stateMatch == 0 || stateMatch == 1) {
                    showMatchSubscriptions = true;
                    showBell();
                }
            } else {
                showEmptyBell = true;
                matchSubscriptionEnabled = true;
                if (stateMatch == 0 || stateMatch == 1) {
                    showMatchSubscriptions = true;
                    showBell();
                }
            }
        }

        // Any earlier loading indicator is hidden before the rows are rebuilt.
        progress.setVisibility(View.GONE);

        String GolesString, MatchString;

        data = new ArrayList<>();
        eventFinish = new EventOfMatch();

        GolesString = getApplicationContext().getString(R.string.golesTitle);
        MatchString = getApplicationContext().getString(R.string.match);

        // The header row depends on the state. State 0 shows the formatted date. State 1 with
        // elapsed minutes shows the period label, the time and the score. State 3 shows the
        // highlight video row with the score. Other states get no header, which leaves data empty
        // unless goals are added later.
        if (mMatch.getMatchState() == 0) {
            data.add(new ConfigMatchAdapter2.ConfigMatchInfoItem(MatchString,
                    Utils.formatMatchDate2(getApplicationContext(), mMatch.getDateMatch(), mMatch.getIsDateMatchNotConfirmed()), false,
                    R.drawable.ic_info_24px));
        }
        else if (mMatch.getMatchState() == 1 && mMatch.getElapsedMinutes() != null) {
            data.add(new ConfigMatchAdapter2.ConfigMatchInfoItem(getString(R.string.playing),
                    getCurrentStateOfTheMatch() + " " + Utils.formatMatchTime(mMatch.getElapsedMinutes().toString()),
                    R.drawable.ic_timer_24px, mMatch.getScoreLocal() + "-" + mMatch.getScoreVisitor()));

            if (mMatchGoals.size() > 0) {
                data.add(new ConfigMatchAdapter2.ConfigMatchSeparatorItem(GolesString));
            }
        } else if (mMatch.getMatchState() == 3) {
            for (int w = 0; w < mMatchEvents.size(); w++) {
                if (mMatchEvents.get(w).getIdEvent() == 8) {
                    break;
                }
            }
            // For example, a 2 to 1 score gives "2-1", which openHighlightVideo builds the same
            // way for the video screen.
            String scorer = String.format("%d-%d", mMatch.getScoreLocal(), mMatch.getScoreVisitor());
            data.add(new ConfigMatchAdapter2.ConfigMatchInfoItem(getString(R.string.match_detail_video_text),
                    null, R.drawable.ic_video_library_24px, scorer));

            if (mMatchGoals.size() > 0) {
                data.add(new ConfigMatchAdapter2.ConfigMatchSeparatorItem(GolesString));
            }
        }

        // A disabled match option is also marked as checked, so the two flags agree after every
        // branch above.
        if (!matchSubscriptionEnabled) {
            matchSubscriptionChecked = true;
            matchSubscriptionEnabled = false;
        }

        //Añadir los goles del partido y adaptar la cadena del resultado
        eventFinish = DataBaseManager.getEventFinish(codMatch);// Es partido finalizado guardo la hora del finalizacion.

        for (int i = 0; i < mMatchGoals.size(); i++) {
            EventOfMatch goal = mMatchGoals.get(i);

            // An owner of 0 marks a local goal; for the local side the icon name passed in the
            // extras takes precedence over the team's stored image URL.
            if (goal.getEventOwner() == 0) {
                if (!localIconName.equals("")) {
                    teamGoal = teamLocal.getNameShort();
                    nameTeam = Utils.absolute_name(localIconName);
                } else {
                    teamGoal = teamLocal.getNameShort();
                    nameTeam = Utils.absolute_name((teamLocal.getUrlImage() != null) ? teamLocal.getUrlImage() : "");
                }
            } else {
                if (!visitorIconName.endsWith("")) {
                } else {
                    teamGoal = teamVisitor.getNameShort();
                    nameTeam = Utils.absolute_name((teamVisitor.getUrlImage() != null) ? teamVisitor.getUrlImage() : "");
                }
            }

            // Every goal row but the last one gets the decoration flag, so three goals give true,
            // true, false.
            boolean hasDecoration = (i != (mMatchGoals.size() - 1));

            ConfigMatchAdapter2.MatchEventGoalsItem goleadores = new ConfigMatchAdapter2.MatchEventGoalsItem(goal.getId(), goal.getComments(),
                    goal.getMinuteOfMatch().toString(), (goal.getLocalScore().toString() + "-" + goal.getVisitorScore().toString()),
                    nameTeam, hasDecoration, teamGoal);

            dataGoals.add(goleadores);

            // After the loop, teamGoal holds the team of the first goal in the list, not of the
            // last goal processed.
            teamGoal = dataGoals.get(0).teamName;
        }

        if (mMatchGoals.size() > 0) {
            // The stored result under the nomMatch key is compared with the first goal row's
            // result. For example, stored "1-0" against a new "2-0" sets stop false, and an
            // unchanged result sets it true.
            if (!mSharedPreferences.getString(nomMatch, "").equals(dataGoals.get(0).result)) {
                mSharedPreferences.edit().putBoolean("stop", false).apply();
            } else {
                mSharedPreferences.edit().putBoolean("stop", true).apply();
            }
            stop = mSharedPreferences.getBoolean("stop", true);
        }

        // The stored tweet is kept under the match id; a single space means none is stored, and
        // resultTuit is then reset to false.
        String tuit = mSharedPreferences.getString(codMatch.toString(), " ");

        if (tuit.equals(" ")) {
            mSharedPreferences.edit().putBoolean(resultTuit, false).apply();
        }

        boolean result = mSharedPreferences.getBoolean(resultTuit, false);

        if (eventFinish != null && eventFinish.getId() != null && mMatch.getMatchState() == 3 && tuit.equals(" ") && !result) {
            long date = eventFinish.getDateIn().getTime();
            long now = new Date().getTime();

            long diff = now - date;
            long diffMinutes = (int) (diff / (60 * 1000) % 60);
            long diffHours = (int) (diff / (60 * 60 * 1000) % 24);

            if (!mSharedPreferences.getBoolean(resultTuit, false) && diffHours < 1 && (diffMinutes < 5) && (diffMinutes >= 0)) {
                SystemClock.uptimeMillis();
            }
        }
        // numberOfGoles is refreshed only for started matches, so for state 0 it keeps any value
        // from an earlier load.
        if (numberOfGoles > 0) {
            data.addAll(dataGoals);
        }

        // States 2 and 3 hide the match subscriptions and clear the stored result and stop keys;
        // state 0 shows the bell item and state 1 only sets the label.
        switch (state) {
            case -1: {

                break;
            }

            case 0: {
                showMatchSubscriptions = true;
                showNotificationMenu();

                break;
            }

            case 1: {
                showMatchSubscriptions = true;

                matchStateString = getString(R.string.playing);
                break;
            }

            case 2: {// partido suspendido
                showMatchSubscriptions = false;
                matchStateString = getString(R.string.suspended);

                // Reads the first stored event. From onCreate and gotMatchDataEvent the list is
                // not empty here, because getDatasFromDB returns true for a started match only
                // when it has events.
                String matchTime = Utils.formatMatchTime(getApplicationContext(), mMatchEvents.get(0).getMinuteOfMatch().toString());

                if (menu != null) {
                    menu.findItem(R.id.notifMenu).setVisible(false);
                }

                mSharedPreferences.edit().remove(nomMatch).remove("stop").apply();
                break;
            }

            case 3: {
                showMatchSubscriptions = false;
                matchStateString = getString(R.string.ended);

                mSharedPreferences.edit().remove(nomMatch).remove("stop").apply();
                break;
            }
        }

        // From here the bell item responds to taps in onOptionsItemSelected.
        isItemEnable = true;
        if ((state == 1) || (state == 0)) {
            if (notifMenu != null) {
                notifMenu.setVisible(true);
            }
        }
        // The prediction lookup runs last, so its callbacks see the finished data list for this
        // call.
        setupAds();
        askForMatchPrediction(mMatch);
    }

    private void setupAds() {
        // The footer is added once; later updateUI calls keep the first ad view and its provider.
        if (matchConfigListView.getFooterViewsCount() < 1) {
            try {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View inflatedView = layoutInflater.inflate(R.layout.admob_native_ad_layout, matchConfigListView, false);
                adMobNativeAdsProvider = new AdMobNativeAdsProvider("ca-app-pub-0000000000000000/0000000000", this, (UnifiedNativeAdView) inflatedView);
                adMobNativeAdsProvider.setLayout(R.layout.admob_native_match_detail);
                adMobNativeAdsProvider.loadAd();

                // The ad view goes into the list as a non-selectable footer, so it is not passed
                // to the item click listener.
                matchConfigListView.addFooterView(inflatedView, null, false);
            } catch (NullPointerException e) {

            }
        }
    }

    /**
     * Chooses the bell item's state: hidden when match subscriptions are not shown, the standard
     * icon when the match option is enabled, and the semi-filled icon when it is disabled. Icon
     * changes are posted through runOnUiThread.
     */
    public void showBell() {
        if (showMatchSubscriptions) {
            if (matchSubscriptionEnabled) {
                if (notifMenu != null) {
                    notifMenu.setVisible(true);
                }
                bellToEmpty();
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (notifMenu != null) {
                            notifMenu.setVisible(true);
                            notifMenu.setIcon(R.drawable.ic_notif_semi);
                        }
                    }
                });
            }

        } else {
            hideNotificationMenu();
        }
    }

    /**
     * Posts to the UI thread so the icon can change even when the caller is a callback on another
     * thread.
     */
    public void bellToEmpty() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (notifMenu != null) {
                    notifMenu.setVisible(true);
                    notifMenu.setIcon(R.drawable.ic_notif_standard);
                }
            }
        });
    }

    /**
     * A custom bell view, when set, is hidden instead of the menu item; with neither present, the
     * call does nothing.
     */
    public void hideNotificationMenu() {
        if (notifMenuView != null) {
            notifMenuView.setVisibility(View.GONE);
        } else {
            if (notifMenu != null) {
                notifMenu.setVisible(false);
            }
        }
    }

    public void showNotificationMenu() {
        if (notifMenuView != null) {
            notifMenuView.setVisibility(View.VISIBLE);
        } else {
            if (notifMenu != null) {
                notifMenu.setVisible(true);
            }
        }
    }

    //"Método que muestra los datos del partido en el ListView"
    public void drawListView() {
        // Appends the info rows to data, once for each list that updateUI makes: only the
        // prediction lookup of the latest updateUI calls it.
        if ((data.size() >= 1)) {

            // A finished match, or any match with goals, gets a description under the video rows
            // before the info section.
            if (mMatch.getMatchState() == 3 || mMatchGoals.size() > 0) {
                data.add(new ConfigMatchAdapter2.DescriptorItem(getString(R.string.match_detail_video_desc)));
            }
            data.add(new ConfigMatchAdapter2.ConfigMatchSeparatorItem(getApplicationContext().getResources().getString(R.string.info)));

            Integer[] imgid = {R.drawable.ic_history_24px, R.drawable.ic_people_24px, R.drawable.ic_tv_24_black};

            // The three info rows are the chronicle (also carrying the match state), the line-ups
            // with their subtitle, and the TV listing, which is marked for a finished match.
            data.add(new ConfigMatchAdapter2.ConfigMatchInfoItem(getApplicationContext().getResources().getString(R.string.cronica), mMatch.getMatchState(), cronicaSubt, true, imgid[0]));
            data.add(new ConfigMatchAdapter2.ConfigMatchInfoItem(getApplicationContext().getResources().getString(R.string.lineUp2), alineacionesSubt, imgid[1]));
            data.add(new ConfigMatchAdapter2.ConfigMatchInfoItem(getApplicationContext().getResources().getString(R.string.tv), tvs, (mMatch.getMatchState() == 3), imgid[2]));

            // A new adapter is built on every draw; the list shows the data list of the updateUI
            // call whose lookup got here.
            adapter = new ConfigMatchAdapter2.ConfigMatchItemsAdapter(context, data);

            matchConfigListView.setVisibility(View.VISIBLE);

            matchConfigListView.setAdapter(adapter);

            // Taps are routed by row type and then by title. Titles are compared with localized
            // resource strings, so a row's title must match its resource text exactly to open
            // anything.
            matchConfigListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    if (parent.getItemAtPosition(position) instanceof ConfigMatchAdapter2.ConfigMatchInfoItem) {

                        ConfigMatchAdapter2.ConfigMatchInfoItem aux = (ConfigMatchAdapter2.ConfigMatchInfoItem) parent.getItemAtPosition(position);

                        if (aux.title.contains(context.getResources().getString(R.string.lineUp2))) {
                            // Line-ups open unless the right title equals the waiting text; an
                            // empty right title also opens them.
                            if (aux.rightTitle.equals("") || !aux.rightTitle.equals(context.getString(R.string.enespera))) {
                                Intent intent = new Intent(context, Court.class);
                                intent.putExtra("com.drabelio.android.Court.NOM_MATCH", nomMatch);
                                intent.putExtra("com.drabelio.android.Court.COD_MATCH", codMatch);
                                intent.putExtra("com.drabelio.android.Court.ALINEACION_NAME", alineacionesSubt);
                                startActivity(intent);
                            }
                        } else if (aux.title.contains(getApplicationContext().getString(R.string.cronica))) {

                            Intent intent = new Intent(getApplicationContext(), Cronica.class);
                            intent.putExtra(MATCH_ID, codMatch);
                            intent.putExtra(MATCH_NAME, nomMatch);
                            startActivity(intent);

                        } else if (aux.type == 1) {
                            // The type check comes before the title checks, so a type-1 row goes
                            // to the rewarded-ad prediction screen whatever its title.
                            openPredictionScreenWithRewardedAd();
                        } else if (aux.title.equals(getString(R.string.match_detail_video_text))) {
                            openHighlightVideo();
                        } else if (aux.title.equals(getString(R.string.make_prediction))) {
                            onPredictionPressed();
                        } else if (aux.title.equals(getString(R.string.new_duel))) {
                            onCreateDuelPressed();
                        }
                    } else if (parent.getItemAtPosition(position) instanceof ConfigMatchAdapter2.MatchEventGoalsItem) {
                        openGoalVideo((ConfigMatchAdapter2.MatchEventGoalsItem) parent.getItemAtPosition(position));
                    }
                }
            });
        }

        // Runs even when data was empty and no adapter was set, so the loading state always ends
        // here.
        progress.setVisibility(View.GONE); //Si aun esta visible desactivo la parte de cargando

        getSupportActionBar().setTitle(nomMatch);

        // After a draw, the refresh spinner is stopped and the action bar is restored.
        OK = true;
        swipeRefreshLayout.setRefreshing(false);
        hideActionBarLoading();
    }
    // endregion

    // region Twitter events
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 21 returns the OAuth verifier, which is exchanged for an access token using
        // the static request token. The token and its secret are stored in TWITTER_PREFERENCES; a
        // TwitterException only prints the trace.
        if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                String verifier = (String) intent.getExtras().get("oauth_verifier");
                try {
                    AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
                    SharedPreferences prefs = getSharedPreferences(TWITTER_PREFERENCES, MODE_PRIVATE);
                    prefs.edit()
                            .putString("twitterAccesToken", accessToken.getToken())
                            .putString("twitterAccesTokenSecret", accessToken.getTokenSecret())
                            .apply();
                } catch (TwitterException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    // endregion

    //"Método que captura el evento de pulsar hacia atras"
    @Override
    public void onBackPressed() {

        // From a notification, Back returns to MainActivity with the stack cleared instead of
        // popping.
        if (mSharedPreferences.getBoolean("NOTIFICATION", false)) {

            // The match's league is found through its fixture; if the match, its fixture or the
            // league is missing, 0 is stored under "idLeague" in the "jornadas" preferences.
            Match match = DataBaseManager.getMatchByIdMatch(codMatch);

            Long idLeague = null;

            if (match != null) {
                Long idFixture = match.getIdFixture();

                if (idFixture != null) {
                    idLeague = DataBaseManager.getIdLeagueByIdFixture(idFixture);
                }
            }
            SharedPreferences sharedPreferences = this.getSharedPreferences("jornadas", MODE_PRIVATE);
            sharedPreferences.edit().putLong("idLeague", (idLeague == null) ? 0 : idLeague).apply();

            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // The normal back path leaves a flag in the "MATCHDETAIL" preferences and clears
            // JornadasFragment.showloading before the default back handling.
            SharedPreferences sharedPreferences = this.getSharedPreferences("MATCHDETAIL", MODE_PRIVATE);
            sharedPreferences.edit().putBoolean("MatchDetailWithoutNot", true).apply();

            JornadasFragment.showloading = false;

            super.onBackPressed();
        }
    }

    //pull to refresh
    @Override
    public void onRefresh() {
        // Pull-to-refresh starts from the fixtures of mCurrentLeagueId; gotFixtures then queues
        // current data, and drawListView stops the spinner.
        startGetFixturesJob();
    }

    @Override
    public void onNotificationSelector(int option) {
        /*
        This callback returns the next possibilities, in order:
        0. Lower option: No notifications (negative subscription if either team has subscriptions)
        1. Middle option: Only big events (idAllEventsBasics / 0 non-negation)
        2. Higher option: All events (idAllEventsAll / 0 non-negation) */

        Subscription susTeamLocal = DataBaseManager.getSubscriptionsByIdTeam(mMatch.getIdTeamLocal());
        Subscription susTeamVisitor = DataBaseManager.getSubscriptionsByIdTeam(mMatch.getIdTeamVisitor());

        // Starts from a match-level subscription with negation 0 and idAllEvents 0 for this
        // device. For example, NONE with a team subscription gives negation 1 and idAllEvents 0;
        // NONE without one sends the defaults unchanged.
        Subscription subscription = new Subscription();
        subscription.setIdDevice(getDeviceIDFromSharedPreferences());
        subscription.setIdMatch(mMatch.getId());
        subscription.setIdSML(com.ralririo.goles.commons.constants.Subscription.SML.DEFAULT_IDSML);
        subscription.setIdTeam(null);
        subscription.setNegation(0);
        subscription.setIdAllEvents(0L);

        /* We only need to delete/modify negation if there's any seting on either of the teams. Otherwise we
        * just delete all subscriptions. */
        switch (option)
        {
            case NONE:
                if (hasSomeSubscriptions(susTeamLocal, susTeamVisitor))
                {
                    subscription.setIdAllEvents(0L);
                    subscription.setNegation(1);
                }
                break;
            case BASICS:
                // The basics and all values both come from Utils, which currentSubscription
                // compares against when preselecting the dialog.
                subscription.setIdAllEvents(Utils.getIdAllEventsBasics());
                subscription.setNegation(0);
                break;
            case ALL:
                // Whether user has team subscriptions or not, always override with positive subscription
                subscription.setNegation(0);
                subscription.setIdAllEvents(Utils.getIdAllEventsAll());
                break;
        }
        // Nothing is written locally here; the local database changes only when the server reply
        // has no error.
        startUpdateSubscriptionTask(subscription);
    }

    public void updateSubscription(Subscription subscription, int option) {
        if (subscription != null) {

        } else {
            subscription = new Subscription();
            subscription.setIdDevice(subscription.getIdDevice());
            subscription.setIdMatch(subscription.getIdMatch());
            subscription.setIdSML(com.ralririo.goles.commons.constants.Subscription.SML.DEFAULT_IDSML);
            subscription.setIdTeam(null);

            DataBaseManager.createUpdateSubscription(subscription);
        }
        DataBaseManager.createUpdateSubscription(subscription);
    }

    // region Background tasks
    private void startUpdateSubscriptionTask(Subscription subscription) {
        // Copies the subscription into a transfer object whose hash comes from the device id; the
        // team is always null because this screen manages only the match subscription.
        ManageSubscriptionTO msto = new ManageSubscriptionTO();

        Long idDevice = subscription.getIdDevice();
        Long profilePlayerID = ((GolesApplication) getApplication()).getProfilePlayerIDFromSharedPreferences();

        msto.setHash(Utils.getHashSubscription(idDevice));
        if (subscription.getIdMatch() != null) {
            msto.setIdMatch(subscription.getIdMatch());
        }

        msto.setIdSML(com.ralririo.goles.commons.constants.Subscription.SML.DEFAULT_IDSML);

        msto.setIdAllEvents(subscription.getIdAllEvents());
        msto.setNegation(subscription.getNegation());

        msto.setIdTeam(null);

        // The requester carries both the device id and the profile player id from the
        // application's preferences.
        msto.setRequester(new Requester(idDevice, profilePlayerID)); // Enviar idDevice también

        // Without a match id no request is sent and nothing changes.
        if (subscription.getIdMatch() != null) {
            new UpdateCurrentSubscription(msto, this).execute();
        }
    }

    /**
     * The network call runs in doInBackground and the database write in onPostExecute on the UI
     * thread. A null result or a non-null errorCode leaves the local data as it was, and the bell
     * is not redrawn here.
     */
    public class UpdateCurrentSubscription extends AsyncTask<Void, Void, Void> {

        ManageSubscriptionTO mSubscription;
        ManageSubscriptionResultTO mResultSubscription;
        Context context;

        public UpdateCurrentSubscription(ManageSubscriptionTO msto, Context context) {
            this.mSubscription = msto;
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            mResultSubscription = teamsAppService.addSubscription(mSubscription);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (mResultSubscription != null) {

                if (mResultSubscription.errorCode == null) {
                    DataBaseManager.createAndInsertMatchSubscription(mResultSubscription, Utils.getIdDevice(context));// Update local Database
                }
            }
        }
    }
    // endregion

    // region Dialog and menu
    private void showBellDialog() {
        String[] options = context.getResources().getStringArray(R.array.match_notifications);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(context.getString(R.string.notificaciones));
        // Preselects the stored level, which OK sends unless the user taps another entry.
        selectedNotificationOption = currentSubscription();
        // Tapping an entry only records its index; the change is sent only when OK is pressed.
        builder.setSingleChoiceItems(options, selectedNotificationOption, (dialog, item) -> selectedNotificationOption = item);
        builder.setPositiveButton(android.R.string.ok, (dialog, id) -> {
            onNotificationSelector(selectedNotificationOption);
            dialog.dismiss();
        });
        builder.create().show();
    }

    /**
     * Maps the stored match subscription to a dialog index: the all value gives ALL, the basics
     * value gives BASICS, and anything else, including no subscription or a negated one, gives
     * NONE.
     */
    private int currentSubscription() {
        Subscription subscription = DataBaseManager.getSubscriptionsByIdMatch(mMatch.getId());
        if (subscription != null) {
            if (subscription.getIdAllEvents().equals(Utils.getIdAllEventsAll())) {
                return ALL;
            } else if (subscription.getIdAllEvents().equals(Utils.getIdAllEventsBasics())) {
                return BASICS;
            }
        }
        return NONE;
    }
    // endregion

    private void openGoalVideo(ConfigMatchAdapter2.MatchEventGoalsItem item) {
        // The player text must have at least seven characters; those are dropped, then "(p)" and
        // "(pp)" are removed before the name is passed to the video screen.
        String playerName = item.player.substring(7)
                .replace("(p)", "")
                .replace("(pp)", "");
        // The match date is passed in milliseconds together with the title, the player name and
        // the goal's result.
        Intent intent = VideoGoalActivity.Companion.videoGoalInstance(this, nomMatch, playerName, item.result, mMatch.getDateMatch().getTime());
        startActivity(intent);
    }

    private void openHighlightVideo() {
        // Reports the video start to Firebase with this screen as the source before the video
        // screen opens.
        firebaseUtils.reportStartVideoGoalEvent("MATCH_DETAIL");
        String scorer = mMatch.getScoreLocal() + "-" + mMatch.getScoreVisitor();
        Intent intent = VideoGoalActivity.Companion.videoHighlightInstance(this, nomMatch, scorer, true);
        startActivity(intent);
    }

    private String getCurrentStateOfTheMatch() {
        // The first event in list order that matches any period id decides the label, so the list
        // order matters more than the id. For example, [first half, half time] gives "first half".
        // An empty list or no match gives an empty string, which leaves only the time in the
        // header.
        for (EventOfMatch eventOfMatch : remoteMatchEvents) {
            if (eventOfMatch.getIdEvent().equals(PENALTY_TIME_ID)) {
                return getString(R.string.penaltys);
            } else if (eventOfMatch.getIdEvent().equals(EXTRA_TIME_ID)) {
                return getString(R.string.extra_time);
            } else if (eventOfMatch.getIdEvent().equals(HALF_TIME_ID)) {
                return getString(R.string.halfTimeInterval);
            } else if (eventOfMatch.getIdEvent().equals(SECOND_HALF_ID)) {
                return getString(R.string.second_half);
            } else if (eventOfMatch.getIdEvent().equals(FIRST_HALF_ID)) {
                return getString(R.string.first_half);
            }
        }

        return "";
    }

    private void askForMatchPrediction(final Match match) {
        // The rows of this updateUI. A later updateUI makes new rows and its own lookup, which
        // draws them, so this lookup then adds nothing.
        final ArrayList<Object> rows = data;
        // On success the count of available predictions is fetched next; on error the list is
        // drawn without prediction rows.
        predictionRepository.getLocalPrediction(codMatch.toString(), new RepositoryCallback<PredictionModel, String>() {
            @Override
            public void onSuccess(PredictionModel result) {
                MatchDetailActivity.this.matchPrediction = result;
                MatchDetailActivity.this.askForAvailablePredictions(match, rows);
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> { if (rows == data) drawListView(); });
            }
        });
    }

    private void askForAvailablePredictions(final Match match, final ArrayList<Object> rows) {
        userRepository.getUserPredictionsCount(new RepositoryCallback<Pair<Integer, Integer>, Exception>() {
            @Override
            public void onSuccess(Pair<Integer, Integer> result) {
                // Only the first value of the pair is used as the number of predictions still
                // available.
                MatchDetailActivity.this.availablePredictions = result.component1();
                // Adding rows is posted to the UI thread and skipped when a newer updateUI has
                // replaced data.
                runOnUiThread(() -> { if (rows == data) setupPrediction(MatchDetailActivity.this.matchPrediction, match, MatchDetailActivity.this.availablePredictions); });
            }

            @Override
            public void onError(Exception error) {
                // Draws without prediction rows, again only for the latest data list.
                if (rows == data) drawListView();
            }
        });
    }

    private void setupPrediction(PredictionModel prediction, Match match, int availablePredictions) {
        PredictionItemManager predictionItemManager = new PredictionItemManager(this, prediction, match, availablePredictions);
        DuelItemManager duelItemManager = new DuelItemManager(this, prediction, match);
        // The prediction and duel rows go to positions 0 and 1, above the header, before
        // drawListView appends the info rows.
        data.add(0, predictionItemManager.getPredictionItem());
        data.add(1, duelItemManager.getDuelItem());
        drawListView();
    }

    private void onPredictionPressed() {
        boolean mayShowAdsForPrediction = mayShowAdsForPrediction();
        openPredictionScreen(mayShowAdsForPrediction);
    }

    /**
     * Ads are offered only when the user still has predictions, none exists for this match, and
     * the match falls in the current week.
     */
    private boolean mayShowAdsForPrediction() {
        return availablePredictions > 0
                && matchPrediction == null
                && Utils.datesAreInTheSameWeek(new Date(), mMatch.getDateMatch());
    }

    private void openPredictionScreen(boolean shouldShowAds) {
        Intent intent = PredictionActivity.Companion.getIntentWithOrWithoutAds(this, mMatch.getId(), shouldShowAds);
        startActivity(intent);
    }

    private void openPredictionScreenWithRewardedAd() {
        Intent intent = PredictionActivity.Companion.getIntentWithRewardedAd(this, mMatch.getId());
        startActivity(intent);
    }

    private void onCreateDuelPressed() {
        // A duel needs an existing prediction for this match; without one the tap does nothing.
        if (matchPrediction != null) {
            Intent createDuelIntent = CreateDuelActivity.Companion.getIntent(this, mMatch.getId(), matchPrediction.getIdPrediction());
            startActivity(createDuelIntent);
        }
    }

    private void checkAppReview(Activity context) {
        final Activity activity = context;
        appSettingsRepository.getVersionForInAppReview(new RepositoryCallback<String, Exception>() {
            @Override
            public void onSuccess(String result) {
                // The review view is shown only when the remote version equals the installed app
                // version; errors and null results show nothing.
                if (result != null) {
                    runOnUiThread(() -> {
                        if (Utils.getAppVersion(activity).equals(result)) {
                            reviewProvider.showReviewView(activity, result);
                        }
                    });
                }
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    private void tryToLoadInterstitialAd() {
        appSettingsRepository.getInterstitialAdsFrequency(new RepositoryCallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer result) {
                runOnUiThread(() -> {
                    // Passes the range 1 to 10 and the remote frequency to the manager. On error
                    // nothing is configured and no interstitial is loaded from here.
                    randomInterstitialManager.setDefaultRandomFromNumber(START_RANDOM_NUMBER);
                    randomInterstitialManager.setDefaultRandomUntilNumber(10);
                    randomInterstitialManager.setDefaultRandomRightNumber(result);
                    // Once an ad is loaded it is shown at once through showAd.
                    randomInterstitialManager.addActionWhenAdIsLoaded(() -> showAd());
                    randomInterstitialManager.loadAdsIfIsPossible(() -> {
                        return Unit.INSTANCE;
                    });
                });
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    /**
     * Returns Unit so it fits the Kotlin function type that addActionWhenAdIsLoaded expects.
     */
    public Unit showAd() {
        randomInterstitialManager.showAd();
        return Unit.INSTANCE;
    }

    @Subscribe
    public void gotSubscriptions(GetSubscriptionEvent event) {
    }
}
