/*
 * Name, base directory, subfolders and separator for push delivery files; folders end in slashes
 * so they append directly after PATH.
 */
package com.ralririo.goles.commons.constants;

public interface PushDeliveryStats {
	interface File {
		static final String NAME = "pushDelivery";
		static final String PATH = "/opt/local/igoles_messenger/batch/files/";
		static final String MATCH_EVENTS_FOLDER = "matchevents/";
		static final String OTHER_EVENTS_FOLDER = "otherevents/";
		static final String PROCESSED_FOLDER = "processed/";
		static final char SEPARATOR = ':';
	}
}
