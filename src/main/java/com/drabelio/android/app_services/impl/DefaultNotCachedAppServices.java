/*
 * Registers the device with the server and returns its device id, or null when registration fails.
 * No response caching is done here.
 */
package com.drabelio.android.app_services.impl;

import com.crashlytics.android.Crashlytics;
import com.ralririo.goles.rackservices.to.device.RegistrationResultTO;
import com.ralririo.goles.rackservices.to.device.RegistrationTO;
import com.drabelio.android.app_services.NotCachedAppServices;
import com.drabelio.android.app_services.exception.TokenPublishFailedException;

public class DefaultNotCachedAppServices extends DefaultAppService implements NotCachedAppServices {

    public DefaultNotCachedAppServices(String serverAddress) {
        super(serverAddress);
    }

    /**
     * {@inheritDoc}
     *
     * @return null in case of failure. Otherwise Long
     */
    public Long registerAndroid(RegistrationTO registrationTO) {
        // Posts the RegistrationTO to the relative path device/registration and casts the reply to
        // RegistrationResultTO.
        RegistrationResultTO registrationResult = (RegistrationResultTO) this.executeJSONCall(
                registrationTO, RegistrationResultTO.class, "device/registration");
        if (registrationResult == null) {
            Crashlytics.logException(new TokenPublishFailedException(
                    "registration error with null response"));
            return null;
        }

        // A reply that arrives but carries an errorCode is also a failure. It is logged together
        // with the code and returns null.
        if (registrationResult.errorCode != null) {
            Crashlytics.logException(new TokenPublishFailedException(
                    "registration error with code: " + registrationResult.errorCode));
            return null;
        }

        return registrationResult.idDevice;
    }

    /**
     * Returns null here rather than a service name.
     */
    @Override
    public String getName() {
        return null;
    }
}
