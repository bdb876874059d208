/*
 * Settings service on the disk-cache base. It checks cache validity for SettingsInfoTO keyed by
 * the device id, with a fixed cache lifetime.
 */
package com.drabelio.android.app_services.impl;

import android.content.Context;

import com.ralririo.goles.rackservices.to.settings.SettingsInfoTO;
import com.drabelio.android.app_services.SettingsAppService;

public class DefaultSettingsAppService extends DefaultDiskCacheAppService implements SettingsAppService {

    public DefaultSettingsAppService(String serverAddress, Context applicationContext) {
        super(serverAddress, applicationContext);
    }

    @Override
    public boolean isSettingsValidCache(Long idDevice) {
        return isValidCache(idDevice, SettingsInfoTO.class);
    }

    @Override
    protected long getCacheDurationMs(Class<?> className) {
        // 1000 × 60 × 60 × 24 × 30 = 2,592,000,000 ms, which is 30 days for every class. The
        // leading 1000L keeps the arithmetic in long, which avoids int overflow.
        return 1000L * 60 * 60 * 24 * 30;
    }

    @Override
    public String getName() {
        return "teamsAppService";
    }

}
