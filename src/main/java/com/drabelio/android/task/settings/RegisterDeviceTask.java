/*
 * Registers the device with the server and, on success, records it locally. A RegistrationTO
 * arrives through the extras, and doServiceRequest sends it only when all required fields are
 * filled. deviceRegistered then turns a returned ID into a stored Device row and wraps the ID and
 * transfer object in a DeviceRegisteredEvent. The deviceID field is the state the request and the
 * event share.
 */
package com.drabelio.android.task.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralririo.goles.rackservices.to.device.RegistrationTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.NotCachedAppServices;
import com.drabelio.android.callback.event.DeviceRegisteredEvent;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.task.ServiceRequestTask;
import com.squareup.otto.Produce;

public class RegisterDeviceTask extends ServiceRequestTask {

	/**
	 * Key of the serializable RegistrationTO extra; the task requires it.
	 */
	public final static String EXTRA_REGISTRATION_TO_PARAM = "com.drabelio.android.EXTRA_REGISTRATION_TO_PARAM";
	
	/**
	 * To transfer to request the device registration to the server.
	 */
	private RegistrationTO device;
	
	/**
	 * Result of the device registration.
	 */
	private Long deviceID;
	
	private NotCachedAppServices appServices;
	
	
	/**
	 * Adds nothing of its own; the intent is handled entirely by ServiceRequestTask.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
	
		super.onHandleIntent(intent);
		
	}

	@Override
	public String getServiceName()
	{
		return RegisterDeviceTask.class.getName();
	}
	
	@Override
	public boolean extrasContainAllRequestParams(Bundle extras)
	{
		return extras.containsKey(EXTRA_REGISTRATION_TO_PARAM);
	}
	
	@Override
	public void setRequestParamsFromExtras(Bundle extras)
	{

		this.device = (RegistrationTO) extras.getSerializable(EXTRA_REGISTRATION_TO_PARAM);
		
	}
	
	@Override
	public void initializeServices() 
	{

		this.appServices = (NotCachedAppServices) AppServiceLocator.getInstance().getService("notCachedAppService");

	}
	
	/**
	 * Any null field or empty string field leaves deviceID null and makes no server call; appId is
	 * only checked for null. TextUtils.isEmpty is already true for null, so each null check adds
	 * nothing beyond its isEmpty partner.
	 */
	@Override
	public void doServiceRequest() 
	{
		//check app required fields
		if(device!=null
				&& device.appId != null 
				&& device.appVer != null 
				&& !TextUtils.isEmpty(device.appVer)
				&& device.token != null
				&& !TextUtils.isEmpty(device.token)
				&& device.ANDROIDID != null
				&& !TextUtils.isEmpty(device.ANDROIDID)
				&& device.model != null
				&& !TextUtils.isEmpty(device.model)
				&& device.osVersion != null
				&& !TextUtils.isEmpty(device.osVersion)
				&& device.locale != null
				&& !TextUtils.isEmpty(device.locale)
				)
			this.deviceID = appServices.registerAndroid(device);
		
	}

	@Override
	public Object getResponseEventNotifier() 
	{
		return this.deviceRegistered();
	}
	
	/**
	 * When the server returned an ID, this copies the transfer object's fields into a Device,
	 * stores isHacked as 1 or 0, inserts the row and writes the ID back onto the transfer object
	 * so listeners see it set. With no ID, the event carries null and the unchanged object.
	 */
	@Produce
	public DeviceRegisteredEvent deviceRegistered()
	{
		if(deviceID != null)
		{	
			
			Device dev = new Device();
			dev.setAppVer(device.getAppVer());
			dev.setId(deviceID);
			dev.setIsHacked(device.isHacked() ? 1 : 0); 
			dev.setModel(device.getModel());
			dev.setOsVer(device.getOsVersion());
			dev.setStatus(device.getStatus());
			dev.setToken(device.getToken());

			DataBaseManager.insertDevice(dev);
			
			device.setIdDevice(deviceID);
		}
		
		return new DeviceRegisteredEvent(deviceID , device);
	
	}

	@Override
	public boolean extrasNeeded() {
		return true;
	}


}
