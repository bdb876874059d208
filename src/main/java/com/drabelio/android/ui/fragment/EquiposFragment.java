/*
 * Shows the teams of the current league as a tappable list and opens a team detail screen on tap.
 * Loading goes through showTeamsByLeague, which reads stored teams from the local database and
 * also queues a background GetTeamsByLeagueJob. That job's TeamsByLeagueEvent arrives over the
 * Otto bus, replaces the team list, and has updateUI rebuild the adapter. Events reach the
 * fragment only between onResume and onPause, while it is registered on the bus. The OK flag, set
 * once the view exists, gates league switches, and on first app launch a drawn list starts the
 * user check that may open onboarding.
 */
package com.drabelio.android.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.callback.event.UserTeamsSubscriptionEvent;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.repository.RepositoryCallback;
import com.drabelio.android.repository.model.UserModel;
import com.drabelio.android.repository.prediction.PredictionRepository;
import com.drabelio.android.repository.user.RemoteUserRepository;
import com.drabelio.android.task.events.GetSubscriptionEvent;
import com.drabelio.android.task.events.TeamsByLeagueEvent;
import com.drabelio.android.task.jobs.GetCurrentDataSubscriptionJob;
import com.drabelio.android.task.jobs.GetTeamsByLeagueJob;
import com.drabelio.android.ui.SectionLeagueModesFragment;
import com.drabelio.android.ui.activity.EquiposFavoritosActivity;
import com.drabelio.android.ui.activity.OnBoardingActivity;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.ui.activity.TeamDetailActivity;
import com.drabelio.android.ui.adapter.TeamsAdapter2;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.ShowCasesUtils;
import com.drabelio.android.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.path.android.jobqueue.JobManager;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class EquiposFragment extends SectionLeagueModesFragment {

    /**
     * Simple dialog showing the section title and the first-time text; the button needs no handler
     * of its own, because AlertDialog buttons dismiss the dialog by default.
     */
    public static class EquiposDialogFragment extends DialogFragment {
        public static EquiposDialogFragment newInstance() {
            return new EquiposDialogFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.equipos_section_name)
                    .setMessage(R.string.teams_first_time_dialog_text)
                    .setPositiveButton(R.string.teams_first_time_dialog_ok_btt, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .create();
        }
    }


    @Inject
    JobManager jobManager;

    @Inject
    Bus bus;
    /**
     * Built by updateUI in the same order as teams, so a list click position indexes straight into
     * it.
     */
    protected TeamsAdapter2.TeamItem[] menu_data;
    protected TeamsAdapter2.TeamsItemAdapter adapter;
    /**
     * Stays 0 until onViewCreated sets it to 1; onLeagueSelected ignores league switches while it
     * is 0, so no list is filled before findViews has run.
     */
    public volatile int OK = 0;
    public volatile int firstTime = 0;
    /**
     * Read in onActivityCreated from the application's shared preferences and passed to the
     * subscription job.
     */
    Long mIdPlayer;
    Long mIdDevice;
    View progress;
    RobotoTextView empty;
    ListView teamsListView;
    List<Team> teams;

    @Inject
    RemoteUserRepository userRepository;
    @Inject
    PredictionRepository predictionRepository;

    private ShowCasesUtils showCasesUtils;
    private MenuItem favTeamsMenuItem;
    private MenuItem refreshItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this instance across configuration changes, so teams, menu_data and the league
        // survive while the view is rebuilt.
        setRetainInstance(true);
        mIdDevice = ((GolesApplication) getActivity().getApplication()).getDeviceID();

        showCasesUtils = new ShowCasesUtils(getContext());
        setupFavoriteTeamSnackbar();

    }

    private void setupFavoriteTeamSnackbar() {
        // Shown at most once, because the flag is stored right after showing. Later creations
        // therefore skip it; the OK action only dismisses.
        if (showCasesUtils.shouldShowTeamFavoriteSnackbar()) {
            Snackbar.make(getActivity().findViewById(android.R.id.content),
                            R.string.favorite_team_snackbar_text,
                            Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, view -> {
                    })
                    .show();
            showCasesUtils.storeTeamFavoriteSnackbarHasBeenShown();
        }
    }

    private void startGetSubscriptionTask() {
        mIdDevice = ((GolesApplication) getActivity().getApplication()).getDeviceID();
        // Taking the job from the object graph gets its own dependencies injected before init
        // passes the player and device ids.
        GetCurrentDataSubscriptionJob job = GolesApplication.get(getActivity())
                .getObjectGraph().get(GetCurrentDataSubscriptionJob.class);
        job.init(mIdPlayer, mIdDevice);
        jobManager.addJobInBackground(job);
    }

    private void showTeamsByLeague(final long league) {
        // Both branches queue the server fetch. With at least 17 stored teams the list is also
        // drawn at once from those rows; otherwise the screen waits for the job's event. For
        // example, with 12 stored teams nothing is drawn until TeamsByLeagueEvent arrives.
        if (hasTeamsByLeague(league) == false)
            saveTeamsByLeague(league);
        else {
            saveTeamsByLeague(league);
            updateUI();
        }
    }

    /**
     * Also stores the queried rows in teams as a side effect; updateUI later reads that field, so
     * it is filled even when this returns false.
     */
    public boolean hasTeamsByLeague(Long league) {
        teams = DataBaseManager.getTeamsByLeague(league);
        return teams.size() >= 17 ? true : false;
    }

    public void saveTeamsByLeague(Long league) {
        GetTeamsByLeagueJob job = GolesApplication.get(getActivity())
                .getObjectGraph().get(GetTeamsByLeagueJob.class);
        // The job is enqueued on the JobManager's background queue, so this method returns before
        // any network work is done.
        job.init(league);
        jobManager.addJobInBackground(job);
    }


    /**
     * Otto calls this while the fragment is registered. The event result replaces whatever
     * hasTeamsByLeague loaded from the database, and the list is redrawn from it.
     */
    @Subscribe
    public void getDataTeamsFromServer(TeamsByLeagueEvent event) {
        Log.d("EQUIPOS", "ESTOY EN getDataTeamsFromServer");
        teams = (List<Team>) event.getResult();
        updateUI();
    }


    @Subscribe
    public void getSubscription(UserTeamsSubscriptionEvent event) {
        if (event != null) {
            event.getSubscription();
        }
    }

    /**
     * Redraws from the current teams; nothing from the event itself is used.
     */
    @Subscribe
    public void gotSubscription(GetSubscriptionEvent event) {
        if (event != null) {
            updateUI();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so results posted while paused are not
        // delivered to this fragment. onLeagueChanged is empty in this class.
        bus.register(this);
        onLeagueChanged(currentLeagueID);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Needs teams to be set, by hasTeamsByLeague or an event, and the views found by findViews.
     * With an empty team list, menu_data gets length 0 and the else branch shows the empty-state
     * text instead.
     */
    public void updateUI() {
        menu_data = new TeamsAdapter2.TeamItem[teams.size()];

        int i = 0;

        for (Team team : teams) {
            // A team counts as national only when its stored flag equals exactly 1.
            boolean isNational = (team.getIsNationalTeam() == 1) ? true : false;

            menu_data[i++] = new TeamsAdapter2.TeamItem(team.getUrlImage(), team.getName(), team.getId().intValue(), isNational);
        }

        if (menu_data != null && menu_data.length > 0) {
            adapter = new TeamsAdapter2.TeamsItemAdapter(getActivity().getApplicationContext(), R.layout.equipo_item, menu_data, true);
            teamsListView.setAdapter(adapter);

            // The footer added in findViews is not selectable, so every click position falls
            // inside menu_data.
            teamsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    Intent intent = new Intent(getActivity().getApplicationContext(), TeamDetailActivity.class);
                    intent.putExtra(TeamDetailActivity.NAME_TEAM, menu_data[position].title);
                    intent.putExtra(TeamDetailActivity.ID_TEAM, menu_data[position].id);
                    intent.putExtra(TeamDetailActivity.CURRENT_LEAGUE, currentLeagueID);
                    startActivity(intent);
                }
            });

            empty.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            teamsListView.setVisibility(View.VISIBLE);

            // Reached only after a non-empty list is shown; showOnboarding clears the flag, so
            // later redraws skip this step.
            if (((GolesApplication) getActivity().getApplication()).isAppFirstLaunch() == true) {
                showOnboarding();
            }
        } else {
            empty.setText(Utils.getStringForKey(getActivity(), "listfragment_emtpy"));
            empty.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
            teamsListView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSectionTitleResourceID() {
        return R.string.equipos_section_name;
    }

    @Override
    public int getToolbarConfiguration() {
        return 5;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Ids are read once the activity exists. A league is taken from the default only when none
        // has been chosen yet.
        mIdDevice = ((GolesApplication) getActivity().getApplication()).getDeviceID();
        mIdPlayer = ((GolesApplication) getActivity().getApplication()).getProfilePlayerIDFromSharedPreferences();
        if (currentLeagueID == null)
            currentLeagueID = Utils.getDefaultLeague(((GolesApplication) getActivity().getApplication()));

        if (((GolesApplication) getActivity().getApplication()).isAppFirstLaunch() == true) {
        }
    }

    /**
     * Clears the first-launch flag before the asynchronous user check, so repeated updateUI calls
     * do not start the check again.
     */
    private void showOnboarding() {
        ((GolesApplication) getActivity()
                .getApplication())
                .setAppFirstLaunch(false);

        checkUser();
    }

    private void showUserFirstTimeDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.equipos_section_name)
                .setMessage(R.string.teams_first_time_dialog_text)
                .setPositiveButton(R.string.teams_first_time_dialog_ok_btt, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @Override
    public void onLeagueSelected(long newLeague) {
        currentLeagueID = newLeague;
        // Only the league id is stored until the view exists; initializeViews loads it later.
        if (OK == 1) {
            showTeamsByLeague(newLeague);
        }
    }

    @Override
    protected void findViews(View view) {

        teamsListView = (ListView) view.findViewById(R.id.teams_list);
        empty = (RobotoTextView) view.findViewById(R.id.empty);
        progress = view.findViewById(R.id.progress_view);

        // The footer is added with isSelectable false. If a NullPointerException is raised here,
        // it is caught and the list simply has no footer.
        try {
            LayoutInflater lf = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footer = lf.inflate(R.layout.teams_footer_layout, teamsListView, false);
            teamsListView.addFooterView(footer, null, false);

        } catch (NullPointerException ex) {
        }
    }

    @Override
    protected void initializeViews() {
        // Falls back to the default league when none was chosen, then starts loading it.
        if (currentLeagueID == null)
            currentLeagueID = Utils.getDefaultLeague(((GolesApplication) getActivity().getApplication()));

        showTeamsByLeague(currentLeagueID);

    }

    private void startFavTeamsActivity() {
        Intent intent = new Intent(getActivity().getApplicationContext(), EquiposFavoritosActivity.class);
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.equipos_section_layout, container, false);
    }

    @Override
    public void onLeagueChanged(long newLeague) {
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedState) {
        super.onViewCreated(rootView, savedState);
        ButterKnife.bind(this, rootView);
        // Set before findViews runs, so league switches from here on load and draw the list.
        OK = 1;
        findViews(rootView);
    }

    private void checkUser() {
        // On success with no user or no uuid, the user is sent to the onboarding. Either way, if still attached, the host
        // activity is cast to MainActivity to fetch the settings, which throws in any other host. Errors are ignored.
        userRepository.getUser(Utils.getAndroidId(getActivity()), true, new RepositoryCallback<UserModel, Exception>() {
            @Override
            public void onSuccess(UserModel user) {
                if (getActivity() == null) {
                    return;
                }
                if (user == null || user.getUuid() == null) {
                    Intent k = new Intent(getActivity(), OnBoardingActivity.class);
                    startActivity(k);
                }
                ((MainActivity) getActivity()).checkAppSettings();
            }

            @Override
            public void onError(Exception exception) {

            }
        });
    }

    @Override
    public void onRegister() {

    }

}
