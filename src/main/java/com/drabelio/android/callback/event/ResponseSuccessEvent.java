/*
 * The constructor ignores its result argument, so instances hold no data.
 */
package com.drabelio.android.callback.event;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

public class ResponseSuccessEvent {
	
	public ResponseSuccessEvent(ResultBaseTO resultBaseTO){
	}
}
