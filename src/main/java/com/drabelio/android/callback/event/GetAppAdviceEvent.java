package com.drabelio.android.callback.event;

/**
 * 
 * Event to get the app advice
 *
 */
public class GetAppAdviceEvent {
	
	/**
	 * Initializes a new instance of the GetAppAdviceEvent class.
	 */
	public GetAppAdviceEvent(){
		
	}
	
}
