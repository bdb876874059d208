package com.ralririo.goles.commons.constants;

/** 
 * Class <code>Campaign</code> 
 * Definicion de velores correspondientes a tablas NOTF_PUSH_CAMPAIGN_PLATFORM y NOTF_PUSH_CAMPAIGN
 * Current Package : com.ralririo.goles.commons.constants
 */
public interface Campaign {

	interface DeviceType {
		/**
		 * Values for the campaign platform table. Note that they differ from Device.Platform,
		 * where ANDROID is 0 and IOS is 1.
		 */
		public int ANDROID_APP = 1;
		public int IOS_APP = 2;
	}

	interface Target {
		/**
		 * A GENERAL campaign is 0 and a SPECIFIC campaign is 1.
		 */
		public int GENERAL = 0;
		public int SPECIFIC = 1;
	}	
	
}
