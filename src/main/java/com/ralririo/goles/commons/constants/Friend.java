/*
 * Integer 0/1 yes-no flags for friend alert-bet and myself columns.
 */
package com.ralririo.goles.commons.constants;

/**
 * Friend
 * 
 */
public interface Friend {

	public interface AlertBet {
		public int NO = 0;
		public int YES = 1;
	}

	public interface Myself {
		public int NO = 0;
		public int YES = 1;
	}

}
