package com.ralririo.goles.commons.constants;

/** 
 * Class <code>Device</code> 
 * Definicion de velores correspondientes a la Tabla de Devices
 * Current Package : com.ralririo.goles.commons.constants
 */
public interface Device {

	/**
	 * Locale codes
	 * TODO: revisar valores de ENG y EU
	 */
	interface Locale {
		/**
		 * DEFAULT and ES hold the same value. Changing DEFAULT does not change ES, and changing ES
		 * does not change DEFAULT.
		 */
		static final String CA = "ca_ES";
		static final String DEFAULT = "es_ES";
		static final String ENG = "en_EN";
		static final String ES = "es_ES";
		static final String EU = "eu_ES";
		static final String GL = "gl_ES";
	}

	interface Platform { 
		/**
		 * Platform codes start at 0 here, unlike Campaign.DeviceType, which starts at 1.
		 */
		public static final int ANDROID = 0;
		public static final int IOS = 1;
		public static final int WINDOWS_PHONE = 2;
	}

	interface Status {
		/**
		 * DISABLED is 0 and ENABLED is 1.
		 */
		public static final int DISABLED = 0;
		public static final int ENABLED = 1;
	}
	
}
