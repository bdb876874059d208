/*
 * Sets up the application process at start and acts as a shared store for device, league, player,
 * system-info and social settings kept in SharedPreferences. onCreate initialises Stetho, Fresco,
 * the database, the Dagger object graph, notification channels, Crashlytics and the ad libraries.
 * It then caches the default SharedPreferences in the static prefs field and calls init, which
 * loads the raw app properties, registers services, builds the menu sections and seeds
 * notification defaults. Most getters and setters use that static prefs instance, so they assume
 * onCreate has run. The device and profile-player setters also copy the value into
 * SessionDataManager, and hasSystemChanges clears the player info cache through PorraAppService
 * when the app version changes.
 */
package com.drabelio.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.multidex.MultiDexApplication;
import androidx.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.stetho.Stetho;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.PorraAppService;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.fcm.NotificationChannelsManager;
import com.drabelio.android.menusections.GolesMenuSection;
import com.drabelio.android.menusections.GolesMenuSections;
import com.drabelio.android.menusections.GolesMenuSubsection;
import com.drabelio.android.menusections.GolesMenuSubsections;
import com.drabelio.android.menusections.MenuSectionData;
import com.drabelio.android.utils.Constants;
import com.drabelio.android.utils.SessionDataManager;
import com.drabelio.android.utils.Utils;
import com.google.android.gms.ads.MobileAds;

