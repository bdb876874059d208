/*
 * Builds a DeviceInfo describing the running device and host app, differing only in the device
 * type string: getDeviceInfo passes "PHONE" and getTVInfo passes "TV" to the shared getInfo.
 * getInfo fills the fields from Build constants, the package manager, the package name and the
 * secure ANDROID_ID setting. The model string is normalized through getDeviceModel and capitalize.
 */
package com.developer.shootrtvsdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.developer.shootrtvsdk.model.DeviceInfo;

/**
 * Class to get device info.
 */
public class DeviceInfoFactory {

    private static final String ANDROID_PLATFORM = "ANDROID";

    /**
     * Obtain Android phone information.
     *
     * @param context android context to get info
     * @return device info of Android phone
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        return getInfo(context, "PHONE");
    }

    /**
     * Obtain Android tv information.
     *
     * @param context android context to get info
     * @return device info of Android tv
     */
    public static DeviceInfo getTVInfo(Context context) {
        return getInfo(context, "TV");
    }

    private static DeviceInfo getInfo(Context context, String type) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setPlatform(ANDROID_PLATFORM);
        deviceInfo.setDeviceType(type);
        deviceInfo.setDeviceModel(getDeviceModel());
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setSdkVersion("1.0.4");
        String appVersion = getAppVersion(context);
        deviceInfo.setAppVersion(appVersion);
        deviceInfo.setPackageId(context.getPackageName());
        deviceInfo.setMessageVersion(1);
        deviceInfo.setIdDevice(getIdDevice(context));
        return deviceInfo;
    }

    /**
     * Prefixes the manufacturer only when the model does not already start with it. For example,
     * manufacturer "acme" with model "Z9" gives "Acme Z9", and model "acme Z9" also gives "Acme
     * Z9" without repeating the name. The prefix check is case-sensitive.
     */
    private static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and leaves all other
     * characters as they are. Leading non-letters are kept, and the first letter after them is
     * raised, so "x 1ab" becomes "X 1Ab". Empty or null input is returned unchanged.
     */
    private static String capitalize(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        char[] arr = str.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    private static String getIdDevice(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the integer versionCode as text, or an empty string when the package lookup fails.
     */
    private static String getAppVersion(Context context) {
        String versionCode = "";

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(pInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }
}
