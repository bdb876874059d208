/*
 * Declares a settings service that offers only a per-user cache validity check.
 */
package com.drabelio.android.app_services;

public interface SettingsAppService extends AppService {
	public static final String serviceName = "settingsAppService";
	public boolean isSettingsValidCache(Long idUser);
}
