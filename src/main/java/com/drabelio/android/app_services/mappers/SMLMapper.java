/*
 * Converts a data-services generic response into SML rows. Each map under each operation is copied
 * into ContentValues, read back into an SML entity, inserted through DataBaseManager and collected
 * into the returned list. A null response or a status other than "OK" gives null, and a response
 * whose operations hold no items gives an empty list.
 */
package com.drabelio.android.app_services.mappers;

import android.content.ContentValues;

import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.drabelio.android.dao.SML;
import com.drabelio.android.dbGreenDao.DataBaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class in charge to manage Android DB data mapping.
 */
public class SMLMapper {


	/**
	 * These are the keys of both the incoming map and the ContentValues, and only these four
	 * fields are copied.
	 */
	public static final String ID_SML = "idSML";
	public static final String SOUND = "sound";
	public static final String MESSAGE = "message";
	public static final String ID_LANGUAGE = "language";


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
	public static ContentValues getContentValuesFromSMLDto(Map<String, Object> i_map) {
		if(i_map==null){
			return null;
		}
		ContentValues contentValues =  new ContentValues();
		// Each cast needs an Integer or null under its key; any other type, such as a Long, throws
		// ClassCastException.
		contentValues.put(ID_SML, (Integer)i_map.get(ID_SML));
		contentValues.put(SOUND, (Integer)i_map.get(SOUND));
		contentValues.put(MESSAGE, (Integer)i_map.get(MESSAGE));
		contentValues.put(ID_LANGUAGE, (Integer)i_map.get(ID_LANGUAGE));
		return contentValues;
	}




	/**
	 * Transform the data of a generic dto to SML objects and insert them into the DB
	 * @param i_generic
	 * @return
	 */
	public static List<SML> getSMLByGenericDto(GenericDto i_generic){

		List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
		List<SML> smlList = new ArrayList<SML>();

		if(i_generic==null){
			return null;
		}
		if(!"OK".equals(i_generic.getStatusCode())){
			return null;
		}

		Map<String, List<ContentValues>> result = new HashMap<String, List<ContentValues>>();
		String entity;
		// Rows from every operation with at least one item go into the one list, in operation
		// order. An operation whose metadata reports zero items is skipped, even if it carries
		// data.
		for(OperationDto operation: Arrays.asList(i_generic.getOps())){
			MetadataDto metadata = operation.getMetadata();
			if(metadata.getItems() > 0){
				entity = metadata.getEntity();
				Map<String, Object>[] data = operation.getData();
				for (Map<String, Object> map : data) {
					contentValuesList.add(getContentValuesFromSMLDto(map));
				}
				result.put(entity, contentValuesList);
			}
		}

		if(contentValuesList.size()>0){
			for (ContentValues contentValues : contentValuesList) {
				SML SML =  new SML();
				// getAsLong widens the stored Integer id to Long.
				SML.setId(contentValues.getAsLong(ID_SML));
				SML.setLanguage(contentValues.getAsInteger(ID_LANGUAGE));
				SML.setMessage(contentValues.getAsInteger(MESSAGE));
				SML.setSound(contentValues.getAsInteger(SOUND));
				// Each row is inserted before it is added, so the returned list holds only
				// entities already passed to the database.
				DataBaseManager.insertSML(SML);
				smlList.add(SML);
			}
		}

		return smlList;
	}





}
