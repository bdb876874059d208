/*
 * Checks whether an app's version is the latest through a JSON call to the device/lastVersion
 * endpoint. It relies on DefaultDiskCacheAppService for the call itself and for cache checks, and
 * tells it that cached data of this service stays valid for one day.
 */
package com.drabelio.android.app_services.impl;

import android.content.Context;

import com.ralririo.goles.rackservices.to.device.AppLastVersionResultTO;
import com.drabelio.android.app_services.AdAppService;

/**
 * Asks the server whether the app version of a registered device is the last one.
 */
public class DefaultAdAppService extends DefaultDiskCacheAppService implements AdAppService {

    public DefaultAdAppService(String serverAddress, Context applicationContext) {
        super(serverAddress, applicationContext);
    }

    @Override
    public boolean isAdValidCache(Long idUser) {
        // Cache validity is looked up by the given user id together with the
        // AppLastVersionResultTO type.
        return isValidCache(idUser, AppLastVersionResultTO.class);
    }

    @Override
    public AppLastVersionResultTO isLastVersion(Long idApp) {
        // The cast assumes executeJSONCall returns an instance of the class passed to it; anything
        // else would throw ClassCastException here.
        return (AppLastVersionResultTO) executeJSONCall(idApp, AppLastVersionResultTO.class, "device/lastVersion");
    }

    @Override
    protected long getCacheDurationMs(Class<?> className) {
        // The same one-day duration is returned whatever class is asked about, so the argument
        // plays no part.
        return CACHE_DURATION_ONE_DAY;
    }

    @Override
    public String getName() {
        return serviceName;
    }
}
