/*
 * Shows the matches of one fixture, read from the local database, as a list with a native ad
 * header and a footer, and lets the user change match notification settings. onCreate injects the
 * prediction repository and reads the fixture arguments. Each onResume, or each fixtures event
 * while registered on the bus, starts a worker thread. That thread runs doMainTasks to build the
 * item list, and a Handler posts the list back to updateUIFromDB, which rebuilds the adapter. A
 * long press opens a dialog whose choice becomes a Subscription. An AsyncTask sends it to the
 * teams service, stores the result in the database and refreshes that one row.
 */
package com.drabelio.android.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.NativeAdLayout;
import com.ralririo.goles.rackservices.to.Requester;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.callback.event.GetDatasFixturesEvent;
import com.drabelio.android.dao.CampaignMessage;
import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dao.Match;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.repository.RepositoryCallback;
import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.ui.activity.MatchDetailActivity;
import com.drabelio.android.ui.adapter.MarcadorJornadaAdapter;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.FirebaseUtils;
import com.drabelio.android.utils.FirebaseUtilsReporter;
import com.drabelio.android.utils.HtmlLinkExtractor;
import com.drabelio.android.utils.Utils;
import com.drabelio.android.utils.ads.AdsCallback;
import com.drabelio.android.utils.ads.FacebookNativeLandingAdProvider;
import com.drabelio.android.utils.ads.admob.AdMobNativeAdsProvider;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.otto.Subscribe;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;

/**
 * Implements AdsCallback so the ad provider can call removeAds on this fragment.
 */
public final class JornadaPageFragment extends Fragment implements AdsCallback {

    /**
     * These codes do two jobs: they are the subscription state stored in each match item, and they
     * are the selection codes used by the bell dialog, where SUBSCRIPTION_STATUS_SILENCE stands
     * for the "all events" choice.
     */
    public static final int SUBSCRIPTION_STATUS_NO = 0;
    public static final int SUBSCRIPTION_STATUS_YES = 1;
    public static final int SUBSCRIPTION_STATUS_SILENCE = 2;
    public static final int TEAM_SUBSCRIPTION_STATUS_YES = 3;

    private static final long DEFAULT_LEAGUE = 1L;
    private static final String FIXTURE_KEY = "ID_FIXTURE";
    private static final String FRAGMENT_FIXTURE_POSITION = "EXTRA_NEEDS_REFRESH_LISTENER";
    private static final String FIXTURE_NAME = "FIXTURE_NAME";
    public volatile boolean isFirstTime = false;
    public ListView matchesListView;
    String classifLocal;
    String classifVisitor;
    List<CampaignMessage> cms;
    /**
     * Snapshot of the items behind the current adapter. List positions include the ad header, so
     * click handlers subtract the header count before they index into it.
     */
    protected MarcadorJornadaAdapter.MarcadorItem[] data;
    private Long fixtureId;
    /**
     * Stays -1 until onCreate reads the arguments. It is used as the screen key for the campaign
     * lookup, and the ad header is removed only when it is 1.
     */
    private int fragmentPosition = -1;
    private String fixtureName;
    private String fixturePhase;
    private MarcadorJornadaAdapter.MarcadorJornadaItemAdapter matchesListAdapter;
    private ProgressBar matchesLoadingProgress;
    private TeamsAppService teamsAppService;
    private FirebaseUtils firebaseUtils;
    private View progressView;
    private int selectedPosition;
    private AdMobNativeAdsProvider adMobNativeAdsProvider;
    private FacebookNativeLandingAdProvider facebookNativeLandingAdProvider;
    private View nativeAdLayout;

    private NativeAdLayout adsContainer;
    // Translated Strings
    private String suspended;
    private String end;
    private String penalties;
    private String extraTime;
    private String halftime;

    private RobotoTextView noMatchesTV;

    /**
     * League id of the application, read in onCreate when a context is available.
     */
    private long currentMode = 0L;

    @Inject
    PredictionRepository predictionRepository;
    /**
     * Prediction values keyed by the match id as a string. getMarcadorMatchItemByMatch reads them
     * with get, so a match with no entry gets null.
     */
    HashMap<String, Integer> predictions = new HashMap<>();


