/*
 * Asks the server, through the ad app service, whether the app version registered for a device is
 * current, and publishes the answer as an UpdateAppEvent. The device ID comes from the intent
 * extras and the service is looked up by name from AppServiceLocator. The server's answer is kept
 * in a field until the event is built from it.
 */
package com.drabelio.android.task.settings;

import android.os.Bundle;

import com.ralririo.goles.rackservices.to.device.AppLastVersionResultTO;
import com.drabelio.android.app_services.AdAppService;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.callback.event.UpdateAppEvent;
import com.drabelio.android.task.ServiceRequestTask;
import com.squareup.otto.Produce;

public class CheckAppUpdateTask extends ServiceRequestTask {

	/**
	 * Extra key holding the device ID as a long; extrasContainAllRequestParams accepts a bundle
	 * only when this key is present.
	 */
	public final static String EXTRA_DEVICE_ID_PARAM = "com.drabelio.android.EXTRA_REGISTRATION_TO_PARAM";
	
	private Long deviceID;
	
	private AdAppService adAppService;
	
	private AppLastVersionResultTO appLastVersionResultTO;
	
	@Override
	public String getServiceName()
	{
		return CheckAppUpdateTask.class.getName();
	}

	@Override
	public boolean extrasContainAllRequestParams(Bundle extras) {
		return extras.containsKey(EXTRA_DEVICE_ID_PARAM);
	}

	@Override
	public void setRequestParamsFromExtras(Bundle extras) {
		// Bundle.getLong returns 0 when the key is missing, and doServiceRequest treats 0 as no
		// device.
		this.deviceID = extras.getLong(EXTRA_DEVICE_ID_PARAM);
		
	}

	@Override
	public void initializeServices() {
		this.adAppService = (AdAppService) AppServiceLocator.getInstance().getService("adAppService");
	}

	/**
	 * A null, zero or negative ID skips the server call and leaves the result null, so the event
	 * then carries null.
	 */
	@Override
	public void doServiceRequest() {
		//chek update
		if(deviceID!=null && deviceID > 0)
			this.appLastVersionResultTO = this.adAppService.isLastVersion(deviceID);
	}

	@Override
	public Object getResponseEventNotifier() {
		return this.deviceIsUpdated();
	}
	
	/**
	 * Builds a new event on every call from the result the last request stored.
	 */
	@Produce
	public UpdateAppEvent deviceIsUpdated()
	{
		return new UpdateAppEvent(appLastVersionResultTO);
	}

	@Override
	public boolean extrasNeeded() {
		return true;
	}

}
