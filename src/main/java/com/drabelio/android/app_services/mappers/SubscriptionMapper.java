/*
 * Turns a generic subscription response into stored Subscription records. Each data map from
 * operations with items is copied into ContentValues and rebuilt as a ManageSubscriptionResultTO,
 * with a Requester that carries the row's device id. That object goes to
 * DataBaseManager.createAndInsertSubscription together with the device id read from the Context,
 * and the records it returns form the result list. A null response or a status other than "OK"
 * yields null.
 */
package com.drabelio.android.app_services.mappers;

import android.content.ContentValues;
import android.content.Context;

import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.ralririo.goles.rackservices.to.Requester;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class in charge to manage Android DB data mapping.
 */
public class SubscriptionMapper {


	/**
	 * These keys are used both in the incoming map and in the ContentValues.
	 */
	public static final String ID_SUBSCRIPTION = "idSubscription";
	public static final String ID_DEVICE = "idDevice";
	public static final String ID_MATCH = "idMatch";
	public static final String ID_TEAM = "idTeam";
	public static final String ID_ALL_EVENTS = "idAllEvents";
	public static final String ID_SML = "idSML";
	
	public static final String NEGATION = "negation";
	
	public static final String REVISISON = "revision";
	public static final String BIRTH = "birth";
	public static final String MODIFIED = "modified";
	public static final String DELETED = "deleted";





	/**
	 * Method in charge to read data from the dataMap returned from the
	 * generic dto.
	 * @param i_map values to insert into DB
	 * @return
	 */
	public static ContentValues getContentValuesFromSubscriptionDto(Map<String, Object> i_map) {
		if(i_map==null){
			return null;
		}
		ContentValues contentValues =  new ContentValues();
		// Every value must be an Integer or null; a Long under any of these keys throws
		// ClassCastException.
		contentValues.put(ID_DEVICE, (Integer)i_map.get(ID_DEVICE));
		contentValues.put(ID_MATCH, (Integer)i_map.get(ID_MATCH));
		contentValues.put(ID_TEAM, (Integer)i_map.get(ID_TEAM));
		contentValues.put(ID_SUBSCRIPTION, (Integer)i_map.get(ID_SUBSCRIPTION));
		contentValues.put(ID_ALL_EVENTS, (Integer)i_map.get(ID_ALL_EVENTS));
		contentValues.put(ID_SML, (Integer)i_map.get(ID_SML));
		contentValues.put(NEGATION, (Integer)i_map.get(NEGATION));
		return contentValues;
	}




	/**
	 * Transform the content values listed from the generic dto to Subscription objects
	 * @param i_generic generic dto with the subscriptions
	 * @param i_context context used to get the device id
	 * @return the inserted subscriptions
	 */
	public static List<Subscription> getSubscriptionByGenericDto(GenericDto i_generic, Context i_context){

		List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
		List<Subscription> subscriptionList = new ArrayList<Subscription>();

		if(i_generic==null){
			return null;
		}
		if(!"OK".equals(i_generic.getStatusCode())){
			return null;
		}

		Map<String, List<ContentValues>> result = new HashMap<String, List<ContentValues>>();
		String entity;
		// Rows of all operations whose metadata counts more than zero items are collected in one
		// list, in their original order.
		for(OperationDto operation: Arrays.asList(i_generic.getOps())){
			MetadataDto metadata = operation.getMetadata();
			if(metadata.getItems() > 0){
				entity = metadata.getEntity();
				Map<String, Object>[] data = operation.getData();
				for (Map<String, Object> map : data) {
					contentValuesList.add(getContentValuesFromSubscriptionDto(map));
				}
				result.put(entity, contentValuesList);
			}
		}

		// The size check only guards the loop, so an empty list returns an empty result.
		if(contentValuesList.size()>0){
			for (ContentValues contentValues : contentValuesList) {
			    ManageSubscriptionResultTO subscription =  new ManageSubscriptionResultTO();
			    // getAsLong and getAsInteger convert the stored Integers, and a missing key makes
			    // the getter return null.
			    subscription.setIdAllEvents(contentValues.getAsLong(ID_ALL_EVENTS));
			    subscription.setIdMatch(contentValues.getAsLong(ID_MATCH));
			    subscription.setIdSML(contentValues.getAsLong(ID_SML));
			    subscription.setIdSubscription(contentValues.getAsLong(ID_SUBSCRIPTION));
			    subscription.setIdTeam(contentValues.getAsLong(ID_TEAM));
			    subscription.setNegation(contentValues.getAsInteger(NEGATION));
			    // The Requester takes the row's own device id, and its second argument is passed
			    // as null.
			    Requester requester = new Requester(contentValues.getAsLong(ID_DEVICE), null);
			    subscription.setRequester(requester);
			    // Utils.getIdDevice is called once for each row. The list collects the
			    // Subscription returned by DataBaseManager, not the transfer object.
			    Subscription subscriptionInserted =  DataBaseManager.createAndInsertSubscription(subscription, Utils.getIdDevice(i_context));
			    subscriptionList.add(subscriptionInserted);
			}
		}

		return subscriptionList;
	}






}
