/*
 * Declares the ad service: a per-user cache validity check and a latest-version query by app id.
 */
package com.drabelio.android.app_services;

import com.ralririo.goles.rackservices.to.device.AppLastVersionResultTO;

public interface AdAppService extends AppService {
	public static final String serviceName = "adAppService";
	public boolean isAdValidCache(Long idUser);
	public AppLastVersionResultTO isLastVersion(Long idApp);
}