    /**
     * Values go into the arguments Bundle rather than fields, so onCreate can read them back when
     * the framework recreates the fragment.
     */
    public static JornadaPageFragment newInstance(long idFixture, int fragmentPosition, String name) {
        JornadaPageFragment fragmentFirst = new JornadaPageFragment();
        Bundle args = new Bundle();
        args.putLong(FIXTURE_KEY, idFixture);
        args.putInt(FRAGMENT_FIXTURE_POSITION, fragmentPosition);
        args.putString(FIXTURE_NAME, name);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getContext() != null) {
            // Injection happens here, before onResume calls getPredictions, which needs
            // predictionRepository.
            GolesApplication.get(getContext()).getObjectGraph().inject(this);
            currentMode = GolesApplication.get(getContext()).getLeagueId();
        }

        if (getArguments() != null) {
            fixtureId = getArguments().getLong(FIXTURE_KEY);
            fragmentPosition = getArguments().getInt(FRAGMENT_FIXTURE_POSITION);
            fixtureName = getArguments().getString(FIXTURE_NAME);
        }



        // Labels are cached as fields so that getMarcadorMatchItemByMatch, which also runs on the
        // worker thread, reads plain strings. This requires an attached activity when onCreate
        // runs.
        suspended = getActivity().getApplicationContext().getResources().getString(R.string.match_status_suspended);
        end = getActivity().getApplicationContext().getString(R.string.match_status_end);
        halftime = getActivity().getApplicationContext().getString(R.string.match_status_halftime);
        extraTime = getActivity().getApplicationContext().getString(R.string.match_status_extratime);
        penalties = getActivity().getApplicationContext().getResources().getString(R.string.match_status_penalties);
        teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");

