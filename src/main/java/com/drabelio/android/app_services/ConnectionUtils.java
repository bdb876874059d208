/*
 * Supplies a fixed REST base address, built by joining literal parts.
 */
package com.drabelio.android.app_services;

public class ConnectionUtils {
	public static String getUrl() {
		return "http://api2.sportsapp.example" + ":" + "/rackservices/rest/v4";
	}
}