import dagger.ObjectGraph;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public class GolesApplication extends MultiDexApplication
{
    /**
     * Sentinel equal to the -1 default that getDeviceIDFromSharedPreferences returns when no
     * device id is stored.
     */
    public static final Long NO_DEVICE_ID = -1L;

    private static final String TAG = "com.drabelio.android.GolesApplication";

    public static final int APP_TEST_VERSION = 0;
    public static final int APP_PRODUCTION_VERSION = 1;
    public static final int APP_PRODUCTION_PLAYSTORE_VERSION = 2;
    /**
     * Mutable global flavour flag that starts as APP_TEST_VERSION. setUpPlaystoreVersion switches
     * it to APP_PRODUCTION_PLAYSTORE_VERSION during onCreate, so any read before that sees the
     * test value.
     */
    public static int APP_TYPE = APP_TEST_VERSION;

    /**
     * Shared across the process; null until init loads R.raw.app, and replaceable through
     * setConfigProperties.
     */
    protected static Properties configProperties = null;

    public static final String EXTRA_DEVICE_ID_PARAM = "com.drabelio.android" +
                                                  ".EXTRA_DEVICE_ID_PARAM";

    public static final String EXTRA_REGISTRATION_TO_PARAM = "com.drabelio.android" +
            ".EXTRA_REGISTRATION_TO_PARAM";


    /**
     * Holds the same action string as NEW_IDDEVICE_INTENT, so an intent filter for either constant
     * also matches broadcasts sent with the other.
     */
    public static final String WALL_UPDATED_INTENT = "com.drabelio.android" +
                                                     ".NEW_IDDEVICE";

    public static final String INTENT_SEND_PERMISSION = "com.drabelio.android" +
                                                        ".permission.SEND_NOTIFICATIONS";

    public static final String INTENT_RECEIVE_PERMISSION = "com.drabelio.android" +
                                                           ".permission.RECEIVE_NOTIFICATIONS";

    public static final String NEW_IDDEVICE_INTENT = "com.drabelio.android" +
            ".NEW_IDDEVICE";


    /**
     * Name of a separate private preferences file used only for the profile player id, apart from
     * the default preferences held in prefs.
     */
    public static final String PREFS_PLAYER = "playerInfo";



    /**
     * Default SharedPreferences, assigned in onCreate. It is static so
     * saveProfileViewPositionIntoSharedPreferences can use it, and every method that touches it
     * assumes onCreate has already run.
     */
    private static SharedPreferences prefs;

    private static final String PREF_KEY_APP_FIRST_LAUNCH = "com.drabelio.android" +
            ".EXTRA_APP_FIRST_LAUNCH";

    private static final  String PREF_KEY_APP_COMES_FROM_RESTART = "com.drabelio.android" +
            ".PREF_KEY_APP_RESTARTED";

    private static final String PREF_KEY_NOTIF_ID_COUNTER = "com.drabelio.android" +
            ".PREF_KEY_NOTIF_ID_COUNTER";

    private static final String PREF_DATA_ERASED = "data_erased";

    private ObjectGraph objectGraph;

    private GolesMenuSections appSections;

    boolean firstTime = true;

    /**
     * The database and object graph are ready before the third-party libraries start. prefs is
     * assigned before init, because init and the methods it reaches read prefs.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();

        Stetho.initializeWithDefaults(this);

        Fresco.initialize(this);

        DataBaseManager.initializeDataBase(this);

        buildObjectGraphAndInject();

        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= 26) {

            NotificationChannelsManager.createNotificationChannels(this);

        }

        // Crashlytics init
        Fabric.with(this, new Crashlytics());

        // Audience network init
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize (this);

        prefs =
                PreferenceManager.getDefaultSharedPreferences(this);


        // Sets the data_erased flag once; later starts find it true and leave it alone.
        if(!prefs.getBoolean(PREF_DATA_ERASED, false))
        {
            prefs.edit().putBoolean(PREF_DATA_ERASED, true).apply();
        }


        //It is the google play store version in this case always
        setUpPlaystoreVersion();

        // Runs last so that prefs is already assigned when init seeds the notification defaults.
        init();


    }

    /**
     * An extension method to access the Application instance.
     */
    public static GolesApplication get(Context context) {
        // Relies on the application context being an instance of this class; otherwise the cast
        // throws ClassCastException.
        return (GolesApplication) context.getApplicationContext();
    }

    public void buildObjectGraphAndInject() {
        // Builds a new graph from Modules.list(this) and injects this instance. Calling it again
        // replaces the graph that inject(Object) uses from then on.
        objectGraph = ObjectGraph.create(Modules.list(this));
        objectGraph.inject(this);
    }

    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    public void inject(Object object) {
        // Uses the current objectGraph, so callers must wait until onCreate has built it.
        objectGraph.inject(object);
    }


    public void clearDatasFirstTime()
    {
        // The first-launch flag stays true until setAppFirstLaunch(false) is called, so repeated
        // calls before that wipe the data again each time.
        if(this.isAppFirstLaunch())
            clearApplicationData();

    }

    public void clearApplicationData() {
        File cache = getCacheDir();
        if (cache != null) {
            // The cache directory's parent is the app's private data directory, so every entry in
            // it, cache included, is a candidate for deletion.
            File appDir = new File(cache.getParent());
            if (appDir.exists()) {
                String[] children = appDir.list();
                for (String s : children) {
                    // Only the lib entry is kept and every other entry is removed recursively.
                    // deleteDir's result is ignored, so the loop continues past an entry that
                    // could not be removed.
                    if (!s.equals("lib")) {
                        deleteDir(new File(appDir, s));
                        Log.i("TAG", "*************File /data/data/APP_PACKAGE/" + s + "DELETED**************");
                    }
                }
            }
        }
    }

    /**
     * Works depth-first, deleting a directory's children before the directory itself, because
     * File.delete fails on a non-empty directory. The first child that cannot be deleted stops the
     * walk with false, and earlier deletions stay done.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    private static void setUpPlaystoreVersion()
    {
        APP_TYPE  = APP_PRODUCTION_PLAYSTORE_VERSION;
    }

    /**
     * Initializes Application
     */
    private void init() {


        // loading props
        configProperties = loadConfigProperties();
        // Services

        AppServiceLocator.getInstance().resgisterServices(this);

        // By this point configProperties holds R.raw.app and the services are registered, which
        // updateCleanCache later relies on to look up porraAppService.
        initAppMenuSections();


        // Each notification default is written only when its key is absent, so a value the user
        // already chose survives restarts.
        if(!prefs.contains("com.drabelio.android.notifVibre")) {
            prefs.edit().putInt("com.drabelio.android.notifVibre",
                    Constants.PREF_VIBRE_DEFAULT).apply();
        }

        if(!prefs.contains("com.drabelio.android.notifEmerg")) {
            prefs.edit().putInt("com.drabelio.android.notifEmerg",
                    Constants.PREF_EMERG_NONE).apply();
        }

        if(!prefs.contains("com.drabelio.android.notifLuz")) {
            prefs.edit().putInt("com.drabelio.android.notifLuz",
                    Constants.PREF_LUZ_BLUE).apply();
        }

        // This editor has no pending changes, so the apply writes nothing new.
        prefs.edit().apply();

    }

    /**
     * Throws RuntimeException when R.raw.app is missing or unreadable. Because init calls this
     * from onCreate, either case stops application startup.
     */
    public Properties loadConfigProperties() {
        Properties properties;
        try
        {
            InputStream inputStream = getResources().openRawResource(R.raw.app);
            properties = new Properties();
            properties.load(inputStream);
        } catch (Resources.NotFoundException e)
        {
            throw new RuntimeException("No configuration file found!", e);
        } catch (IOException e)
        {
            throw new RuntimeException("Error reading application properties", e);
        }
        return properties;
    }

    public static Properties getConfigProperties()
    {
        // Returns null if called before init has loaded the properties.
        return configProperties;
    }

    public void setConfigProperties(Properties configProperties) {
        // Replaces the static properties for every caller of getConfigProperties, not just for
        // this instance.
        GolesApplication.configProperties = configProperties;
    }

    public boolean isDeviceOnline()
    {
        boolean result = false;

        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first. A network that is still connecting also counts as online.
        if((cm.getActiveNetworkInfo() != null) &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting())
        {
            result = true;
        }

        return result;
    }


    public Long getLeagueId()
    {

        // Falls back to Utils.getDefaultLeague when no league is stored, including after
        // setLeagueId(null).
        return prefs.getLong("com.drabelio.android.league_id", Utils.getDefaultLeague(this));

    }

    public Long getNextLeagueId(Long leagueId) {

        Long ret;


        // Maps 1 to 2, 2 to 3 and 3 to 4; every other id, including 4 and 5, gives 5. leagueId
        // must not be null because equals is called on it.
        if(leagueId.equals(1L)) {
            ret = 2L;
        }
        else if(leagueId.equals(2L)) {
            ret = 3L;
        }
        else if(leagueId.equals(3L)) {
            ret = 4L;
        }
        else
            ret = 5L;


        return ret;
    }

    public void setLeagueId(Long code) {


        SharedPreferences.Editor editor = prefs.edit();

        if (code == null) {
            // Removing the key lets getLeagueId return the default league again.
            editor.remove("com.drabelio.android.league_id").apply();
        }
        else {
            editor.putLong("com.drabelio.android.league_id", code).apply();
        }

    }

    public boolean isDeviceRegisteredIntoGoles()
    {
        // True once a device id other than -1 has been stored under
        // com.drabelio.android.id_device.
        return getDeviceIDFromSharedPreferences() != NO_DEVICE_ID;
    }

    public Long getDeviceID()
    {
        // Turns the stored -1 sentinel into null, so callers get either a real id or null.
        Long id = getDeviceIDFromSharedPreferences();

        if(id != NO_DEVICE_ID)
            return id;

        return null;

    }

    public void saveDeviceIDIntoSharedPreferences(Long deviceID)
    {
        SharedPreferences.Editor editor = prefs.edit();

        // Keeps SessionDataManager's in-memory device id and the stored one in step; null clears
        // both.
        if (deviceID == null) {

            SessionDataManager.getInstance().setDeviceID(null);
            editor.remove("com.drabelio.android.id_device").apply();
        }
        else {

            SessionDataManager.getInstance().setDeviceID(deviceID);
            editor.putLong("com.drabelio.android.id_device", deviceID).apply();
        }

    }

    public void saveProfilePlayerIDIntoSharedPreferences(Long playerID)
    {

        // Stored in the PREFS_PLAYER file, not the default preferences, so
        // getProfilePlayerIDFromSharedPreferences must read that same file.
        SharedPreferences player =
                this.getSharedPreferences(GolesApplication.PREFS_PLAYER, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = player.edit();


        if (playerID == null) {

            SessionDataManager.getInstance().setProfilePlayerID(null);
            editor.remove("com.drabelio.android.profile_player_id").apply();
        }
        else {

            SessionDataManager.getInstance().setProfilePlayerID(playerID);
            editor.putLong("com.drabelio.android.profile_player_id", playerID).apply();
        }

    }


    public long getProfilePlayerIDFromSharedPreferences()
    {
        SharedPreferences player =
                this.getSharedPreferences(GolesApplication.PREFS_PLAYER, Context.MODE_PRIVATE);

        // Returns -1 when no profile player id has been saved or it was cleared with null.
        return player.getLong("com.drabelio.android.profile_player_id", -1);

    }

    /**
     * Being static, it writes through the static prefs and so works only after onCreate.
     * getProfilePlayerPositionFromSharedPreferences reads the value back from the same default
     * preferences.
     */
    public static void saveProfileViewPositionIntoSharedPreferences(int position)
    {
        SharedPreferences.Editor editor = prefs.edit();

        SessionDataManager.getInstance().setProfilePlayerPosition(position);

        editor.putInt("com.drabelio.android.PREF_PROFILE_PLAYER_POSITION_IN_LIST", position);

        editor.apply();

    }

    public int getProfilePlayerPositionFromSharedPreferences()
    {

        SharedPreferences defaultPrefs =
                PreferenceManager.getDefaultSharedPreferences(this);

        // Returns 0 when no position has been saved.
        return defaultPrefs.getInt("com.drabelio.android.PREF_PROFILE_PLAYER_POSITION_IN_LIST", 0);

    }


    /**
     * Same effect as saveDeviceIDIntoSharedPreferences: updates the session copy and the stored
     * key together, and null removes both.
     */
    public void setDeviceID(Long deviceID)
    {

        SharedPreferences.Editor editor = prefs.edit();

        if (deviceID == null) {

            SessionDataManager.getInstance().setDeviceID(null);
            editor.remove("com.drabelio.android.id_device").apply();
        }
        else {
            SessionDataManager.getInstance().setDeviceID(deviceID);
            editor.putLong("com.drabelio.android.id_device", deviceID).apply();
        }
    }

    /**
     * A null argument removes its entry. The language is always rewritten from the current default
     * locale, for example es_ES for Spanish in Spain. These three keys are what hasSystemChanges
     * compares against.
     */
    public void saveSystemInfo(String osVersion, String appVersion) {

        SharedPreferences.Editor editor = prefs.edit();

        if (osVersion == null) {
            editor.remove("com.drabelio.android.os_version");
        }
        else {
            editor.putString("com.drabelio.android.os_version", osVersion);
        }

        if (appVersion == null) {
            editor.remove("com.drabelio.android.app_version");
        }
        else {
            editor.putString("com.drabelio.android.app_version", appVersion);
        }

        editor.putString("com.drabelio.android.language", Locale.getDefault().toString());

        editor.apply();

    }

    //TODO: Check if send always changes to true
    public boolean hasSystemChanges(Context c)
    {
        // Reads the values saved by saveSystemInfo; the separate int.app_version key records the
        // last app version this check has seen.
        String osVersion = prefs.getString("com.drabelio.android.os_version", "");
        String appVersion = prefs.getString("com.drabelio.android.app_version", "");
        String language = prefs.getString("com.drabelio.android.language", "");

        String intAppVersion = prefs.getString("com.drabelio.android.int.app_version","");

        String currentAppVersion = Utils.getAppVersion(c);

        // Runs once per app-version change. If the recorded version is 1.4 and the current one is
        // 1.5, the player info cache is cleared and 1.5 is recorded, so the next call skips this
        // block.
        if (!intAppVersion.equals(currentAppVersion)){

            updateCleanCache(intAppVersion, currentAppVersion);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("com.drabelio.android.int.app_version",currentAppVersion);
            editor.apply();
        }

        // true if the OS version, app version or language changed
        return !osVersion.equals(Utils.getAndroidVersion())
                || !appVersion.equals(currentAppVersion)
                || !language.equals(Locale.getDefault().toString());

    }


    /**
     * Does the same one-time cache clear on an app-version change as hasSystemChanges, but returns
     * true in every case without comparing the stored system info.
     */
    public boolean hasSystemChanges2(Context c)
    {
        String osVersion = prefs.getString("com.drabelio.android.os_version", "");
        String appVersion = prefs.getString("com.drabelio.android.app_version", "");
        String language = prefs.getString("com.drabelio.android.language", "");

        String intAppVersion = prefs.getString("com.drabelio.android.int.app_version","");

        String currentAppVersion = Utils.getAppVersion(c);

        if (!intAppVersion.equals(currentAppVersion)){

            updateCleanCache(intAppVersion, currentAppVersion);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("com.drabelio.android.int.app_version",currentAppVersion);
            editor.apply();

        }


        return true;
    }


    public String[] getSocialNetworksConfig()
    {

        // Reads the comma-joined list written by setSocialNetworksConfig and returns null when
        // nothing is stored.
        String networks = prefs.getString("com.drabelio.android.social_networks", null);

        String[] result = null;

        if(networks != null)
        {
            // A stored name that contained a comma comes back as several entries; stored "a,b"
            // yields two names.
            result = networks.split(",");
        }


        return result;

    }

    public void setSocialNetworksConfig(String[] networks) {

        SharedPreferences.Editor editor = prefs.edit();

        if (networks == null) {

            editor.remove("com.drabelio.android.social_networks");
        }
        else {
            // Joins the names with commas, so {"fb","tw"} becomes "fb,tw". A separator is added
            // only once the builder already holds text.
            StringBuilder sb = new StringBuilder();

            for(int i = 0; i < networks.length; ++i)
            {
                if(sb.length() > 0)
                {
                    sb.append(",");
                }

                sb.append(networks[i]);
            }

            editor.putString("com.drabelio.android.social_networks", sb.toString());
        }

        editor.apply();

    }


    public GolesMenuSections getMenuAppSections() {
        return appSections;
    }

    public String getTwitterToken() {

        return prefs.getString("com.drabelio.android.twitter_token", null);
    }

    public void setTwitterToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null token removes the key, so getTwitterToken returns null again.
        if (token == null) {

            editor.remove("com.drabelio.android.twitter_token");

        } else {
            editor.putString("com.drabelio.android.twitter_token", token);
        }

        editor.apply();
    }

    public String getTwitterTokenSecret() {
        return prefs.getString("com.drabelio.android.twitter_token_secret", null);
    }

    public void setTwitterTokenSecret(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so getTwitterTokenSecret returns null again.
        if (token == null) {

            editor.remove("com.drabelio.android.twitter_token_secret");

        } else {
            editor.putString("com.drabelio.android.twitter_token_secret", token);
        }

        editor.apply();
    }

    private void updateCleanCache(String internalVersion, String currentVersion) {

        // Passes the stored device id, or -1 when none is stored, to the service registered under
        // porraAppService.
        Long id_device = getDeviceIDFromSharedPreferences();

        ((PorraAppService)AppServiceLocator.getInstance().getService("porraAppService")).clearPlayerInfoCache(id_device);

    }

    public long getDeviceIDFromSharedPreferences() {

        SharedPreferences sharedPreferences=
                PreferenceManager.getDefaultSharedPreferences(this);

        // The -1 default equals NO_DEVICE_ID, which the registration checks rely on.
        return sharedPreferences.getLong("com.drabelio.android.id_device", -1);
    }


    public boolean isFirstTimeAfterUpdate()
    {

        // Defaults to true until something stores false under PREF_FIRST_TIME_AFTER_UPDATE.
        boolean firstTime =
                prefs.getBoolean("PREF_FIRST_TIME_AFTER_UPDATE", true);


        return firstTime;
    }

    public void onNotification()
    {

        // Clears the pending-notification flag before the dialog is built.
        Utils.notificationReceived = false;
        PowerManager powerManager = (PowerManager) this.getSystemService(POWER_SERVICE);
        // Turns the screen on and keeps it bright while the dialog is shown; the dismiss listener
        // below releases the lock.
        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "TAG");
        wakeLock.acquire();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setTitle(Utils.notiTitle);
        dialogBuilder.setMessage(Utils.notiMsg);
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens Utils.notiUrl in a viewer. FLAG_ACTIVITY_NEW_TASK is required because
                // startActivity is called from the application context, not from an activity.
                intent.setData(Uri.parse(Utils.notiUrl));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The isHeld check avoids releasing a lock that is no longer held, which would
                // throw.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        });
        alertDialog.show();

    }

    private void initAppMenuSections()
    {
        // Builds a new map on each call, keyed by top-level section, with that section's
        // subsections (or null) as the value.
        appSections = new GolesMenuSections();


        addEquiposSection(appSections);

        addJornadasSection(appSections);

    }

    private void addEquiposSection(GolesMenuSections sections)
    {
        MenuSectionData teamsSection = new MenuSectionData();

        teamsSection.setNameResourceID(R.string.equipos_section_name);
        teamsSection.setIconResourceID(R.drawable.ic_drawer_teams);

        GolesMenuSection equiposSection =  new GolesMenuSection(0, teamsSection);

        // The teams section uses id 0 and has no subsections, so null is stored as its value.
        sections.put(equiposSection, null);

    }

    private void addJornadasSection(GolesMenuSections sections)
    {

        MenuSectionData jornadasSection = new MenuSectionData();

        jornadasSection.setNameResourceID(R.string.jornadas_section_name);
        jornadasSection.setIconResourceID(R.drawable.ic_drawer_fixtures);

        // Ids 1, 2 and 3 follow the teams section's 0, so the four entries all have distinct
        // numbers.
        GolesMenuSection jornadasMenuSection = new GolesMenuSection(1, jornadasSection);

        GolesMenuSubsections jornadasSubsections = new GolesMenuSubsections();

        MenuSectionData jornadasClasificacionSubse = new MenuSectionData();

        jornadasClasificacionSubse.setNameResourceID(R.string.jornadas_clasificacion_section_name);
        jornadasClasificacionSubse.setIconResourceID(R.drawable.ic_drawer_classification);

        GolesMenuSubsection jornadasClasificacionSubsection = new GolesMenuSubsection(2,
                jornadasClasificacionSubse);
        jornadasSubsections.add(jornadasClasificacionSubsection);

        MenuSectionData jornadasCalendarioSubse = new MenuSectionData();

        jornadasCalendarioSubse.setNameResourceID(R.string.jornadas_calendario_section_name);
        jornadasCalendarioSubse.setIconResourceID(R.drawable.ic_drawer_calendar);

        GolesMenuSubsection jornadasCalendarioSubsection = new GolesMenuSubsection(3,
                jornadasCalendarioSubse);
        jornadasSubsections.add(jornadasCalendarioSubsection);

        sections.put(jornadasMenuSection, jornadasSubsections);

    }

    public int getNewNotificationID()
    {
        // The counter defaults to 1 when absent, so the first id returned is 2, then 3, and so on.
        // The stored value equals the last id returned, and near Integer.MAX_VALUE the addition
        // wraps to a negative number.
        int notifCounterID = prefs.getInt(PREF_KEY_NOTIF_ID_COUNTER, 1);

        int newNotifID = notifCounterID + 1;

        SharedPreferences.Editor editor = prefs.edit();

        editor.putInt(PREF_KEY_NOTIF_ID_COUNTER, newNotifID);

        editor.apply();

        return newNotifID;

    }

    public boolean applicationIsRestarting()
    {

        // False until setComesFromRestart(true) has been stored.
        return prefs.getBoolean(PREF_KEY_APP_COMES_FROM_RESTART, false);

    }

    public void setComesFromRestart(boolean comesFromRestart)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(PREF_KEY_APP_COMES_FROM_RESTART, comesFromRestart);

        editor.apply();
    }

    public boolean isAppFirstLaunch()
    {
        // True until setAppFirstLaunch(false) stores otherwise; clearDatasFirstTime relies on this
        // flag.
        return prefs.getBoolean(PREF_KEY_APP_FIRST_LAUNCH, true);
    }

    public void setAppFirstLaunch(boolean isFirstLaunch)
    {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putBoolean(PREF_KEY_APP_FIRST_LAUNCH, isFirstLaunch);

        editor.apply();
    }

}