        // The database must be ready before the loader thread and the dialog code query
        // DataBaseManager.
        DataBaseManager.initializeDataBase(getContext());
        firebaseUtils = new FirebaseUtilsReporter(getContext());

    }

    /**
     * Checks only that a state is present. The case 1 branch that calls it has already unboxed the
     * state, so it is true there.
     */
    private boolean isMatchCurrentlyPlaying(Match mi2) {
        return mi2.getMatchState() != null;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle savedInstanceState) {
        // A throwaway RelativeLayout is passed as the parent so the layout's root params resolve,
        // and attach is false so the view is not added to it.
        ViewGroup rootView = new RelativeLayout(getActivity().getApplicationContext());
        return inflater.inflate(R.layout.jornada_page_layout, rootView, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
    }

    /**
     * Each call starts a new thread. onResume and bus events can each start one, so loads may
     * overlap, and each posts its own result to the UI.
     */
    public void startRetrievingData() {
        Thread thread = new Thread(retrieveDataFromDBThread());
        thread.start();
    }

    /**
     * Only runs with a context. The fragment registers itself as the callback so the provider can
     * reach removeAds.
     */
    private void setupAds(UnifiedNativeAdView adsContainer) {
        if (getContext() != null) {
            adMobNativeAdsProvider = new AdMobNativeAdsProvider("ca-app-pub-0000000000000000/0000000000", getContext(), adsContainer);
            adMobNativeAdsProvider.setAdsCallback(this);
            adMobNativeAdsProvider.loadAd();
        }
    }

    @Override
    public void removeAds() {
        // The header is removed only on the fragment at position 1, and only once the ad view and
        // the list exist.
        if (nativeAdLayout != null && matchesListView != null && fragmentPosition == 1) {
            matchesListView.removeHeaderView(nativeAdLayout);
        }
    }

    public Runnable retrieveDataFromDBThread() {
        // The Handler binds to the looper of the thread that calls startRetrievingData. It is
        // created there, before the worker starts, so results are posted back to that thread.
        final Handler handler = new Handler();
        return new Runnable() {
            // Left null and passed on to doMainTasks, which does not read it.
            Long idC;
            // A new list per Runnable, so each load fills its own list.
            List<MarcadorJornadaAdapter.MarcadorItem> auxData = new ArrayList<>();

            @Override
            public void run() {

                List<MarcadorJornadaAdapter.MarcadorItem> listMarcador = doMainTasks(fragmentPosition, auxData, idC);

                handler.post(onPostExecute(listMarcador));
            }
        };
    }

    /**
     * The isAdded check drops results that arrive after the fragment is detached. A null list,
     * meaning a missing fixture or a detach during the build, leaves the screen as it was.
     */
    public Runnable onPostExecute(final List<MarcadorJornadaAdapter.MarcadorItem> listMarcador) {
        return new Runnable() {
            public void run() {
                if (isAdded()) {
                    if (listMarcador != null) {
                        updateUIFromDB(listMarcador);
                    }
                }
            }
        };
    }

    /**
     * Builds the rows in this order: an optional campaign banner for this screen, the fixture
     * header, one row per match, and then an optional bell row. Example: three matches with states
     * 0, 1 and 3 give totalActiveMatches 2, so a bell row with 2 is appended. It runs off the main
     * thread and returns null if the fixture is missing or if the fragment detaches partway
     * through.
     */
    private List<MarcadorJornadaAdapter.MarcadorItem> doMainTasks(int fragmentPosition, List<MarcadorJornadaAdapter.MarcadorItem> data, Long idC) {
        CampaignMessage cm = DataBaseManager.getCampaignMessageByScreen(fragmentPosition);
        int totalActiveMatches = 0;
        Fixture f = DataBaseManager.getFixtureByIdFixture(fixtureId);
        if (f == null) {
            return null;
        }
        List<Match> m = DataBaseManager.getMatchesByIdFixture(f.getId());
        // fixturePhase is written on the worker thread and read later by openMatchDetail when it
        // builds the intent extras.
        fixturePhase = f.getName();

        if (cm != null) {
            String formatedHtmlCampaignString = extractCampaignHtmlText(cm.getMessage(), cm.getMessageExt());
            data.add(new MarcadorJornadaAdapter.MarcadorCampaignItem(formatedHtmlCampaignString));
        }

        data.add(new MarcadorJornadaAdapter.MarcadorJornadaItem(fixturePhase));

        for (Match m2 : m) {
            // Only states 0 (pending) and 1 (playing) count as active. Finished and suspended
            // matches do not.
            if (m2.getMatchState().equals(1) || m2.getMatchState().equals(0)) {
                totalActiveMatches++;
            }
            // Building a row needs the activity, so the build is abandoned as soon as the fragment
            // is detached.
            if (isAdded()) {
                data.add(getMarcadorMatchItemByMatch(m2, getActivity()));
            } else {
                return null;
            }
        }

        // The bell row is added only when at least one match is pending or playing.
        if(totalActiveMatches != 0) {
            data.add(new MarcadorJornadaAdapter.MarcadorCampanitaItem(totalActiveMatches));
        }
        return data;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
    }

    private void findViews(View view) {
        adsContainer = view.findViewById(com.developer.shootrtvsdk.R.id.adContainer);
        matchesListView = (ListView) view.findViewById(R.id.matchesListView);
        matchesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The ad header shifts every list position. With one header, a tap at position 3
                // maps to data[2]. The footer was added as non-selectable, so it does not reach
                // this handler.
                position = position - matchesListView.getHeaderViewsCount();
                // The title is built for every row type, but only match rows use it, to open the
                // detail screen.
                String title = data[position].mainTitle + "-" + data[position].subTitle;
                Long idMatch = data[position].id;
                if (data[position] instanceof MarcadorJornadaAdapter.MarcadorMatchItem) {
                    openMatchDetail(data[position], title, idMatch);
                }
            }
        });

        matchesListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Same header offset as the click handler.
                position = position - matchesListView.getHeaderViewsCount();
                if (data[position] instanceof MarcadorJornadaAdapter.MarcadorMatchItem) {
                    MarcadorJornadaAdapter.MarcadorMatchItem match = (MarcadorJornadaAdapter.MarcadorMatchItem) data[position];
                    // The long press is reported for every match, but the dialog opens only for
                    // matches not in state 3 (finished).
                    sendMatchLongClickReport(match.getMatch());
                    if (!match.getMatch().getMatchState().equals(3)) {
                        showBellDialog(match);
                    }
                }
                return true;
            }
        });

        matchesListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (matchesListView != null && matchesListView.getChildCount() > 0) {

                    // check if the first item of the list is visible
                    boolean firstItemVisible = matchesListView.getFirstVisiblePosition() == 0;
                    boolean topOfFirstItemVisible = matchesListView.getChildAt(0).getTop() == 0;
                }

            }

            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }
        });

        // A null context makes getContext().getSystemService throw. The catch then leaves the list
        // without its footer and ad header.
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footer = inflater.inflate(R.layout.footer_layout, matchesListView, false);
            // Footer and header are added here, before updateUIFromDB sets any adapter. Both are
            // non-selectable, so taps on them are not treated as rows.
            matchesListView.addFooterView(footer, null, false);

            LayoutInflater inflaterAd = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            nativeAdLayout = inflaterAd.inflate(R.layout.admob_native_ad_layout, matchesListView, false);
            setupAds((UnifiedNativeAdView) nativeAdLayout);
            matchesListView.addHeaderView(nativeAdLayout, null, false);

        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
        }

        matchesLoadingProgress = (ProgressBar) view.findViewById(R.id.matchesLoadingProgress);
        noMatchesTV = (RobotoTextView) view.findViewById(R.id.emptyTV);
    }


    /**
     * Reports the click, then starts the detail screen with the match title, the id and the
     * fixture name and phase taken from this fragment.
     */
    private void openMatchDetail(MarcadorJornadaAdapter.MarcadorItem matchItem, String title, Long idMatch) {
        Intent intent = new Intent(getActivity().getApplicationContext(), MatchDetailActivity.class);
        sendMatchClickReport(((MarcadorJornadaAdapter.MarcadorMatchItem) matchItem).getMatch());
        String iconVisitante = ((MarcadorJornadaAdapter.MarcadorMatchItem) matchItem).getIconVisitante();
        String iconLocal = ((MarcadorJornadaAdapter.MarcadorMatchItem) matchItem).getIconLocal();
        intent.putExtra("com.drabelio.android.name_match", title);
        intent.putExtra("com.drabelio.android.code_match", idMatch);
        intent.putExtra("FIXTURE_NAME", fixtureName);
        intent.putExtra("FIXTURE_PHASE", fixturePhase);
        if (data[0] instanceof MarcadorJornadaAdapter.MarcadorMatchItem) {
            if (!TextUtils.isEmpty(iconVisitante)) {
                intent.putExtra("com.drabelio.android.visitante.icon", iconVisitante);
            }
            if (!TextUtils.isEmpty(iconLocal)) {
                intent.putExtra("com.drabelio.android.local.icon", iconLocal);
            }
        }
        startActivity(intent);
    }

    private static String extractCampaignHtmlText(String y, String banner_text) {
        String newString;

        HtmlLinkExtractor htmlLinkExt = new HtmlLinkExtractor();
        Vector<HtmlLinkExtractor.HtmlLink> v = htmlLinkExt.grabHTMLLinks(y);

        for (HtmlLinkExtractor.HtmlLink l : v) {

            newString = l.link.replace("com.drabelio.android.campaign://"
                    + 77 + "/", "");

            if (newString.endsWith("drabelio/")) {
                String sub = newString.substring(0, newString.lastIndexOf("http"));
                newString = newString.replace(sub + "http", "fav24");
                // The closing quote is appended here because the replace below also consumes the
                // quote that follows the link in the markup.
                newString = newString + "?texto="
                        + URLEncoder.encode(banner_text) + "\"";
                y = y.replace(l.link + "\"", newString);
            }
        }
        return y;
    }

    /**
     * Copies the list into the data array and builds a new adapter on each load. doMainTasks
     * always adds the fixture header, so its lists are never empty. The empty-message branch is
     * reached only when an empty list is passed in directly.
     */
    public void updateUIFromDB(List<MarcadorJornadaAdapter.MarcadorItem> data) {

        this.data = new MarcadorJornadaAdapter.MarcadorItem[data.size()];

        if (data.size() > 0) data.toArray(this.data);

        if (this.data == null || this.data.length <= 0) {
            if (noMatchesTV != null) {
                noMatchesTV.setText(Utils.getStringForKey(getActivity().getApplicationContext(), "listfragment_emtpy"));
                noMatchesTV.setVisibility(View.VISIBLE);
            }
        } else {
            matchesListAdapter = new MarcadorJornadaAdapter.MarcadorJornadaItemAdapter(getActivity(), this.data, true);
            matchesListAdapter.addFirebaseUtils(firebaseUtils);
            matchesListView.setAdapter(matchesListAdapter);
            matchesListView.setVisibility(View.VISIBLE);
            noMatchesTV.setVisibility(View.GONE);
        }

        // The spinner is hidden and the list shown in both branches.
        matchesLoadingProgress.setVisibility(View.GONE);
        matchesListView.setVisibility(View.VISIBLE);

    }

    /**
     * Builds one display row for a match. Both teams must exist in the database and both scores
     * must be non-null, because their methods are called unconditionally. The subscription code
     * combines the match subscription with each team's subscription. The match state picks the row
     * type and time label: 2 suspended, 1 playing, 3 finished, anything else pending. It is called
     * on the loader thread and on the main thread when one row is refreshed.
     */
    public MarcadorJornadaAdapter.MarcadorMatchItem getMarcadorMatchItemByMatch(Match match, Activity mActivity) {

        int subState;
        int subscription = SUBSCRIPTION_STATUS_NO;
        String scoreLine = "";
        String previousScoreLine = null;
        String matchTimeTitle = "";
        String hassiTVss = "";
        String localTeamName;
        String visitorTeamName;
        Long scoreLocal;
        Long scoreVisitor;
        Integer idTeamWinner = match.getIdTeamWinner();
        Team tLocal = DataBaseManager.getTeamByIdTeam(match.getIdTeamLocal());
        Team tVisitor = DataBaseManager.getTeamByIdTeam(match.getIdTeamVisitor());
        Integer matchStatus = match.getMatchState();
        Integer matchSubstatus = match.getMatchSubstate();
        Long minute = match.getElapsedMinutes();
        Long idMatch;
        MarcadorJornadaAdapter.ClassifiedType isClassLocal = MarcadorJornadaAdapter.ClassifiedType.CLASSIFIED_VISITANT;

        localTeamName = tLocal.getNameShort();
        visitorTeamName = tVisitor.getNameShort();
        scoreLocal = match.getScoreLocal();
        idMatch = match.getId();
        scoreVisitor = match.getScoreVisitor();
        hassiTVss = DataBaseManager.getTVsByIdMatch(match.getId());
        // For example, scores 2 and 1 give "2-1".
        scoreLine = scoreLocal.toString().concat("-").concat(scoreVisitor.toString());
        String iconLocal = tLocal.getUrlImage();
        String iconVisitante = tVisitor.getUrlImage();

        Subscription s = DataBaseManager.getSubscriptionsByIdMatch(idMatch);

        Subscription sLocal = DataBaseManager.getSubscriptionsByIdTeam(tLocal.getId());
        Subscription sVisitor = DataBaseManager.getSubscriptionsByIdTeam(tVisitor.getId());

        // A match-level subscription takes priority. If its negation flag is 1 (the match is
        // silenced), an active team subscription yields SILENCE, or TEAM_SUBSCRIPTION_STATUS_YES
        // for a finished match. Otherwise any non-zero event set yields YES unless the match is
        // finished, which yields NO.
        if (s != null) {
            if (s.getIdMatch() != null) {

                if (s.getNegation() == 1) {
                    if (sLocal != null && !sLocal.getIdAllEvents().equals(0L)) {
                        subscription = match.getMatchState().equals(3) ? TEAM_SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_SILENCE;
                    }

                    if (sVisitor != null && !sVisitor.getIdAllEvents().equals(0L)) {
                        subscription = match.getMatchState().equals(3) ? TEAM_SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_SILENCE;
                    }

                } else {

                    if (!s.getIdAllEvents().equals(0L))
                        subscription = !match.getMatchState().equals(3) ? SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_NO;
                    if (sLocal != null && !sLocal.getIdAllEvents().equals(0L)) {
                        subscription = !match.getMatchState().equals(3) ? SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_NO;
                    }

                    if (sVisitor != null && !sVisitor.getIdAllEvents().equals(0L)) {
                        subscription = !match.getMatchState().equals(3) ? SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_NO;
                    }

                }
            }
        } else {

            if (sLocal != null && !sLocal.getIdAllEvents().equals(0L)) {
                subscription = match.getMatchState().equals(3) ? TEAM_SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_YES;
            }

            if (sVisitor != null && !sVisitor.getIdAllEvents().equals(0L)) {
                subscription = match.getMatchState().equals(3) ? TEAM_SUBSCRIPTION_STATUS_YES : SUBSCRIPTION_STATUS_YES;
            }

        }

        //compute scoreBoard in case of "second round"
        if (match.getPreviousScoreLocal() != null && match.getPreviousScoreVisitor() != null) {
            // Aggregate line for two-leg ties, built only when both previous scores exist, for
            // example "0-1". Otherwise it stays null.
            previousScoreLine = match.getPreviousScoreLocal().toString().concat("-").concat(match.getPreviousScoreVisitor().toString());
        }

        switch (matchStatus) {
            // A suspended match is shown as a FINISHED row whose label is the cached suspended
            // text.
            case 2: // suspended
                if (match.getPreviousScoreLocal() != null && match.getPreviousScoreVisitor() != null) {
                    return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.FINISHED,
                            scoreLine, suspended, iconLocal, iconVisitante, previousScoreLine, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
                }
                return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.FINISHED,
                        scoreLine, suspended, iconLocal, iconVisitante, previousScoreLine, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
            case 1: // playing now
                if (isMatchCurrentlyPlaying(match)) {
                    // With no substate the time label stays empty.
                    if (matchSubstatus != null) {
                        subState = matchSubstatus;
                        switch (subState) {
                            case 2: // extra time
                                // The extra-time label needs a non-null elapsed minute.
                                matchTimeTitle = extraTime + " " + (Utils.formatMatchTime(mActivity.getApplicationContext(), minute.toString()));

                                break;
                            case 1: // half time
                                matchTimeTitle = halftime;
                                break;
                            case 3: // penalties
                                matchTimeTitle = penalties;
                                break;
                            default:
                                // Without an activity, the formatter overload that takes no
                                // context is used.
                                if (mActivity != null) {
                                    matchTimeTitle = match.getElapsedMinutes() != null ? Utils.formatMatchTime(mActivity, minute.toString()) : "";
                                } else {
                                    matchTimeTitle = Utils.formatMatchTime(minute.toString());
                                }
                                break;
                        }
                    }
                    if (previousScoreLine != null) {
                        return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.PLAYING_NOW,
                                scoreLine, matchTimeTitle, iconLocal, iconVisitante, previousScoreLine, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
                    }
                    return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.PLAYING_NOW,
                            scoreLine, matchTimeTitle, iconLocal, iconVisitante, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
                }
                break;
            case 3: // finished
                if (idTeamWinner != null) {
                    // Team ids are compared as ints. A winner equal to the visitor marks the
                    // visitor as classified. Any other winner id marks the local team.
                    isClassLocal = idTeamWinner.intValue() == tVisitor.getId().intValue() ? MarcadorJornadaAdapter.ClassifiedType.CLASSIFIED_VISITANT : MarcadorJornadaAdapter.ClassifiedType.CLASSIFIED_LOCAL;
                    MarcadorJornadaAdapter.ClassifiedType classifType = isClassLocal;
                    if (match.getPreviousScoreLocal() != null) {
                        return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.FINISHED,
                                scoreLine, end, iconLocal, iconVisitante, previousScoreLine, isClassLocal, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
                    }
                    return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.FINISHED,
                            scoreLine, end, iconLocal, iconVisitante, "", isClassLocal, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
                }
                return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.FINISHED,
                        scoreLine, end, iconLocal, iconVisitante, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));

            // Pending rows put the televised-channels text where the score would go, and the
            // formatted kickoff date in the label slot.
            default: // pending
                if (match.getPreviousScoreLocal() != null) {
                    return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.PENDING,
                            hassiTVss, Utils.formatMatchDate2(mActivity.getApplicationContext(), match.getDateMatch(), match.getIsDateMatchNotConfirmed()), iconLocal, iconVisitante, scoreLine, previousScoreLine, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
                }
                return new MarcadorJornadaAdapter.MarcadorMatchItem(match, localTeamName, visitorTeamName, idMatch, MarcadorJornadaAdapter.MatchType.PENDING,
                        hassiTVss, Utils.formatMatchDate2(mActivity.getApplicationContext(), match.getDateMatch(), match.getIsDateMatchNotConfirmed()), iconLocal, iconVisitante, subscription, classifLocal, classifVisitor, predictions.get(idMatch.toString()));
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The load started below reads the predictions map. Whether fresh values are in it depends
        // on when the repository calls back.
        getPredictions();

        // Registration is paired with the unregister in onPause, so bus events reach the fragment
        // only while it is resumed.
        BusProvider.getEventBus().register(this);
        startRetrievingData();
        if (adMobNativeAdsProvider != null) {
            adMobNativeAdsProvider.onResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getEventBus().unregister(this);

        if (adMobNativeAdsProvider != null) {
            adMobNativeAdsProvider.onPause();
        }
    }

    /**
     * Bus subscriber that reloads the list whenever a fixtures event is posted while the fragment
     * is registered.
     */
    @Subscribe
    public void UpdateFixtures(GetDatasFixturesEvent datas) {
        startRetrievingData();
    }

    /**
     * Builds the dialog from a LinkedHashMap of label to selection code, so the tapped index maps
     * back to its code in insertion order. If a team subscription is active, the first item
     * toggles silence. Otherwise, if the match already has a basic or all subscription, it offers
     * "none". "Basic" and "all" are always offered. Example: no team subscription and a basic
     * match subscription give the items none, basic, all, and tapping index 0 sends NO. The labels
     * must be distinct strings, because equal keys would merge into one entry.
     */
    private void showBellDialog(MarcadorJornadaAdapter.MarcadorMatchItem matchItem) {
        final List<String> listItems2;
        Subscription susMatchTeam1 = DataBaseManager.getSubscriptionsByIdTeam(matchItem.getMatch().getIdTeamLocal());
        Subscription susMatchTeam2 = DataBaseManager.getSubscriptionsByIdTeam(matchItem.getMatch().getIdTeamVisitor());

        boolean hasSomeSubscriptions = hasSomeSubscriptions(susMatchTeam1, susMatchTeam2);

        final Map<String, Integer> map = new LinkedHashMap<>();

        if (hasSomeSubscriptions) {
            if (matchItem.subscription == SUBSCRIPTION_STATUS_SILENCE) {
                map.put(getString(R.string.undo_silence), SUBSCRIPTION_STATUS_YES);
            } else {
                map.put(getString(R.string.silence), SUBSCRIPTION_STATUS_NO);
            }
        } else if (currentSubscription(matchItem.getMatch().getId()) != SUBSCRIPTION_STATUS_NO) {
            map.put(getString(R.string.none), SUBSCRIPTION_STATUS_NO);
        }

        map.put(getString(R.string.basic), SUBSCRIPTION_STATUS_YES);
        map.put(getString(R.string.all), SUBSCRIPTION_STATUS_SILENCE);
        listItems2 = new ArrayList<>(map.keySet());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.notificaciones) + " del " + matchItem.mainTitle + "-" + matchItem.subTitle);
        builder.setItems(listItems2.toArray(new CharSequence[0]), (dialog, which) -> onNotificationSelector(matchItem.getMatch(), map.get(listItems2.get(which)),
                hasSomeSubscriptions, listItems2.get(which)));
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Starts from an empty match subscription: event set 0 and negation 0, with the device id from
     * preferences or -1 when none is stored. NO with an active team subscription sets negation 1,
     * which silences this match only. NO without one leaves the zeros in place. YES and SILENCE
     * load the basic and full event sets.
     */
    public void onNotificationSelector(Match match,
                                       int selection, boolean hasSomeSubscriptions, String choosenOption) {

        Subscription susMatch = new Subscription();
        Long idDevice = PreferenceManager.getDefaultSharedPreferences(getContext()).getLong("com.drabelio.android.id_device", -1);
        susMatch.setIdDevice(idDevice);
        susMatch.setIdMatch(match.getId());
        susMatch.setIdSML(com.ralririo.goles.commons.constants.Subscription.SML.DEFAULT_IDSML);
        susMatch.setIdTeam(null);
        susMatch.setNegation(0);
        susMatch.setIdAllEvents(0L);

        switch (selection) {
            case SUBSCRIPTION_STATUS_NO://None / silence
                if (hasSomeSubscriptions) {
                    susMatch.setIdAllEvents(0L);
                    susMatch.setNegation(1);
                }
                break;
            case SUBSCRIPTION_STATUS_YES://Basic
                susMatch.setIdAllEvents(Utils.getIdAllEventsBasics());
                susMatch.setNegation(0);

                break;
            case SUBSCRIPTION_STATUS_SILENCE://All
                susMatch.setNegation(0);
                susMatch.setIdAllEvents(Utils.getIdAllEventsAll());
                break;
        }

        startUpdateSubscriptionTask(susMatch, match, choosenOption);
    }

    /**
     * True when either team subscription exists with a non-zero event set.
     */
    private boolean hasSomeSubscriptions(Subscription susMatchTeam1, Subscription susMatchTeam2) {
        return ((susMatchTeam1 != null && !susMatchTeam1.getIdAllEvents().equals(0L)) || (susMatchTeam2 != null && !susMatchTeam2.getIdAllEvents().equals(0L)));
    }

    /**
     * Maps the stored match event set to a dialog code. A full set gives SILENCE and a basic set
     * gives YES. A missing subscription or any other set gives NO.
     */
    private int currentSubscription(long matchId) {
        int currentPosition = SUBSCRIPTION_STATUS_NO;
        Subscription currentSubscription = DataBaseManager.getSubscriptionsByIdMatch(matchId);

        if (currentSubscription != null) {
            if (currentSubscription.getIdAllEvents().equals(Utils.getIdAllEventsAll())) {
                currentPosition = SUBSCRIPTION_STATUS_SILENCE;
            } else if (currentSubscription.getIdAllEvents().equals(Utils.getIdAllEventsBasics())) {
                currentPosition = SUBSCRIPTION_STATUS_YES;
            }
        }

        return currentPosition;
    }

    private void startUpdateSubscriptionTask(Subscription susMatch, Match match, String choosenOption) {
        ManageSubscriptionTO mManageSub = new ManageSubscriptionTO();

        Long deviceId = susMatch.getIdDevice();
        // The request hash is derived from the device id, and the requester is built from the same
        // id.
        mManageSub.setHash(com.drabelio.android.utils.Utils.getHashSubscription(deviceId));

        if (susMatch.getIdMatch() != null) {
            mManageSub.setIdMatch(susMatch.getIdMatch());
        }

        mManageSub.setIdSML(com.ralririo.goles.commons.constants.Subscription.SML.DEFAULT_IDSML);
        mManageSub.setIdAllEvents(susMatch.getIdAllEvents());
        mManageSub.setNegation(susMatch.getNegation());
        mManageSub.setRequester(new Requester(deviceId, -1L));
        mManageSub.setIdTeam(null);

        // The task runs only when the subscription carries a match id.
        if (susMatch.getIdMatch() != null) {
            new UpdateCurrentSubscription(mManageSub, getContext(), match, choosenOption).execute();
        }
    }

    /**
     * Picks the snackbar text by comparing the chosen label with the dialog's resource strings.
     * "Silence" and "none" share one message, and any unmatched label shows nothing.
     */
    private void showNotificationFeedback(String choosenOption) {
        String snackbarText = null;

        if (choosenOption.equals(getString(R.string.undo_silence))) {
            snackbarText = getString(R.string.undo_silence_feedback);
        } else if (choosenOption.equals(getString(R.string.silence)) || choosenOption.equals(getString(R.string.none))) {
            snackbarText = getString(R.string.none_feedback);
        } else if (choosenOption.equals(getString(R.string.basic))) {
            snackbarText = getString(R.string.basic_feedback);
        } else if (choosenOption.equals(getString(R.string.all))) {
            snackbarText = getString(R.string.all_feedback);
        }

        if (snackbarText != null) {
            Snackbar.make(getActivity().findViewById(android.R.id.content), snackbarText, Snackbar.LENGTH_LONG).show();
        }
    }

    private void sendMatchClickReport(Match match) {
        String matchState = getMatchState(match);
        firebaseUtils.reportMatchClickedEvent(matchState);
    }

    private void sendMatchLongClickReport(Match match) {
        String matchState = getMatchState(match);
        firebaseUtils.reportMatchLongClickedEvent(matchState);
    }

    /**
     * Converts the state code to the label sent with click reports. Codes other than 3, 1 and 0
     * give "OTHER".
     */
    private String getMatchState(Match match) {
        String matchState = "OTHER";
        if (match.getMatchState().equals(3)) {
            matchState = "FINISHED";
        } else if (match.getMatchState().equals(1)) {
            matchState = "PLAYING";
        } else if (match.getMatchState().equals(0)) {
            matchState = "NOT_STARTED";
        } else if (match.getMatchState().equals(1)) {
            matchState = "BREAK";
        }
        return matchState;
    }

    /**
     * On success the map is cleared and refilled, so it holds exactly the repository's latest
     * result. On error the previous contents are kept.
     */
    private void getPredictions() {
        predictionRepository.getLocalPredictionsWithState(new RepositoryCallback<Map<String, Integer>, String>() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(Map<String, Integer> result) {
                predictions.clear();
                predictions.putAll(result);
            }
        });
    }

    /**
     * Sends a subscription change on a background thread. Back on the main thread, a result with
     * no error code is stored in the database even if the fragment has been detached. Only when
     * the fragment is still attached is the row rebuilt from the database and swapped into the
     * adapter, followed by the feedback snackbar.
     */
    private class UpdateCurrentSubscription extends AsyncTask<Void, Void, Void> {

        ManageSubscriptionTO mSubscription;
        ManageSubscriptionResultTO mResultSubscription;
        Context context;
        Match match;
        String choosenOption;

        public UpdateCurrentSubscription(ManageSubscriptionTO mSubscription, Context context, Match match, String choosenOption) {
            this.mSubscription = mSubscription;
            this.context = context;
            this.match = match;
            this.choosenOption = choosenOption;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mResultSubscription = teamsAppService.addSubscription(mSubscription);
            return null;
        }

        @Override
        protected void onPostExecute(final Void response) {
            super.onPostExecute(response);
            if (mResultSubscription != null && mResultSubscription.errorCode == null) {
                DataBaseManager.createAndInsertMatchSubscription(mResultSubscription, com.drabelio.android.utils.Utils.getIdDevice(context));
                if (!isAdded() || getActivity() == null) {
                    return;
                }
                // The adapter is expected to exist here, since it is created by the first
                // successful load in updateUIFromDB.
                matchesListAdapter.refreshItem(getMarcadorMatchItemByMatch(match, getActivity()));
                showNotificationFeedback(choosenOption);
            }
        }
    }


}
