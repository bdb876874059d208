package com.drabelio.android.callback;

import com.ralririo.goles.rackservices.to.ResultBaseTO;

/**
 * 
 * Interface to be used to return the results of a REST call.
 *
 */
public interface GenericServiceRequestCallback{

    /**
     * Call when the successful service call returns.
     *
     * @param result Result object.
     */
    void onSuccess(ResultBaseTO result);
	
    /**
     * Call when the service call fails
     */
    void onFailure();
}
