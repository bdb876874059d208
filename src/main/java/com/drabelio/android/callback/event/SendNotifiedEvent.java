/*
 * Holds one ResultBaseTO reference, which the constructor or setter supplies; the getter returns
 * whatever reference was stored last, possibly null.
 */
package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * 
 * Event with the result of sending a notification
 *
 */
public class SendNotifiedEvent{
	
	private ResultBaseTO resultBaseTo;
	
	public SendNotifiedEvent(ResultBaseTO resultBaseTo){
		this.resultBaseTo = resultBaseTo;
	}

	public ResultBaseTO getResultBaseTo() {
		return resultBaseTo;
	}

	public void setResultBaseTo(ResultBaseTO resultBaseTo) {
		this.resultBaseTo = resultBaseTo;
	}
}
