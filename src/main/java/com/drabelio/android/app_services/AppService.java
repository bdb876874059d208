/*
 * Base contract for every service kept by the locator: each reports a name.
 */
package com.drabelio.android.app_services;

public interface AppService {
	public String getName();
}
