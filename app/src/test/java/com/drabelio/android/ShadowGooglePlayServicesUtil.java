// Robolectric shadow (robolectric.properties): the test device has Google Play services, which Robolectric's package
// manager lacks, so the availability check answers SUCCESS.
package com.drabelio.android;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtil.class)
public class ShadowGooglePlayServicesUtil {
    /**
     * The answer is SUCCESS for any context, so the app never takes its path for a missing or
     * outdated Play services install.
     */
    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
