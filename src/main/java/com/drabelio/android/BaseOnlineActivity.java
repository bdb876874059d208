package com.drabelio.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ralririo.goles.rackservices.to.device.RegistrationTO;
import com.drabelio.android.callback.BusProvider;
import com.drabelio.android.callback.event.DeviceRegisteredEvent;
import com.drabelio.android.task.settings.RegisterDeviceTask;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.utils.Utils;
import com.squareup.otto.Subscribe;

import java.util.Locale;

/**
 * Base activity class for all other activities.
 */
public class BaseOnlineActivity extends AppCompatActivity {
    /**
     * Tag of this activity.
     */
    protected static final String TAG =
            "com.drabelio.android.activity.BaseOnlineActivity";
    /**
     * Keys in the preferences file returned by getGCMPreferences().
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";
    private static final String PROPERTY_REG_ID = "registration_id";
    /**
     * The target service to start as soon as the registering in the server and gettid successfull
     * device id.
     */
    private static volatile Intent stoppedService;
    Toolbar toolbar;
    /**
     * Starts the intent with the indicated service, or keeps it waiting if
     * a Device ID is needed for the service to start executing.
     *
     * @param serviceLauncher  Intent that creates the service.
     * @param deviceIdNeededIn flag to tell that a deviceID is needed.
     */
    public void startSafeServiceTask(final Intent serviceLauncher, boolean deviceIdNeededIn) {
        // Only one intent can wait. A new one needing a device ID replaces any waiting one, and
        // starting one that needs none clears it. Offline, nothing is stored and the dialog
        // decides what happens.
        if (((GolesApplication) getApplication()).isDeviceOnline()) {
            if (!deviceIdNeededIn) {
                startService(serviceLauncher);
                stoppedService = null;
            } else {
                //A device id is needed, so service launch can't be done until this ID isn't present
                stoppedService = serviceLauncher;
            }
        } else {
            // Show the message to inform the user there's no internet connection
            showNetworkUnavailableDialog(serviceLauncher, deviceIdNeededIn);
        }
    }

    /**
     * Registration itself needs no device ID, so it starts at once when online. The token is empty
     * when none is stored or the app version changed.
     */
    protected void startUpdateRegisterDeviceIntoServerTask() {
        Intent registerDeviceIntent = new Intent(this, RegisterDeviceTask.class);
        String GCMRegId = getRegistrationId(this);
        RegistrationTO devicePlayer = getRegisteredDevice(GCMRegId);
        registerDeviceIntent.putExtra("com.drabelio.android.EXTRA_REGISTRATION_TO_PARAM",
                devicePlayer);
        startSafeServiceTask(registerDeviceIntent);
    }

    private SharedPreferences getGCMPreferences(Context context) {
        // The file is named after MainActivity, so every activity reads and writes the same
        // registration data.
        return getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    private String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGCMPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (TextUtils.isEmpty(registrationId)) {
            return "";
        }
        // Check if App was updated; if it was, the stored registration ID is discarded.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = MainActivity.getAppVersion(this);
        // A stored version that differs from the current one discards the id, and an empty string
        // is returned.
        if (registeredVersion != currentVersion) {
            return "";
        }
        return registrationId;
    }

    /**
     * Otto subscriber. A null event restarts registration; a null device ID saves nothing and
     * leaves any waiting intent in place. The activity unregisters after every outcome, including
     * the retry, so a later event reaches it only if it registers again.
     */
    @Subscribe
    public void deviceRegisteredIntoServer(final DeviceRegisteredEvent registeredEvent) {
        if (registeredEvent != null) {
            Long deviceID = registeredEvent.getDeviceID();
            if (deviceID != null) {
                // Save the deviceID
                ((GolesApplication) getApplication()).saveDeviceIDIntoSharedPreferences(deviceID);
                ((GolesApplication) getApplication()).saveSystemInfo(
                        getRegisteredDevice(getRegistrationId(getApplicationContext())).osVersion,
                        getRegisteredDevice(getRegistrationId(getApplicationContext())).appVer
                );
                // And call the service if it was stopped.
                if (stoppedService != null) {
                    // Reading the volatile field once into a local and clearing it before the
                    // start keeps the check and the start on the same intent. With the device ID
                    // now saved, the intent is started as not needing one.
                    Intent stoppedService = BaseOnlineActivity.stoppedService;
                    BaseOnlineActivity.stoppedService = null;
                    startSafeServiceTask(stoppedService, false);
                }
            }
        } else {
            // No event received, retry registration.
            startUpdateRegisterDeviceIntoServerTask();
        }
        BusProvider.getEventBus().unregister(BaseOnlineActivity.this);
    }

    protected RegistrationTO getRegisteredDevice(String GCMRegId) {
        RegistrationTO registrationTO = new RegistrationTO();
        registrationTO.appId = Utils.getAppId();
        registrationTO.appVer = Utils.getAppVersion(this);
        registrationTO.isHacked = false;
        registrationTO.token = GCMRegId;
        registrationTO.ANDROIDID = Utils.getAndroidId(this);
        registrationTO.model = Utils.getManufacturerAndModel();
        registrationTO.osVersion = Utils.getAndroidVersion();
        registrationTO.locale = Locale.getDefault().toString();
        Long playerId = ((GolesApplication) getApplicationContext()).getProfilePlayerIDFromSharedPreferences();
        // -1 marks no profile player and is sent as null.
        registrationTO.idPlayer = playerId == -1 ? null : playerId;
        return registrationTO;
    }

    /**
     * Retries the service task passing the given intent and just recalling the starting
     * service task method of this class
     *
     * @param intentService Service to start
     */
    private void retryServiceTask(Intent intentService, boolean deviceIdNeeded) {
        // Re-checks connectivity, so the dialog can appear again.
        startSafeServiceTask(intentService, deviceIdNeeded);
    }

    /**
     * Overload that starts de service asuming that no device ID is needed
     * @see #startSafeServiceTask(Intent, boolean)
     */
    public void startSafeServiceTask(Intent intentService) {
        startSafeServiceTask(intentService, false);
    }

    /**
     * Shows a dialog when there is no internet connection, with a button to retry the
     * service task and a button to open the device settings.
     */
    private void showNetworkUnavailableDialog(final Intent intentService, final boolean deviceIdNeeded) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Retry is the negative button and settings the positive one. Cancelling drops the intent
        // without retrying.
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setTitle(getResources().getString(R.string.not_connected));
        alertDialogBuilder.setMessage(getResources().getString(R.string.not_connected_text));
        alertDialogBuilder.setNegativeButton(R.string.retry,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        retryServiceTask(intentService, deviceIdNeeded);
                    }
                });
        alertDialogBuilder.setPositiveButton(R.string.settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(Settings.ACTION_SETTINGS));
                    }
                });
        alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //nada
            }
        });
        alertDialogBuilder.show();
    }

    public Toolbar getToolbar() {
        // Null until getActionBarToolbar() has found the view.
        return toolbar;
    }

    protected Toolbar getActionBarToolbar() {
        // Looked up once and installed as the support action bar. A layout without the view
        // returns null, and the view is searched for again on the next call.
        if (toolbar == null) {
            toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
        return toolbar;
    }
}
