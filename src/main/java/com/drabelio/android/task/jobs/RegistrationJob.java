/*
 * Registers the device with the backend using the token kept in shared preferences, stores the
 * returned device id as a Device row and posts it in a RegistrationEvent. run reads the token, and
 * storeInServer builds a RegistrationTO from device and app details and checks that every field is
 * filled. It then calls the registration service and records failures as Firebase Analytics
 * events. A missing field only logs an event and still posts the event, while a null device id
 * from the service logs an event and throws TokenPublishFailedException, so no event is posted.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralririo.goles.rackservices.to.device.RegistrationTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.NotCachedAppServices;
import com.drabelio.android.app_services.exception.TokenPublishFailedException;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.events.RegistrationEvent;
import com.drabelio.android.ui.MainActivity;
import com.drabelio.android.utils.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.util.Locale;

import javax.inject.Inject;

public class RegistrationJob extends GolesBaseJob<RegistrationEvent> {


    /**
     * Given to the job queue through Params; it is one higher than the 7 used by the league jobs.
     */
    public static final int PRIORITY = 8;
    /**
     * Failure reasons, logged under the REGISTRATION_ERROR event name.
     */
    private static final String MISSED_PARAMS = "MISSED_PARAMS";
    private static final String REGISTRATION_ERROR = "REGISTRATION_ERROR";
    private static final String NULL_DEVICE_ID = "NULL_DEVICE_ID";

    private SharedPreferences prefs;
    private String regId;
    private NotCachedAppServices appServices;
    /**
     * Stays null unless the service returns an id, so on a new job the event posted after a failed
     * field check carries null.
     */
    private Long deviceID;

    private FirebaseAnalytics firebaseInstance;


    @Inject
    protected RegistrationJob(Application application, Bus bus, NetworkUtil networkUtil) {
        super(new Params(PRIORITY), application, bus, networkUtil);
    }

    /**
     * Optional before run, because reportEvent creates the analytics instance itself when this was
     * not called.
     */
    public void init() {
        firebaseInstance = FirebaseAnalytics.getInstance(getContext());
    }


    @Override
    protected void run() throws TokenPublishFailedException {
        prefs = getGCMPreferences();
        // Token saved under "registration_id" in the preferences named after MainActivity; null
        // if none has been stored.
        regId = prefs.getString("registration_id", null);
        storeInServer();
    }

    private void storeInServer() throws TokenPublishFailedException {
        appServices = (NotCachedAppServices) AppServiceLocator.getInstance().getService("notCachedAppService");
        RegistrationTO registrationTO = getRegisteredDevice(regId);
        // appId only needs to be non-null, while the other string fields must also be non-empty;
        // with no stored token, regId is null and the code falls to the MISSED_PARAMS branch.
        if (registrationTO != null &&
                registrationTO.appId != null &&
                registrationTO.appVer != null && !TextUtils.isEmpty(registrationTO.appVer) &&
                registrationTO.token != null && !TextUtils.isEmpty(registrationTO.token) &&
                registrationTO.ANDROIDID != null && !TextUtils.isEmpty(registrationTO.ANDROIDID) &&
                registrationTO.model != null && !TextUtils.isEmpty(registrationTO.model) &&
                registrationTO.osVersion != null && !TextUtils.isEmpty(registrationTO.osVersion) &&
                registrationTO.locale != null && !TextUtils.isEmpty(registrationTO.locale)) {


            deviceID = appServices.registerAndroid(registrationTO);
            if (deviceID != null) {
                Device deviceDB = new Device();
                deviceDB.setAppVer(registrationTO.getAppVer());
                deviceDB.setId(deviceID);
                // The boolean hacked flag is stored as 1 or 0; getRegisteredDevice always sets it
                // to false, so this writes 0.
                deviceDB.setIsHacked(registrationTO.isHacked() ? 1 : 0);
                deviceDB.setModel(registrationTO.getModel());
                deviceDB.setOsVer(registrationTO.getOsVersion());
                deviceDB.setStatus(registrationTO.getStatus());
                deviceDB.setToken(registrationTO.getToken());
                DataBaseManager.insertDevice(deviceDB);

                registrationTO.setIdDevice(deviceID);
            } else {
                reportEvent(REGISTRATION_ERROR, NULL_DEVICE_ID);
                // Throwing here skips postSuccessfulEvent below, so this run posts no success
                // event.
                throw new TokenPublishFailedException();
            }
        } else{
            reportEvent(REGISTRATION_ERROR, MISSED_PARAMS);
        }
        postSuccessfulEvent(new RegistrationEvent(deviceID));
    }

    protected RegistrationTO getRegisteredDevice(String gcmID) {
        RegistrationTO registrationTO = new RegistrationTO();
        registrationTO.appId = Utils.getAppId();
        registrationTO.appVer = Utils.getAppVersion(getContext());

        registrationTO.isHacked = false;
        // The token is the value read from preferences and may be null.
        registrationTO.token = gcmID;
        registrationTO.ANDROIDID = Utils.getAndroidId(getContext());
        registrationTO.model = Utils.getManufacturerAndModel();
        registrationTO.osVersion = Utils.getAndroidVersion();
        registrationTO.locale = Locale.getDefault().toString();
        return registrationTO;
    }

    /**
     * Writes the token and the current versionCode into the same preferences file and key that run
     * reads from; apply saves them asynchronously.
     */
    private void storeRegistrationId(String regId) {
        prefs = getGCMPreferences();
        int appVersion = getAppVersion(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
    }

    public SharedPreferences getGCMPreferences() {
        return getContext().getSharedPreferences(MainActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * Returns the installed package's versionCode and rethrows a NameNotFoundException as an
     * unchecked exception.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    private void reportEvent(String eventName, String eventContent) {
        if (firebaseInstance == null) {
            firebaseInstance = FirebaseAnalytics.getInstance(getContext());
        }

        Bundle bundle = new Bundle();
        // The reason string serves as both the parameter key and its value.
        bundle.putString(eventContent, eventContent);
        firebaseInstance.logEvent(eventName, bundle);
    }

    @Override
    protected boolean isNetworkRequired() {
        // Network is required, so the queue holds this job until a connection is available.
        return true;
    }

}
