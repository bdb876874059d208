/*
 * Maps a generic team-calendar response into TeamCalendar objects without touching the database.
 * Each data map from operations with items is copied field by field into ContentValues and then
 * read back with type conversions. Epoch-millisecond values become Dates, and ids and scores are
 * narrowed to Integers. A null response or a status other than "OK" yields null, and a response
 * with no items yields an empty list.
 */
package com.drabelio.android.app_services.mappers;

import android.content.ContentValues;

import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class in charge to manage Android DB data mapping.
 */
public class TeamCalendarMapper {


	/**
	 * These keys are read from the incoming map and reused unchanged as ContentValues keys.
	 */
	public static final String ID_TEAM_LOCAL = "idTeamLocal";
	public static final String ID_TEAM_VISITOR = "idTeamVisitor";
	public static final String LOCAL_NAME_SHORT = "localNameShort";
	public static final String LOCAL_NAME_TINY = "localNameTiny";
	public static final String VISITOR_NAME_SHORT = "visitorNameShort";
	public static final String VISITOR_NAME_TINY = "visitorNameTiny";
	public static final String ID_ROUND = "idRound";
	public static final String ROUND_DESCRIPTION = "roundDescription";
	public static final String ROUND_START_DATE = "roundStartDate";
	public static final String ROUND_END_DATE = "roundEndDate";
	public static final String ID_MATCH = "idMatch";
	public static final String DATE_MATCH = "dateMatch";
	public static final String DATE_MATCH_NOT_CONFIRMED = "dateMatchNotConfirmed";
	public static final String LIST_TV = "listTV";
	public static final String SCORE_LOCAL = "scoreLocal";
	public static final String SCORE_VISITOR = "scoreVisitor";
	public static final String MATCH_STATE = "matchState";
	public static final String TOURNAMENT_STATUS = "tournamentStatus";
	public static final String ID_TOURNAMENT = "idTournament";
	public static final String TOURNAMENT_NAME = "tournamentName";
	public static final String ID_MODE = "idMode";
	public static final String MODE_NAME = "modeName";
	public static final String REVISION = "revision";
	public static final String BIRTH = "birth";
	public static final String MODIFIED = "modified";
	public static final String DELETED = "deleted";





	/**
	 * Method in charge to read data from the dataMap returned from the
	 * generic dto.
	 * @param i_map values to insert into DB
	 * @return
	 */
	public static ContentValues getContentValuesFromTeamCalendarDto(Map<String, Object> i_map) {
		// A null map gives a null entry in the list that the caller builds.
		if(i_map==null){
			return null;
		}


		//TODO: check in case of null
		ContentValues contentValues =  new ContentValues();
		// Numeric keys are cast to Long, so the map must hold a Long or null there; an Integer
		// value throws ClassCastException.
		contentValues.put(ID_TEAM_LOCAL, (Long)i_map.get(ID_TEAM_LOCAL));
		contentValues.put(ID_TEAM_VISITOR, (Long)i_map.get(ID_TEAM_VISITOR));
		// Name, description, list and mode-name keys are cast to String here and later read with
		// getAsString.
		contentValues.put(LOCAL_NAME_SHORT, (String)i_map.get(LOCAL_NAME_SHORT));
		contentValues.put(LOCAL_NAME_TINY, (String)i_map.get(LOCAL_NAME_TINY));
		contentValues.put(VISITOR_NAME_SHORT,(String) i_map.get(VISITOR_NAME_SHORT));
		contentValues.put(VISITOR_NAME_TINY, (String)i_map.get(VISITOR_NAME_TINY));
		contentValues.put(ID_ROUND, (Long)i_map.get(ID_ROUND));
		contentValues.put(ROUND_DESCRIPTION, (String)i_map.get(ROUND_DESCRIPTION));
		contentValues.put(ROUND_START_DATE, (Long)i_map.get(ROUND_START_DATE));
		contentValues.put(ROUND_END_DATE, (Long)i_map.get(ROUND_END_DATE));
		contentValues.put(ID_MATCH, (Long)i_map.get(ID_MATCH));
		contentValues.put(DATE_MATCH, (Long)i_map.get(DATE_MATCH));
		contentValues.put(DATE_MATCH_NOT_CONFIRMED, (Long)i_map.get(DATE_MATCH_NOT_CONFIRMED));
		contentValues.put(LIST_TV, (String)i_map.get(LIST_TV));
		contentValues.put(SCORE_LOCAL, (Long)i_map.get(SCORE_LOCAL));
		contentValues.put(SCORE_VISITOR, (Long)i_map.get(SCORE_VISITOR));
		contentValues.put(MATCH_STATE, (Long)i_map.get(MATCH_STATE));
		contentValues.put(ID_TOURNAMENT, (Long)i_map.get(ID_TOURNAMENT));
		contentValues.put(TOURNAMENT_NAME, (String)i_map.get(TOURNAMENT_NAME));
		contentValues.put(ID_MODE, (Long)i_map.get(ID_MODE));
		// Unlike the other numbers, the tournament status must arrive as an Integer.
		contentValues.put(TOURNAMENT_STATUS, (Integer)i_map.get(TOURNAMENT_STATUS));
		contentValues.put(MODE_NAME, (String)i_map.get(MODE_NAME));
		// The four bookkeeping values are kept as Long: the revision and the epoch-millisecond
		// times that are later read back as Dates.
		contentValues.put(REVISION, (Long)i_map.get(REVISION));
		contentValues.put(MODIFIED, (Long)i_map.get(MODIFIED));
		contentValues.put(BIRTH, (Long)i_map.get(BIRTH));
		contentValues.put(DELETED, (Long)i_map.get(DELETED));

		return contentValues;
	}






