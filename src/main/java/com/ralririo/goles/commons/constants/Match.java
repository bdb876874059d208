/*
 * Integer match state codes: not started, playing, abandoned, ended.
 */
package com.ralririo.goles.commons.constants;

public interface Match {


	public interface State {
		public Integer NOT_STARTED = 0;
		public Integer PLAYING = 1;
		public Integer ABANDONED = 2;
		public Integer ENDED = 3;
	}

}
