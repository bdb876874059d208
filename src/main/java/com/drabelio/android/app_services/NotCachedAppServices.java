/*
 * Declares a service that registers an Android device from a registration object and returns a
 * Long.
 */
package com.drabelio.android.app_services;

import com.ralririo.goles.rackservices.to.device.RegistrationTO;

public interface NotCachedAppServices extends AppService {
	public static final String serviceName = "notCachedAppService";
	public Long registerAndroid(RegistrationTO registrationTO);
}