	/**
	 * Transform the data of a generic dto to TeamCalendar objects
	 * @param i_generic
	 * @return
	 */
	public static List<TeamCalendar> getTeamCalendarByGenericDto(GenericDto i_generic){

		List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
		List<TeamCalendar> teamCalendarList = new ArrayList<TeamCalendar>();

		if(i_generic==null){
			return null;
		}
		if(!"OK".equals(i_generic.getStatusCode())){
			return null;
		}

		Map<String, List<ContentValues>> result = new HashMap<String, List<ContentValues>>();
		String entity;
		// Every operation whose metadata reports items adds its rows to the one shared list, so
		// the result mixes rows from all such operations, in order.
		for(OperationDto operation: Arrays.asList(i_generic.getOps())){
			MetadataDto metadata = operation.getMetadata();
			if(metadata.getItems() > 0){
				entity = metadata.getEntity();
				Map<String, Object>[] data = operation.getData();
				// Data is iterated without a null check, so each operation that reports items must
				// carry a data array.
				for (Map<String, Object> map : data) {
					contentValuesList.add(getContentValuesFromTeamCalendarDto(map));
				}
				result.put(entity, contentValuesList);
			}
		}

		if(contentValuesList.size()>0){
			for (ContentValues contentValues : contentValuesList) {
				TeamCalendar teamCalendar =  new TeamCalendar();
				// new Date unboxes the Long from getAsLong, so birth, match date, round start and
				// end dates, and modified must all be present. A missing one throws
				// NullPointerException.
				teamCalendar.setBirth(new Date(contentValues.getAsLong(BIRTH)));
				teamCalendar.setDateMatch(new Date(contentValues.getAsLong(DATE_MATCH)));
				// The not-confirmed flag was stored as a Long, and getAsInteger narrows it with
				// intValue.
				teamCalendar.setDateMatchNotConfirmed(contentValues.getAsInteger(DATE_MATCH_NOT_CONFIRMED));
				// Deleted is the only optional date: a missing value leaves it null instead of
				// failing.
				Long deleted = contentValues.getAsLong(DELETED);
				teamCalendar.setDeleted(deleted != null ? new Date(deleted) : null);
				// Ids arrive as Long and are narrowed to Integer here, so values beyond the int
				// range wrap; for example, 2147483648 reads back as -2147483648.
				teamCalendar.setIdMatch(contentValues.getAsInteger(ID_MATCH));
				teamCalendar.setIdMode(contentValues.getAsInteger(ID_MODE));
				teamCalendar.setIdRound(contentValues.getAsInteger(ID_ROUND));
				teamCalendar.setRoundDescription(contentValues.getAsString(ROUND_DESCRIPTION));
				teamCalendar.setRoundStartDate(new Date(contentValues.getAsLong(ROUND_START_DATE)));
				teamCalendar.setRoundEndDate(new Date(contentValues.getAsLong(ROUND_END_DATE)));
				teamCalendar.setIdMatch(contentValues.getAsInteger(ID_MATCH));
				teamCalendar.setDateMatch(new Date(contentValues.getAsLong(DATE_MATCH)));
				teamCalendar.setDateMatchNotConfirmed(contentValues.getAsInteger(DATE_MATCH_NOT_CONFIRMED));
				// Text fields come back through getAsString, which returns the stored String or
				// null.
				teamCalendar.setListTV(contentValues.getAsString(LIST_TV));
				teamCalendar.setScoreLocal(contentValues.getAsInteger(SCORE_LOCAL));
				teamCalendar.setScoreVisitor(contentValues.getAsInteger(SCORE_VISITOR));
				teamCalendar.setMatchState(contentValues.getAsInteger(MATCH_STATE ));
				teamCalendar.setTournamentStatus(contentValues.getAsInteger(TOURNAMENT_STATUS));
				teamCalendar.setIdTournament(contentValues.getAsInteger(ID_TOURNAMENT));
				teamCalendar.setTournamentName(contentValues.getAsString(TOURNAMENT_NAME));
				teamCalendar.setIdMode(contentValues.getAsInteger(ID_MODE));
				teamCalendar.setModeName(contentValues.getAsString(MODE_NAME));
				// Revision is narrowed to Integer, while birth and modified become Dates from
				// their millisecond values; for example, 0 gives the start of the epoch.
				teamCalendar.setRevision(contentValues.getAsInteger(REVISION));
				teamCalendar.setBirth(new Date(contentValues.getAsLong(BIRTH)));
				teamCalendar.setModified(new Date(contentValues.getAsLong(MODIFIED)));
				// The deleted value read once at the top of the loop is reused here.
				teamCalendar.setDeleted(deleted != null ? new Date(deleted) : null);
				// No insert happens here; the caller gets only the mapped objects.
				teamCalendarList.add(teamCalendar);
			}
		}

		return teamCalendarList;
	}






}
