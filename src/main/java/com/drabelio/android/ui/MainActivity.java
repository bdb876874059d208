/*
 * Main drawer screen that sets up the database and launch section, registers on the event bus and,
 * when Google Play services are available, gets or reuses a Firebase push token and registers the
 * device with the server. The token and the version code it was stored under live in a private
 * preferences file. The server-assigned device ID lives in the default preferences, where -1 means
 * unregistered. Bus subscribers handle device registration, update checks and app advice, and
 * background work goes to task services through startSafeServiceTask. It also opens campaign links
 * and reports their clicks.
 */
package com.drabelio.android.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.ralririo.goles.rackservices.to.device.AppLastVersionResultTO;
import com.ralririo.goles.rackservices.to.device.RegistrationTO;
import com.ralririo.goles.rackservices.to.fixtures.FixtureCampaignClickRequestTO;
import com.drabelio.android.BaseMenuDrawerActivity;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.callback.event.DeviceRegisteredEvent;
import com.drabelio.android.callback.event.GetAppAdviceEvent;
import com.drabelio.android.callback.event.ProviderEvent;
import com.drabelio.android.callback.event.UpdateAppEvent;
import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.repository.RepositoryCallback;
import com.drabelio.android.repository.appSettings.AppSettingsRepository;
import com.drabelio.android.service.ServiceUtils;
import com.drabelio.android.task.GetMessageAdviceAppTask;
import com.drabelio.android.task.fixture.SendCampaignClickTask;
import com.drabelio.android.task.settings.CheckAppUpdateTask;
import com.drabelio.android.task.settings.RegisterDeviceTask;
import com.drabelio.android.ui.fragment.JornadasFragment;
import com.drabelio.android.utils.SessionDataManager;
import com.drabelio.android.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import kotlin.Unit;

public class MainActivity extends BaseMenuDrawerActivity {

    private static final String TAG = "com.drabelio.android.activity.MainActivity";
    public static final String EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION = "com.drabelio.android.EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION";
    public static final String EXTRA_LAUNCH_SECTION_ID = "com.drabelio.android.EXTRA_LAUNCH_SECTION_ID";
    private static final int RESULT_APP_IS_UPDATED = 0;

    /**
     * Sentinel for no device ID: getDeviceIDFromSharedPreferences returns it when the key is
     * missing, and isDeviceRegisteredIntoGoles compares against it.
     */
    private static final Long NO_DEVICE_ID = Long.valueOf(-1);
    /**
     * Assigned in onCreate and read by the registration helpers, so those calls depend on onCreate
     * having run first.
     */
    private static Context context;
    /**
     * When set, registerInBackground's onPostExecute sends the device to the server and then
     * clears the flag.
     */
    private boolean golesRegisterNeeded = false;
    private String regId;
    private SharedPreferences prefs;
    private AppAdvice mainAppAdvice;

    /**
     * Lets onDestroy unregister from the bus only after onCreate has registered.
     */
    private boolean busRegistered = false;

    @Inject
    AppSettingsRepository appSettingsRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        golesApplication.inject(this);
        showProgress();
        context = this;
        DataBaseManager.initializeDataBase(context);
        setNavigationDrawer();

        setUpFirstSectionFromExtras();

        initialize();

        // Registering before posting ProviderEvent lets gotProvider receive that event, which
        // starts the app-advice request.
        BusProvider.getEventBus().register(this);
        busRegistered = true;
        BusProvider.getEventBus().post(new ProviderEvent());

