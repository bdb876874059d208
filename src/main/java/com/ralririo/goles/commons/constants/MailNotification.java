/*
 * Integer codes separating missing-team from missing-match equivalence mail notifications.
 */
package com.ralririo.goles.commons.constants;

/**
 * MailNotification
 * 
 */
public interface MailNotification {

	interface Type {
		public int TEAM_NO_EQUIVALENCE_FOUND = 1;
		public int MATCH_NO_EQUIVALENCE_FOUND = 2;
	}

}
