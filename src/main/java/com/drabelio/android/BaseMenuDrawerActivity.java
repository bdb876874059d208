package com.drabelio.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.ralririo.goles.rackservices.to.device.PlayerInfoResultTO;
import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dao.Player;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.ui.SectionFragment;
import com.drabelio.android.ui.SectionLeagueModesFragment;
import com.drabelio.android.ui.SectionsPager;
import com.drabelio.android.ui.activity.AccountActivity;
import com.drabelio.android.ui.activity.AjustesActivity;
import com.drabelio.android.ui.activity.AppAdviceActivity;
import com.drabelio.android.ui.adapter.MenuAdapter;
import com.drabelio.android.ui.adapter.NavigationDrawerAdapter;
import com.drabelio.android.utils.Utils;
import com.drabelio.android.utils.sections.SectionsManager;

/**
 * Base activity that shows the navigation menu drawer with the app sections, and the
 * progress views shown over the section content.
 */
public abstract class BaseMenuDrawerActivity extends BaseOnlineActivity {
    /**
     * Boolean that let us know if a different section than the default one
     * has to be displayed by showSection().
     */
    protected static boolean neededToDisplayDifferentLaunchSection = false;
    public static final String PLAYER_HAS_PLAYER_ID = "gm.mobin.android.PREFERENCES_PLAYER_HAS_PLAYER_ID";
    /**
     * Launching section that shows after a showSection().
     * It can be a different section than the first one.
     */
    protected static int launchSectionToDisplayID;
    /**
     * Flag telling that the section has to be shown again after coming from an app advice.
     */
    private static boolean mComingFromAppAdvice = false;
    /**
     * Static, so it holds whichever instance ran onCreate last. setNavigationDrawer builds the
     * adapter from it, so that method must run after onCreate.
     */
    private static Context context;
    /**
     * Static and shared by every instance. It is written at once on a drawer click, written again
     * when the deferred section change runs, and read through getDrawerSelectedItem().
     */
    private static int mSelectedPosition = 0;
    public static final int APP_TITLE = com.drabelio.android.R.string.app_name;
    AppAdvice appAdvice;
    Device device;
    NavigationDrawerAdapter mAdapter;
    Player player;
    /**
     * findViews() also assigns drawerLayout directly, so it is set after onCreate whether or not a
     * binder runs.
     */
    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    /**
     * List view of the navigation drawer menu.
     */
    @BindView(R.id.menu_drawer_list)
    ListView drawerList;
    /**
     * List view showing the sections of the drawer menu.
     */
    protected ListView menuNavDrawerListView;
    private static final String BASE_ACTIVITY_TAG = "BASE ACTIVITY";
    /**
     * Id of the current title.
     */
    private int currentTitleResourceID = APP_TITLE;
    /**
     * Current subtitle of the default action bar.
     */
    private String currentSubtitle = "";

    /**
     * Flipped by changeMenuDrawerOpeningState() rather than read from the drawer. It matches the
     * real state only if every open and close toggles it exactly once.
     */
    private boolean menuDrawerOpened = false;
    /**
     * Current section selected in the drawer menu.
     */
    private int currentSectionSelected = 1;
    /**
     * ID of the actual visible fragment.
     */
    private int currentlyVisibleFragmentId = 999;
    /**
     * Progress circular wheel used to show the loading process over a section.
     */
    private LinearLayout progressView;
    /**
     * Progress text showing additional information about the task executing
     */
    private TextView progressText;
    /**
     * Horizontal progress view (progress bar).
     */
    private View mHorizontalProgressView;
    /**
     * Text view used to show a loading text into the horizontal progress bar
     */
    private TextView mHorizontalProgressText;

    private FrameLayout fragmentsContent;

    private LinearLayout mDrawerLinear;
    private View footerView;

    private View footerViewSettings;

    private ActionBarDrawerToggle drawerToggle;

    private PlayerInfoResultTO playerInfo;
    private Long playerID;