        if (checkPlayServices()) {
            regId = getRegistrationId(context);

            // A null or empty id, including one dropped by getRegistrationId after an app update,
            // starts registration again (with the server too when the device is known to it, so that
            // it learns the new version); a kept one on a registered device checks for an update.
            if (regId == null || regId.equals("")) {
                golesRegisterNeeded = isDeviceRegisteredIntoGoles();
                registerInBackground();
            } else if (isDeviceRegisteredIntoGoles()) {
                startCheckAppUpdateTask(getDeviceIDFromSharedPreferences());
            }
        }
    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences();
        // Returns null both when no token is stored and when it was stored under another version
        // code; e.g. stored 41 with current 42 gives null, so the caller fetches a new token. A
        // missing version reads as Integer.MIN_VALUE.
        String registrationId = prefs.getString("registration_id", "");
        if (registrationId.equals("")) {
            return null;
        }
        int registeredVersion = prefs.getInt("appVersion",
                Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return null;
        }
        return registrationId;
    }

    /**
     * Private file named after the class's simple name; in this class it holds only the token and
     * its version code.
     */
    public SharedPreferences getGCMPreferences() {
        return getSharedPreferences(
                MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    private void storeRegistrationId(Context context, String regId) {
        // Also assigns the prefs field, which saveDeviceIDIntoSharedPreferences later edits.
        prefs = getGCMPreferences();
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    /**
     * Returns false on any result other than SUCCESS, and shows the library's error dialog
     * (request code 9000) only when the user can resolve the problem.
     */
    public boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                        9000).show();
            }
            return false;
        }
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A true COMEFROMURLOPENED flag shows the app advice once and resets the flag; otherwise
        // registration state is checked before the first section is shown.
        SharedPreferences prefs = getSharedPreferences("OPENURL", Context.MODE_PRIVATE);
        if (prefs.getBoolean("COMEFROMURLOPENED", false)){
            startAppAdvice();
            prefs.edit().putBoolean("COMEFROMURLOPENED", false).apply();
        }else checkRegistrationAndStartSection();

    }

    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences prefs = getSharedPreferences("jornadas", Context.MODE_PRIVATE);
        // Stores View.GONE under VIEW in the jornadas preferences each time the screen pauses.
        prefs.edit().putInt("VIEW", View.GONE).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (BusProvider.getEventBus() != null && busRegistered) {
            BusProvider.getEventBus().unregister(this);
        }
        // Drops the device ID from the session data when the screen is destroyed.
        SessionDataManager.getInstance().setDeviceID(null);
    }



    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);

        // The EXIT action closes this screen, and ACTION_VIEW intents go on to campaign handling.
        if ("com.drabelio.android.activity.EXIT".equals(intent.getAction())) {
            finish();
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            //If comes from campaign, parse it's data and send to server the click.
            handleCampaignDataIntent(intent);
        }
    }

    private void setUpFirstSectionFromExtras() {
        Bundle b = getIntent().getExtras();
        DataBaseManager.initializeDataBase(this);
        // Both extras must be present; the flag and section ID are then kept for showFirstSection,
        // and the ID is passed to setLaunchSectionId.
        if (b != null && b.containsKey(EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION)
                && b.containsKey(EXTRA_LAUNCH_SECTION_ID)) {
            neededToDisplayDifferentLaunchSection =
                    b.getBoolean(EXTRA_NEEDED_TO_SHOW_DIFFERENT_LAUNCH_SECTION, false);
            launchSectionToDisplayID =
                    b.getInt(EXTRA_LAUNCH_SECTION_ID);
            setLaunchSectionId(launchSectionToDisplayID);
        }
        // Hides the progress that onCreate showed before calling this method.
        hideProgress();
    }

    public void sendCampaignClickToServer(Long campaignCode){
    	Intent startTaskIntent = new Intent(this, SendCampaignClickTask.class);
		// The request carries only the app ID and the campaign code, and it reaches
		// SendCampaignClickTask as an intent extra.
		FixtureCampaignClickRequestTO params = new FixtureCampaignClickRequestTO();
		params.setAppId(Utils.getAppId());
		params.setIdCampaign(campaignCode);
		startTaskIntent.putExtra("com.drabelio.android.EXTRA_FIXTURE_CAMPAIGN_CLICK_REQUEST_TO_PARAM", params);
		startSafeServiceTask(startTaskIntent);
    }

    private void handleCampaignDataIntent(Intent intent) {
    	Uri data = intent.getData();
        String stringCampaign = null;
        Long codeCampaign = null;
        // Only URIs with the campaign scheme prefix are handled. The target URL and the campaign
        // code are both parsed from the same URI string; the URL is opened in a new task, and the
        // click is reported after that.
        if(data != null && data.toString().startsWith("com.drabelio.android.campaign://")) {
            stringCampaign = Utils.getURLFromCampaignURL(data.toString());
            codeCampaign = Utils.getCampaignCodeFromCampaignURL(data.toString());

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(stringCampaign));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            sendCampaignClickToServer(codeCampaign);
		}
    }

    /**
     * Three cases: a usable token without a device ID re-sends the registration to the server; no
     * usable token fetches one and registers afterwards; otherwise the first section is shown
     * directly.
     */
    protected void checkRegistrationAndStartSection() {
        if (!TextUtils.isEmpty(getRegistrationId(context)) && !isDeviceRegisteredIntoGoles()) {
            startUpdateRegisterDeviceIntoServerTask();
        } else if (TextUtils.isEmpty(getRegistrationId(context))) {
            golesRegisterNeeded = true;
            registerInBackground();
        } else {
            showFirstSection(neededToDisplayDifferentLaunchSection);
        }
    }

    private void initialize() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.app_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

	@Override
    @Subscribe
    public void deviceRegisteredIntoServer(
            DeviceRegisteredEvent deviceRegisteredEvent) {

        if (deviceRegisteredEvent != null) {
            // A non-null ID is kept in the application and its preferences, the OS and app
            // versions from a fresh RegistrationTO are saved, an update check starts and the first
            // section is shown; a null ID only shows the first section.
            Long profilePlayerID = deviceRegisteredEvent.getDeviceID();
            golesApplication.setDeviceID(profilePlayerID);

            if (profilePlayerID != null) {
                golesApplication.setDeviceID(profilePlayerID);
                ((GolesApplication) getApplication()).saveDeviceIDIntoSharedPreferences(profilePlayerID);
                golesApplication.saveSystemInfo(getRegisteredDevice(getRegistrationId(context)).osVersion, getRegisteredDevice(getRegistrationId(context)).appVer);
                startCheckAppUpdateTask(profilePlayerID);

                showFirstSection();
            } else {
                showFirstSection();
            }
        }
    }

    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // Returns the package's versionCode, the same number getRegistrationId compares with
            // the stored appVersion.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public boolean isDeviceRegisteredIntoGoles() {
        // Unboxes the Long sentinel so the comparison is by value rather than by object reference.
        return getDeviceIDFromSharedPreferences() != NO_DEVICE_ID.longValue();
    }

    public long getDeviceIDFromSharedPreferences() {
        return PreferenceManager
                .getDefaultSharedPreferences(this).getLong(
                        "com.drabelio.android.id_device",
                        NO_DEVICE_ID);
    }

    public void saveDeviceIDIntoSharedPreferences(Long profilePlayerID) {
        // Edits the file held in prefs, which storeRegistrationId assigns. A null ID removes the
        // key and clears the session ID; any other value is written and set in the session.
        SharedPreferences.Editor editor = prefs.edit();
        if(profilePlayerID == null) {
            SessionDataManager.getInstance().setDeviceID(null);
            editor.remove("com.drabelio.android.id_device").apply();
        } else {
            SessionDataManager.getInstance().setDeviceID(profilePlayerID);
            editor.putLong("com.drabelio.android.id_device", profilePlayerID).apply();
        }
    }
	
	/**
	 * Subscribe method to get events about for an Android app update.
	 * */
    @Subscribe
	public void appIsUpdatedEvent(UpdateAppEvent event) {
		if(event !=null) {
			AppLastVersionResultTO appLastVersionResultTO =event.getAppLastVersionResultTO();
			// Only results with no error code are considered; a nonzero updated value means the
			// installed version is current, so no dialog is shown.
			if(appLastVersionResultTO!=null && appLastVersionResultTO.errorCode == null ) {
				long updated = appLastVersionResultTO.getUpdated();
				String message = appLastVersionResultTO.getMessage();
				if(userHasLastAppVersion(updated))return;
				else {
					showUpdateAppDialog(message);

				}
			}
		}
	}

	private void showUpdateAppDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final String KEYSP = "Dia";
        SharedPreferences prefs = getSharedPreferences(KEYSP, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Date now = new Date();
        // Time of the last run of this check, or 0 when it has never run.
        Long prefsDate = prefs.getLong(KEYSP, 0);
        Date d2 = new Date(prefsDate);
        boolean isLastDate = false;

        Calendar calPrefs = Calendar.getInstance();
        calPrefs.setTime(d2);
        int prefsDay = calPrefs.get(Calendar.DATE);

        Calendar cal2= Calendar.getInstance();
        cal2.setTime(now);
        int currDay = cal2.get(Calendar.DATE);
        // The dialog shows when nothing is stored yet, or when the stored day of the month is
        // lower than today's and the stored time is earlier; e.g. stored on the 3rd and today the
        // 5th, it shows, but if stored earlier today, it does not.
        if (prefsDay < currDay &&  d2.getTime() < now.getTime() || prefsDate == 0) {
            isLastDate = true;
        }
        // The timestamp is rewritten on every call, whether or not the dialog is shown.
        editor.putLong("Dia", new Date().getTime()).apply();

		if (isLastDate) {
			builder.setMessage(message)
			.setPositiveButton("Actualizar", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

                     Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.drabelio.android"));
                     startActivity(i);
				}
			})

			.setNegativeButton("Ahora no", new DialogInterface.OnClickListener() {
				// The negative button adds nothing beyond the dialog's default dismissal.
				public void onClick(DialogInterface dialog, int id) {


		           }
		       });
			AlertDialog alert = builder.create();
			alert.show();
		}

	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

	/**
	 * Calls JornadasFragment to start Refres UI.
	 * */
	public void startRefreshJornadas() {
		// The visible section must be a JornadasFragment, or this cast fails.
		JornadasFragment fragment = (JornadasFragment) SectionsPager.getCurrentVisibleSectionFragment();
		fragment.startRefresh();
	}

    /**
     * Fetches the app settings once they are missing locally; the result is only stored.
     */
    public void checkAppSettings() {
        appSettingsRepository.checkForAppSettings(new RepositoryCallback<Unit, Exception>() {
            @Override
            public void onSuccess(Unit result) {
            }
        });
    }

    @Override
    public void startUpdateRegisterDeviceIntoServerTask() {
        Intent startTaskIntent = new Intent(this, RegisterDeviceTask.class);
        // Sends a RegistrationTO built from the currently stored token, which is null when
        // getRegistrationId finds none usable.
        startTaskIntent.putExtra("com.drabelio.android.EXTRA_REGISTRATION_TO_PARAM",getRegisteredDevice(getRegistrationId(context)));
        startSafeServiceTask(startTaskIntent);
    }

    private void startCheckAppUpdateTask(long deviceID) {
        Intent startTaskIntent = new Intent(this, CheckAppUpdateTask.class);
        // Passes the server-assigned device ID under the task's own extra key.
        startTaskIntent.putExtra(CheckAppUpdateTask.EXTRA_DEVICE_ID_PARAM, deviceID);
        startSafeServiceTask(startTaskIntent);
    }

    @SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
    protected RegistrationTO getRegisteredDevice(String gcmID) {
        RegistrationTO registrationTO = new RegistrationTO();
        registrationTO.appId = Utils.getAppId();
        registrationTO.appVer = Utils.getAppVersion(this);
        // isHacked is always sent as false, and locale is the default Locale's string form, such
        // as es_ES.
        registrationTO.isHacked = false;
        registrationTO.token = gcmID;
        registrationTO.ANDROIDID = Utils.getAndroidId(this);
        registrationTO.model = Utils.getManufacturerAndModel();
        registrationTO.osVersion = Utils.getAndroidVersion();
        registrationTO.locale = Locale.getDefault().toString();

        Long profilePlayerID = ((GolesApplication) getApplicationContext()).getProfilePlayerIDFromSharedPreferences();
        // A stored -1 means no profile player, which is sent as null.
        if (profilePlayerID == -1) {
            registrationTO.idPlayer = null;
        } else {
            registrationTO.idPlayer = profilePlayerID;
        }
        return registrationTO;
    }

    /**
     * The background step asks Firebase Messaging for the push token and keeps it; onPostExecute
     * then runs on the main thread and registers with the server only when golesRegisterNeeded is
     * set.
     */
    private void registerInBackground() {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    regId = Tasks.await(FirebaseMessaging.getInstance().getToken());
                    // On failure nothing is stored and regId keeps its earlier value;
                    // onPostExecute still runs.
                    storeRegistrationId(context, regId);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object msg) {
                if (golesRegisterNeeded) {
                    startUpdateRegisterDeviceIntoServerTask();
                    // Cleared after use, so a later call registers only if a caller sets the flag
                    // again.
                    golesRegisterNeeded = false;
                }
            }
        }.execute();
    }
    
    @Subscribe
    public void gotProvider(ProviderEvent event) {
		startGetMessageAdviceApp();
    }
    
    private void startGetMessageAdviceApp() {
		Intent startGetMessageAdviceAppTaskIntent = new Intent(getApplicationContext(), GetMessageAdviceAppTask.class);
		
		// Sends a three-letter ISO language code (e.g. spa for Spanish), platform 0 and both
		// stored IDs; the device ID is -1 when the device is unregistered.
		String locale = Locale.getDefault().getISO3Language();
		startGetMessageAdviceAppTaskIntent.putExtra("com.drabelio.android.EXTRA_LOCALE", locale);
		startGetMessageAdviceAppTaskIntent.putExtra("com.drabelio.android.EXTRA_PLATFORM", 0);
		startGetMessageAdviceAppTaskIntent.putExtra("com.drabelio.android.EXTRA_IDPLAYER", ((GolesApplication)getApplication()).getProfilePlayerIDFromSharedPreferences());
		startGetMessageAdviceAppTaskIntent.putExtra("com.drabelio.android.EXTRA_IDDEVICE", getDeviceIDFromSharedPreferences());
		startSafeServiceTask(startGetMessageAdviceAppTaskIntent);
	}

    @Subscribe
    public void gotAppAdviceEvent(GetAppAdviceEvent event){
    	mainAppAdvice = DataBaseManager.getMainAppAdvice();

    	// Advice shows only for a version code inside the inclusive range; e.g. with start 40 and
    	// end 45, version 42 shows it and 46 does not.
    	Integer versionCode = (int) ServiceUtils.getAppVersion(context);

    	if (mainAppAdvice != null && (versionCode >= mainAppAdvice.getStartVersion() && versionCode <= mainAppAdvice.getEndVersion())){
    		startAppAdvice();
    	}
    }

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
        ( (GolesApplication) getApplication() ).setComesFromRestart(true);
    	finish();
    }

    private boolean userHasLastAppVersion(long updated) {
        // Any nonzero updated value counts as having the latest version.
        if(updated!=0)return true;
        else return false;
    }

    /**
     * Static, so the flag is shared by every instance in the process and outlives recreation of
     * this activity.
     */
    private static boolean mUserHasNewPhoto = false;

    public static void setUserHasNewPhoto(boolean createNewPhoto){
        mUserHasNewPhoto = createNewPhoto;
    }

    public static boolean getUserHasNewPhoto(){
        return mUserHasNewPhoto;
    }

    @Override
    protected int getFirstSectionToShow() {
        return 1;
    }
}
