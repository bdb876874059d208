/*
 * Turns dotted version strings into comparable numbers and normalizes locale strings, defaulting
 * to es_ES.
 */
package com.ralririo.goles.commons.utils;

public class DeviceUtils {
	private DeviceUtils() {
	};

	public static Long  getNumericVersion (String version){
		if (version == null) {
			throw new IllegalArgumentException("Version can not be null");
		}
		String [] versionParts = version.trim().split("\\.");
		Double versionDoble = 0.0;
		for(int i = 0; i < versionParts.length; i++) {
			// Part i is weighted by 1000^(2-i), so "1.4.2" gives 1,004,002; a non-numeric part
			// throws NumberFormatException.
			versionDoble +=  Long.parseLong(versionParts[i]) * Math.pow(1000.0,2 - i);
		}
		return versionDoble.longValue();
	}
	
	public static String getLocale(String locale){
	    if(locale == null || locale.trim().length() == 0){
	        return "es_ES";
	    }
		if (locale.contains("@")){
		    // Keeps only the text before the first "@", e.g. "fr_FR@euro" becomes "fr_FR".
		    String [] localeParts = locale.split("@");
		    if (localeParts.length > 0){
		        locale = localeParts[0];
		    }
		}
	    return locale;
	}
}
