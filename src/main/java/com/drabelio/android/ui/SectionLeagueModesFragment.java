/*
 * Base fragment for sections that can switch between league modes. onCreate reads the stored
 * league id and starts a background task that fetches the leagues, saves each one as a Mode in the
 * local database, takes the current league's localized name as the subtitle, and makes the
 * choose-mode menu item open a single-choice dialog. Choosing a row in the dialog stores the new
 * id in this fragment and in the application object, updates the subtitle and calls the subclass
 * hook onLeagueChanged. The subtitle is cleared whenever the current league id is 1.
 */
package com.drabelio.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralririo.goles.rackservices.to.MultilangMessageTO;
import com.ralririo.goles.rackservices.to.teams.LeagueTO;
import com.ralririo.goles.rackservices.to.teams.LeaguesResultTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dao.Mode;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.view.SelectLeagueModeDialog2;
import com.drabelio.android.utils.Utils;

import java.util.List;

public abstract class SectionLeagueModesFragment extends SectionFragment implements SelectLeagueModeDialog2.OnLeagueModeDialogItemSelectedListener2 {

    /**
     * Fallback league id, used when no activity or stored id is available; when it is the current
     * league, the subtitle is hidden.
     */
    private static final long SPANISH_PRIMERA_MODE_LEAGUE_ID = 1;
    /**
     * Null or empty means no subtitle is shown.
     */
    private String currentModeTitle = null;
    protected TeamsAppService teamsAppService;
    private LeaguesResultTO leaguesTO;
    protected MenuItem chooseModeItem;
    private int leagueSelected = 0;
    private Activity mActivity;
    /**
     * Static, so it holds the swipe layout of whichever instance last ran findViews.
     */
    public static SwipeRefreshLayout mSwipeLayout;
    /**
     * Passed to the dialog by showModeList and read by dbHasModes; the background task passes a
     * fresh list from the database instead.
     */
    List<Mode> modes;
    /**
     * Nullable: the background task stores and matches leagues only when it is set, and later
     * falls back to league 1.
     */
    protected Long currentLeagueID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setHasOptionsMenu(false);

