package com.drabelio.android.callback.event;

/**
 * 
 * Event for match bet types
 *
 */
public class MatchBetTypeEvent{

	/**
	 * Carries no data; posting an instance only signals that bet types are involved.
	 */
	public MatchBetTypeEvent(){}
}
