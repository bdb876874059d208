/*
 * Chooses a push engine id from the app platform code and the numeric app version.
 */
package com.ralririo.goles.commons.utils;

import com.ralririo.goles.commons.constants.PushEngine;

public class PushEngineUtils {
	private PushEngineUtils() {
	};

	public static Long getPushEngineId(int appPlatform, Long version) {
		if (appPlatform == 0) { // Android
			// version must be non-null and in DeviceUtils.getNumericVersion form here; e.g. 1.4.1
			// is 1,004,001, below 1,004,002, so it gets C2DM.
			if (version < DeviceUtils.getNumericVersion("1.4.2")) {//<  1.4.2 C2DM
				return PushEngine.PUSH_ENGINE_ID_GOOGLE_C2DM;
			}else if (version < DeviceUtils.getNumericVersion("5.0.0")) { //>=1.4.2 GCM Code
				return PushEngine.PUSH_ENGINE_ID_GOOGLE_GCM;
			}else { //>=5.0.0 GCM2 Code
				return PushEngine.PUSH_ENGINE_ID_GOOGLE_GCM2;
			}
		} else if (appPlatform == 1) { // iOS
			return PushEngine.PUSH_ENGINE_ID_APPLE2;
		} else if (appPlatform == 2) { // Windows Phone
			return PushEngine.PUSH_ENGINE_ID_WINDOWS_PHONE;
		} else {
			// Any platform code other than 0, 1 or 2 throws.
			throw new RuntimeException("Plataforma de la App no soportada");
		}
	}
}
