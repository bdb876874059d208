package com.drabelio.android.app_services.mappers;

import android.content.ContentValues;

import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dbGreenDao.DataBaseManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class in charge to manage Android DB data mapping.
 */
public class FixtureMapper {


	public static final String FIXTURE_ID = "idFixture";
	public static final String TOURNAMENT_ID = "idTournament";
	public static final String START_DATE = "dateStart";
	public static final String END_DATE = "dateEnd";
	public static final String NUMBER = "number";
	public static final String FIXTURE_TYPE = "fixtureType";
	public static final String NAME = "name";

	public static final String REVISION = "revision";
	public static final String BIRTH = "birth";
	public static final String MODIFIED = "modified";
	public static final String DELETED = "deleted";





	/**
	 * Transform the data of a generic dto to Fixture objects and insert them into the DB
	 * @param i_generic
	 * @return
	 */
	public static List<Fixture> getFixtureByGenericDto(GenericDto i_generic){

		// All rows from every operation go into this one list, so rows of several operations end
		// up inserted together.
		List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
		List<Fixture> fixturesList = new ArrayList<Fixture>();

		// A null dto or a status other than "OK" returns null, not an empty list; callers must
		// tell the two apart.
		if(i_generic==null){
			return null;
		}
		if(!"OK".equals(i_generic.getStatusCode())){
			return null;
		}

		// Each entity key maps to the same shared list, so this map never holds rows of one entity
		// alone, and it is not returned.
		Map<String, List<ContentValues>> result = new HashMap<String, List<ContentValues>>();
		String entity;
		for(OperationDto operation: Arrays.asList(i_generic.getOps())){
			MetadataDto metadata = operation.getMetadata();
			// Operations whose metadata reports zero items are skipped even if they carry data.
			if(metadata.getItems() > 0){
				entity = metadata.getEntity();
				Map<String, Object>[] data = operation.getData();
				for (Map<String, Object> map : data) {
					contentValuesList.add(getContentValuesFromFixtureDto(map));
				}
				result.put(entity, contentValuesList);
			}
		}

		if(contentValuesList.size()>0){
			for (ContentValues contentValues : contentValuesList) {
				Fixture fixture =  new Fixture();
				// getAsLong returns null for a missing key, and unboxing it into new Date throws;
				// every date column except the deleted one must be present.
				fixture.setDateEnd(new Date(contentValues.getAsLong(END_DATE)));
				fixture.setDateStart(new Date(contentValues.getAsLong(START_DATE)));
				fixture.setFixtureType(contentValues.getAsInteger(FIXTURE_TYPE));
				fixture.setId(contentValues.getAsLong(FIXTURE_ID));
				fixture.setIdTournament(contentValues.getAsLong(TOURNAMENT_ID));
				fixture.setName(contentValues.getAsString(NAME));
				fixture.setNumber(contentValues.getAsInteger(NUMBER));	
				// The system columns are read as Long here, but the row builder puts them as
				// String, so getAsLong has to parse the text.
				fixture.setCsys_birth(new Date(contentValues.getAsLong(BIRTH)));
				Long deleted = contentValues.getAsLong(DELETED);
				fixture.setCsys_deleted(deleted != null ? new Date(deleted) : null);
				fixture.setCsys_modified(new Date(contentValues.getAsLong(MODIFIED)));
				fixture.setCsys_revision(contentValues.getAsLong(REVISION));
				// Each fixture is inserted as soon as it is built; an exception part way leaves
				// the earlier rows already stored.
				DataBaseManager.insertFixture(fixture);
				fixturesList.add(fixture);
			}
		}

		return fixturesList;
	}


	/**
	 * Method in charge to read data from the dataMap returned from the
	 * generic dto.
	 * @param i_map values to insert into DB
	 * @return
	 */
	public static ContentValues getContentValuesFromFixtureDto(Map<String, Object> i_map) {
		if(i_map==null){
			return null;
		}


		//TODO: check in case of null
		ContentValues contentValues =  new ContentValues();
		// Each cast throws ClassCastException when the map holds another numeric type for the key,
		// e.g. an Integer where Long is expected.
		contentValues.put(FIXTURE_ID, (Long)i_map.get(FIXTURE_ID));
		contentValues.put(TOURNAMENT_ID, (Long)i_map.get(TOURNAMENT_ID));
		contentValues.put(START_DATE, (Long)i_map.get(START_DATE));
		contentValues.put(END_DATE, (Long)i_map.get(END_DATE));
		contentValues.put(NUMBER, (Long)i_map.get(NUMBER));
		contentValues.put(FIXTURE_TYPE, (Long)i_map.get(FIXTURE_TYPE));
		contentValues.put(NAME, (String)i_map.get(NAME));


		// Stored as String, while the build step reads these four back with getAsLong.
		contentValues.put(REVISION, (String)i_map.get(REVISION));
		contentValues.put(MODIFIED, (String)i_map.get(MODIFIED));	
		contentValues.put(BIRTH, (String)i_map.get(BIRTH));
		contentValues.put(DELETED, (String)i_map.get(DELETED));


		return contentValues;
	}






}