    /**
     * stores the layout params used to show the big progress wheel.
     */
    private ViewGroup.LayoutParams mLayoutParams;
    /**
     * Adapter for the menu.
     */
    private MenuAdapter menuAdapter;
    /**
     * Flag indicating when we need to show a loading text, letting us know when we're
     * loading and when not.
     */
    private boolean resetLoadingText;
    /**
     * The link to the main application instance, to ease dereference
     */
    protected GolesApplication golesApplication;

    /**
     * Opens the settings screen.
     */
    View.OnClickListener settingsClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(BaseMenuDrawerActivity.this, AjustesActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Opens the account home.
     */
    View.OnClickListener accountClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivity(new Intent(BaseMenuDrawerActivity.this, AccountActivity.class));
        }
    };


    /**
     * setContentView must come before findViews(), which looks views up in that layout. The cast
     * requires the application class to be GolesApplication.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity_layout);
        context = BaseMenuDrawerActivity.this;
        findViews();
        golesApplication = (GolesApplication) getApplicationContext();
        playerID = golesApplication.getProfilePlayerIDFromSharedPreferences();
        context = BaseMenuDrawerActivity.this;
    }


    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs;
        prefs = getSharedPreferences("OPENURL", Context.MODE_PRIVATE);
        // The "COMEFROMURLOPENED" flag is one-shot. It is cleared before the advice starts, so the
        // advice opens once each time the flag is set.
        Boolean b = prefs.getBoolean("COMEFROMURLOPENED",false);
        if(b){
            prefs.edit().putBoolean("COMEFROMURLOPENED",false).apply();
            startAppAdvice();
        }
        // Cleared on every resume, so a flag raised by setComingFromAppAdvice() is honoured only
        // by a showFirstSection() call made before the next resume.
        mComingFromAppAdvice = false;

    }

    public void startAppAdvice() {
        // Nothing is started when no main advice is stored.
        appAdvice = DataBaseManager.getMainAppAdvice();
        if (appAdvice != null) {
            Intent intent = new Intent(BaseMenuDrawerActivity.this, AppAdviceActivity.class);
            intent.putExtra(AppAdviceActivity.MESSAGE, appAdvice.getIdMessage());
            intent.putExtra(AppAdviceActivity.SHOWBUTTON, appAdvice.getVisibleButton());
            intent.putExtra(AppAdviceActivity.BUTTONDATA, appAdvice.getButtonData());
            intent.putExtra(AppAdviceActivity.BUTTONACTION, appAdvice.getButtonAction());
            intent.putExtra(AppAdviceActivity.PATH, appAdvice.getPath());
            intent.putExtra(AppAdviceActivity.BUTTONTEXTID, appAdvice.getButtonTextId());
            startActivity(intent);
        }
    }

    public static void setLaunchSectionId(int id) {
        // Only the id is set. showSection() replaces it with getFirstSectionToShow() unless
        // neededToDisplayDifferentLaunchSection is also true.
        launchSectionToDisplayID = id;
    }


    /**
     * Shows the first section depending on the current state of the app.
     * @param comeFromNotification true to always show the launch section
     */
    public void showFirstSection(boolean comeFromNotification) {
        // Records in preferences that the first section is being shown, before any branch picks
        // which one.
        setIsFirstSection(this, true);
        SharedPreferences prefs = getSharedPreferences("TwitterPreferences",Context.MODE_PRIVATE);
        golesApplication = ((GolesApplication) getApplication());

        // From a notification, the id already in launchSectionToDisplayID is shown as is.
        if (comeFromNotification) {
            neededToDisplayDifferentLaunchSection = true;
            golesApplication.setComesFromRestart(false);
            showSection();
        } else if(SectionsPager.hasCurrentVisibleSectionFragment() && !((GolesApplication)getApplication()).applicationIsRestarting()) {
                SharedPreferences perfs = getSharedPreferences("TwitterPreferences",Context.MODE_PRIVATE);
                if (perfs.getBoolean("NOTIFICATION",false)){
                    golesApplication.setComesFromRestart(false);
                    // neededToDisplayDifferentLaunchSection is not set here, so showSection()
                    // replaces this 1 with getFirstSectionToShow() unless the flag was already
                    // true.
                    launchSectionToDisplayID = 1;
                    showSection();
                } else {
                    SharedPreferences prefsFriends = getSharedPreferences("notif_friends", Context.MODE_PRIVATE);

                    // "vista" is a one-shot marker. It is reset to 0 before the section is shown,
                    // so the next call falls through to the other checks.
                    int vista = prefsFriends.getInt("vista", 0);
                    if (vista == 1) {
                        prefsFriends.edit().putInt("vista", 0).apply();
                        showSection();
                    } else {
                        long vistaN = perfs.getLong("/s_jornadas/op_loadView_not_seen", 0);
                        if (vistaN == 1) {
                            // Re-shows the visible fragment, using its section id as the drawer
                            // position.
                            launchSectionToDisplayID = SectionsPager.getCurrentVisibleSectionFragmentId();
                            neededToDisplayDifferentLaunchSection = true;
                            golesApplication.setComesFromRestart(false);
                            showSection();
                        } else if (mComingFromAppAdvice) {
                            mComingFromAppAdvice = false;
                            showSection();
                        } else {
                            // No section change at all; the current fragment is only refreshed.
                            SectionsPager.refreshFragment();
                        }
                    }
                }
        } else if (!golesApplication.isAppFirstLaunch()) {
            // Read from the same "TwitterPreferences" file as above. A value of 1 forces drawer
            // position 0.
            long vistaN = prefs.getLong("/s_jornadas/op_loadView_not_seen", 0);
            if (vistaN == 1) {
                neededToDisplayDifferentLaunchSection = true;
                golesApplication.setComesFromRestart(false);
                launchSectionToDisplayID = 0;
                showSection();
            } else {
                golesApplication.setComesFromRestart(false);
                showSection();
            }
        } else {
            // First launch always opens drawer position 0.
            neededToDisplayDifferentLaunchSection = true;
            ((GolesApplication) getApplication()).setComesFromRestart(false);
            launchSectionToDisplayID = 0;
            showSection();
        }
    }


    /**
     * Shows the first section without forcing the launch section.
     */
    public void showFirstSection() {
        showFirstSection(false);
    }

    /**
     * Shows the section indicated by launchSectionToDisplayID id, or the first section to show
     * if no different section was requested.
     */
    public void showSection() {
        // The flag is one-shot and is consumed here. The next call falls back to
        // getFirstSectionToShow() unless the flag is set again.
        if (!neededToDisplayDifferentLaunchSection) {
            launchSectionToDisplayID = getFirstSectionToShow();
        } else {
            neededToDisplayDifferentLaunchSection = false;
        }
        // launchSectionToDisplayID must be a valid adapter position, and setNavigationDrawer()
        // must have run so mAdapter exists. getChildAt() indexes visible rows and can return null;
        // DrawerMenuItemClickListener never reads the view, so only the position matters.
        menuNavDrawerListView.performItemClick(menuNavDrawerListView.getChildAt(launchSectionToDisplayID), launchSectionToDisplayID, mAdapter.getItemId(launchSectionToDisplayID));
    }

    /**
     * Gets the position of the first section in the drawer menu.
     *
     * @return the first section to show
     */
    protected abstract int getFirstSectionToShow();

    /**
     * Initializes the navigation drawer, which is responsible of showing the menu sections
     * for the app: shadow, footer, adapter and item click listener.
     */
    protected void setNavigationDrawer() {
        // Uses the static context, so it depends on onCreate having run.
        mAdapter = new NavigationDrawerAdapter(context, R.layout.list_item_section, SectionsManager.getFragmentsOfAppSections());

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        // onPostCreate() calls syncState() on this toggle, so this method has to be called from
        // onCreate or earlier.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, APP_TITLE, APP_TITLE);
        drawerLayout.addDrawerListener(drawerToggle);
        // Added before setAdapter(), since older platform versions reject footers added after an
        // adapter is set. The footer sits after all sections, so section positions are unaffected.
        menuNavDrawerListView.addFooterView(footerView);
        menuNavDrawerListView.setAdapter(mAdapter);
        menuNavDrawerListView.setOnItemClickListener(new DrawerMenuItemClickListener());

    }

    /**
     * Sets the current section selected in the Navigation drawer.
     *
     * @param position selected position of the section.
     */
    private void setCurrentSection(int position) {

        // Selecting position 1 arms resetLoadingText. The next showProgressWithText() then shows
        // only the big wheel until the flag is cleared.
        if (position == 1) {
            resetLoadingText = true;
        }

        this.currentSectionSelected = position;

        mSelectedPosition = position;
    }

    /**
     * Change the content view depending on the fragment for the section selected.
     *
     * @param sectionFragment the section to show now.
     */
    public void changeSection(SectionFragment sectionFragment) {

        // Stores the section id, not the drawer position. The click listener compares positions
        // against it, so repeated clicks are skipped only where a section's id equals its
        // position.
        currentlyVisibleFragmentId = sectionFragment.getSectionID();

        SectionsPager.changeSection(this, currentlyVisibleFragmentId);
    }

    /**
     * Method called when the menu drawer is closed. At that moment, the action bar
     * must change and update it's title basing on the current section
     */
    public void onDrawerClosedDoing() {
        // Requires a support action bar. A null subtitle clears the one shown.
        getSupportActionBar().setTitle(getCurrentSectionTitle());
        getSupportActionBar().setSubtitle(getCurrentSectionSubtitle());

    }

    /**
     * Method called when the menu drawer is opened. It toggles the opening state and clears
     * the action bar subtitle.
     */
    private void onOpenDrawerDoing() {
        // Toggles the flag instead of setting it to true.
        changeMenuDrawerOpeningState();
        getSupportActionBar().setSubtitle(null);
    }

    /**
     * Shows a loading custom view on the action bar, with the updating title.
     */
    public void showProgressActionBar() {
        // setDisplayOptions replaces all display flags, so title and home stay hidden while the
        // custom loading view is shown. Nothing in this class restores them.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        getSupportActionBar().setCustomView(R.layout.action_bar_custom_loading);

        getSupportActionBar().setDisplayShowCustomEnabled(true);

        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setTitle(getResources().getString(R.string.updating));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // drawerToggle is created in setNavigationDrawer(), which must have run by now.
        drawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes home-button clicks that open or close the drawer; other items go to
        // the superclass.
        return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggls
    }

    public boolean isMenuDrawerOpening() {
        return menuDrawerOpened;
    }

    public void changeMenuDrawerOpeningState() {
        menuDrawerOpened = !menuDrawerOpened;
    }

    public int getCurrentSectionTitle() {
        return currentTitleResourceID;
    }

    /**
     * Establishes the given id as the title of the action bar, or the app name if the id is 0.
     *
     * @param titleResourceID the id of the title to show
     */
    public void setCurrentSectionTitle(int titleResourceID) {
        // Resource id 0 means no title and falls back to the app name.
        if (currentSectionHasTitle(titleResourceID)) {
            currentTitleResourceID = titleResourceID;
        } else {
            currentTitleResourceID = APP_TITLE;
        }
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(currentTitleResourceID);
    }

    private boolean currentSectionHasTitle(int titleResourceID) {
        return titleResourceID != 0;
    }

    /**
     * Establishes the given string as the new subtitle, clearing the subtitle if the given value
     * is null or empty.
     *
     * @param subt subtitle we're going to display in the action bar.
     */
    public void setCurrentSectionSubtitle(String subt) {
        // Empty and null both become null, which removes the subtitle from the action bar.
        currentSubtitle = TextUtils.isEmpty(subt) ? null : subt;
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(currentSubtitle);
    }

    public String getCurrentSectionSubtitle() {
        return currentSubtitle;
    }

    /**
     * Gets all view we need using the findViewById method.
     */
    private void findViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        menuNavDrawerListView = (ListView) findViewById(R.id.menu_drawer_list);
        progressView = (LinearLayout) this.findViewById(R.id.progresViewContainer);
        progressText = (TextView) this.findViewById(R.id.progressText);
        mHorizontalProgressView = this.findViewById(R.id.horizontal_progress_view_container);
        mHorizontalProgressText = (TextView) this.findViewById(R.id.horizontal_progress_text);
        fragmentsContent = (FrameLayout) findViewById(R.id.content_frame);
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so root layout params in the footer layout are ignored and
        // the ListView supplies its own. Click listeners are wired here, before
        // setNavigationDrawer() adds the footer.
        footerView = inflater.inflate(R.layout.drawer_list_footer, null);
        footerViewSettings = footerView.findViewById(R.id.drawer_settings_layout);
        footerViewSettings.setOnClickListener(settingsClicked);
        footerView.findViewById(R.id.drawer_account_layout).setOnClickListener(accountClicked);

    }

    public void showProgress() {
        showProgress(false);
    }

    public void showProgress(boolean small) {
        int width = 150;
        if (mLayoutParams != null)
            width = mLayoutParams.height;
        if (small)
            width = 35;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);

        // Shows only the wheel: content, progress text and the horizontal bar are all hidden.
        fragmentsContent.setVisibility(View.GONE);
        progressText.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        mHorizontalProgressView.setVisibility(View.GONE);
    }


    /**
     * Shows the wheel with a text under it and hides both the content and the horizontal bar.
     */
    public void showProgressText(int loadingTextId) {
        progressText.setText(getResources().getString(loadingTextId));
        progressText.setVisibility(View.VISIBLE);


        fragmentsContent.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        mHorizontalProgressView.setVisibility(View.GONE);
    }

    public void showProgressText(String label) {
        progressText.setText(label);
        progressText.setVisibility(View.VISIBLE);

        fragmentsContent.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        mHorizontalProgressView.setVisibility(View.GONE);
    }

    public void hideProgressText() {
        progressText.setText("");
        progressText.setVisibility(View.GONE);

        // Restores the content even if a progress view is still visible.
        fragmentsContent.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {

        if (progressView != null)
            progressView.setVisibility(View.GONE);
        if (mHorizontalProgressView != null)
            mHorizontalProgressView.setVisibility(View.GONE);

        fragmentsContent.setVisibility(View.VISIBLE);

        // Also clears and hides the progress text.
        hideProgressText();
    }

    public void showProgressWithText(String text, boolean progressInstallingPlayerData) {
        // Installing player data takes precedence and disarms resetLoadingText. Otherwise, while
        // resetLoadingText is set, only the big wheel is shown and the given text is ignored; when
        // it is clear, a small wheel shows the text.
        if (progressInstallingPlayerData) {
            showHorizontalProgress(getInstallingTextForMode());
            resetLoadingText = false;
        } else
        if (resetLoadingText)
            showProgress(false);
        else {
            showProgress(true);
            showProgressText(resetLoadingText ? getLoadingTextForMode() : text);
        }
    }

    /**
     * Swaps the wheel for the horizontal bar and hides the content.
     */
    public void showHorizontalProgress(String text) {
        progressView.setVisibility(View.GONE);
        mHorizontalProgressView.setVisibility(View.VISIBLE);
        mHorizontalProgressText.setText(text);
        fragmentsContent.setVisibility(View.GONE);
    }

    public void hideProgessWithText() {
        hideProgress();
        // Clearing the flag lets later showProgressWithText() calls show their text again.
        resetLoadingText = false;
    }

    private static void setIsFirstSection(FragmentActivity mainActivity, boolean isFirstSection) {
        // The same string is used as file name and key. apply() writes asynchronously, so the
        // value is readable at once but may reach disk later.
        SharedPreferences.Editor launchMainSectionEditor = mainActivity.getSharedPreferences("gm.mobin.android.IS_FIRST_SECTION", Context.MODE_PRIVATE).edit();
        launchMainSectionEditor.putBoolean("gm.mobin.android.IS_FIRST_SECTION", isFirstSection);
        launchMainSectionEditor.apply();
    }

    /**
     * Depending on the currently selected league id we gets a different string for the loading
     * resource string.
     *
     * @return the the string that should be displayed on the current state of the app.
     */
    private String getLoadingTextForMode() {
        // The league id is unboxed, so getCurrentLeagueId() must not return null. Ids 2 to 5 put a
        // league name into R.string.loading_mode; any other id gets the generic loading text.
        switch (SectionLeagueModesFragment.getCurrentLeagueId(this).intValue()) {
            case 2:
                return getString(R.string.loading_mode, Utils.getStringForKey(this, "adelante_league"));
            case 3:
                return getString(R.string.loading_mode, Utils.getStringForKey(this, "permier_league"));
            case 4:
                return getString(R.string.loading_mode, Utils.getStringForKey(this, "german_league"));
            case 5:
                return getString(R.string.loading_mode, Utils.getStringForKey(this, "italian_league"));
            default:
                return Utils.getStringForKey(this, "loading_data_text");
        }
    }

    /**
     * Depending on the currently selected league id we gets a different string for the installing
     * resource string.
     *
     * @return the the string that should be displayed on the current state of the app.
     */
    private String getInstallingTextForMode() {
        // Same league mapping as getLoadingTextForMode(), using the installing texts.
        switch (SectionLeagueModesFragment.getCurrentLeagueId(this).intValue()) {
            case 2:
                return getString(R.string.installing_mode, Utils.getStringForKey(this, "adelante_league"));
            case 3:
                return getString(R.string.installing_mode, Utils.getStringForKey(this, "permier_league"));
            case 4:
                return getString(R.string.installing_mode, Utils.getStringForKey(this, "german_league"));
            case 5:
                return getString(R.string.installing_mode, Utils.getStringForKey(this, "italian_league"));
            default:
                return Utils.getStringForKey(this, "installing_jornada");
        }
    }

    /**
     * Listener of the menu drawer, used to update position of selection of the
     * list when an item from a drawer is selected and to change to the selected section.
     */
    public class DrawerMenuItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long
                id) {
            // The highlight updates at once. The section change runs 250 ms later on a Handler
            // bound to the calling thread's looper, so clicks must arrive on a thread with a
            // looper, such as the UI thread.
            setDrawerSelectedItem(position);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Compared when the runnable runs, not at click time, so a section change made
                    // during the delay is taken into account.
                    if (position != currentlyVisibleFragmentId) {
                        setCurrentSection(position);
                        // currentSectionSelected was just set to position, so this fetches the
                        // clicked section.
                        changeSection(mAdapter.getItem(currentSectionSelected));
                    }
                }
            }, 250);
        }
    }

    public static void setComingFromAppAdvice(int mAdvicedMainSection) {
        // Sets all three so the next showFirstSection() opens this position. onResume() clears
        // mComingFromAppAdvice but not the other two.
        mComingFromAppAdvice = true;
        neededToDisplayDifferentLaunchSection = true;
        launchSectionToDisplayID = mAdvicedMainSection;


    }

    private void setDrawerSelectedItem(int position) {
        mSelectedPosition = position;
        // Redraws the rows so the new selection is reflected.
        mAdapter.notifyDataSetChanged();
    }

    public static int getDrawerSelectedItem(){
        return mSelectedPosition;
    }


}