        mActivity = getActivity();
        // Read before the task starts, because onPostExecute matches each fetched league against
        // this id to pick the subtitle.
        currentLeagueID = getCurrentLeagueId(mActivity);
        // The results arrive asynchronously, so chooseModeItem must be assigned by the time
        // onPostExecute runs; otherwise the exception is caught there and the item gets no
        // listener.
        startGetModesTask();
    }

    @Override
    protected void initializeViews() {

    }

    @Override
    public int getSectionLayout() {

        return 0;
    }

    @Override
    protected void findViews(View view) {
        mSwipeLayout = view.findViewById(R.id.swipe_container);
        // Pull-to-refresh stays disabled; only the progress colours are configured.
        mSwipeLayout.setEnabled(false);

        // initialize swipe to refresh layout
        mSwipeLayout.setColorSchemeColors(
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.selected_gray),
                getResources().getColor(R.color.primary_dark),
                getResources().getColor(R.color.primary)
        );
    }

    @Override
    public String getSectionSubTitle() {
        // Turns both null and "" into null, so an empty title shows no subtitle.
        return !TextUtils.isEmpty(currentModeTitle) ? currentModeTitle : null;
    }

    @Override
    public int getSectionID() {
        return 0;
    }

    @Override
    public int getSectionTitleResourceID() {
        return 0;
    }


    public boolean dbHasModes(){

        return !modes.isEmpty();
    }

    public void showModeList() {

        // Same fallback as onPostExecute, so a league is always set before the dialog can open.
        if (currentLeagueID == null) {
            currentLeagueID = SPANISH_PRIMERA_MODE_LEAGUE_ID;
        }
        chooseModeItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                showSelectLeagueModeDialog2(modes);

                return true;
            }
        });
    }


    @Override
    public void onLeagueModeSelected(Long currentLeagueID, String title) {
        // The order matters: the id is stored first so that setModeTitle's league-1 check sees the
        // new league.
        setUpCurrentLeague(currentLeagueID);
        changeLeagueTitle(title);
        onLeagueChanged(currentLeagueID);
    }

    /**
     * Called after the new id and title are stored; subclasses reload their content for leagueId
     * here.
     */
    protected abstract void onLeagueChanged(long leagueId);

    /**
     * Shows select league mode dialog
     */
    private void showSelectLeagueModeDialog2(List<Mode> modes) {
        showLeagueDialog(modes);
    }


    private void showLeagueDialog(List<Mode> modes) {
        String[] leagues = getResources().getStringArray(R.array.leagues);
        // Dialog rows are league ids shifted down by one, so league 3 preselects row 2;
        // leagueSelected starts there in case the user presses OK without tapping a row.
        int currentIndex = (int) (getCurrentLeagueId(getActivity()) - 1);
        leagueSelected = currentIndex;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getContext().getString(R.string.mode));
        // The dialog rows come from the R.array.leagues resource, not from modes, so both lists
        // are assumed to be in the same order.
        builder.setSingleChoiceItems(leagues, currentIndex, ((dialogInterface, i) -> {
            leagueSelected = i;
        }));

        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
            // League ids are the selected index plus one
            int selectedLeague = leagueSelected;
            // Pressing OK on the already-selected row changes nothing, so no league change is
            // fired; if no row was tapped leagueSelected still holds the current row.
            if (currentIndex != selectedLeague) {
                selectedLeague += 1;
                setUpCurrentLeague(selectedLeague);
                // leagueSelected is still the row index here, so tapping the third row (i = 2)
                // stores league 3, takes the title from modes.get(2) and calls onLeagueChanged(3).
                changeLeagueTitle(modes.get(leagueSelected).getName());
                onLeagueChanged(leagueSelected + 1);
            }
            dialogInterface.dismiss();
        });
        builder.create().show();
    }

    @Override
    public void onSectionIsDisplayed() {
        setCurrentLeague();
    }

    private void setCurrentLeague() {
        // Re-reads the league id from the application each time the section is shown, so a choice
        // made elsewhere is picked up.
        if (getActivity() != null)
            currentLeagueID = ((GolesApplication) getActivity().getApplication()).getLeagueId();
    }

    private void startGetModesTask() {
        AvailableLeaguesRetrieverTask task = new AvailableLeaguesRetrieverTask();
        task.execute();
    }

    private void setUpTeamsService() {
        // The service is looked up by name and cast; this runs on the UI thread from onPreExecute.
        teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
    }

    private void setUpCurrentLeague(long currentLeagueID) {
        // Also written to the application object, so getCurrentLeagueId and setCurrentLeague
        // return the same id later.
        this.currentLeagueID = currentLeagueID;
        ((GolesApplication) getActivity().getApplication()).setLeagueId(currentLeagueID);
    }

    private void changeLeagueTitle(String title) {
        setModeTitle(title);
    }

    private void setModeTitle(String modeTitle) {
        this.currentModeTitle = modeTitle;
        // Must run after the title is set: for league 1 it immediately clears it again.
        filterSpanishPrimeraMode();
    }

    private void filterSpanishPrimeraMode() {
        // The Long field is unboxed for the comparison with the long constant.
        if (currentLeagueID == SPANISH_PRIMERA_MODE_LEAGUE_ID) {
            currentModeTitle = null;
        }
    }

    /**
     * Clase para descargar las ligas
     *
     */
    private class AvailableLeaguesRetrieverTask extends AsyncTask<Object, Object, Object> {


        @Override
        protected void onPreExecute() {
            // Init teamAppService if has never been initialize.
            if (teamsAppService == null) {
                setUpTeamsService();
            }
        }

        @Override
        protected Object doInBackground(Object... value) {
            // Runs off the UI thread; onPostExecute reads leaguesTO only after this returns.
            leaguesTO = teamsAppService.getTeamsByLeague();

            return null;
        }

        @Override
        protected void onPostExecute(Object value) {
            try {
                // A null result or a non-null errorCode skips everything, leaving the title and
                // the menu listener unchanged.
                if (leaguesTO != null && leaguesTO.errorCode == null) {

                    // Reset to "" so that if no fetched league matches the current id,
                    // getSectionSubTitle returns null.
                    currentModeTitle = "";
                    List<LeagueTO> leagueTOS = leaguesTO.getLeagues();

                    for (LeagueTO leagueTO : leagueTOS) {

                        if (leagueTO.getMessageList() != null && currentLeagueID != null) {
                            // The description is picked from the message list by the app's
                            // language index, and the entry is cast to MultilangMessageTO.
                            String modeNameNew = ((MultilangMessageTO) leagueTO.getMessageList().get(Utils.getMultiLangId(mActivity.getApplicationContext()))).description;
                            Mode modeNew = new Mode();
                            modeNew.setId(leagueTO.getIdLeague());
                            modeNew.setName(modeNameNew);

                            // Every league with messages is written to the database, not only the
                            // current one, so the dialog can list them all.
                            DataBaseManager.insertMode(modeNew);

                            // When the current league is 1, setModeTitle clears the name right
                            // after it is set.
                            if (leagueTO.idLeague.equals(currentLeagueID))
                                setModeTitle(modeNameNew);

                        }
                    }

                    if (currentLeagueID == null) {
                        currentLeagueID = SPANISH_PRIMERA_MODE_LEAGUE_ID;
                    }
                    chooseModeItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            // The modes are read from the database at click time, so they include
                            // the rows inserted above.
                            showSelectLeagueModeDialog2(DataBaseManager.getModes());

                            return true;
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public static Long getCurrentLeagueId(Activity activity) {
        // Returns 1 when activity is null; otherwise whatever the application object holds.
        Long leagueId = SPANISH_PRIMERA_MODE_LEAGUE_ID;

        if (activity != null)
            leagueId = ((GolesApplication) activity.getApplication()).getLeagueId();

        return leagueId;
    }

}
