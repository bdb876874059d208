package com.drabelio.android.app_services.mappers;

import android.content.ContentValues;
import android.content.Context;

import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.drabelio.android.dao.Team;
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
public class TeamMapper {


    /**
     * These keys are plain static fields, not final, so any code can reassign them and change the
     * lookups below.
     */
    public static String ID_TEAM = "idTeam";
    public static String NAME = "name";
    public static String NAME_SHORT = "nameShort";
    public static String NAME_TINY = "nameTiny";
    public static String URL_IMAGE = "urlImage";

    public static String ID_MODE = "idMode";
    public static String IS_NATIONAL_TEAM = "isNationalTeam";

    public static String REVISION = "revision";
    public static String BIRTH = "birth";
    public static String MODIFIED = "modified";
    public static String DELETED = "deleted";


    /**
     * Method in charge to read data from the dataMap returned from the
     * generic dto.
     *
     * @param iMap values to insert into DB
     * @return ContentValues to insert in the Content Provider
     */
    public static ContentValues getContentValuesFromTeamDto(Map<String, Object> iMap) {
        if (iMap == null) {
            return null;
        }

        //TODO: check in case of null
        ContentValues contentValues = new ContentValues();
        // Ids and flags are cast to Integer; names and the image url are stored as text and the
        // time fields as Long.
        contentValues.put(ID_TEAM, (Integer) iMap.get(ID_TEAM));
        contentValues.put(NAME, asString(iMap.get(NAME)));
        contentValues.put(NAME_SHORT, asString(iMap.get(NAME_SHORT)));
        contentValues.put(NAME_TINY, asString(iMap.get(NAME_TINY)));

        contentValues.put(URL_IMAGE, asString(iMap.get(URL_IMAGE)));
        contentValues.put(ID_MODE, (Integer) iMap.get(ID_MODE));
        contentValues.put(IS_NATIONAL_TEAM, (Integer) iMap.get(IS_NATIONAL_TEAM));

        contentValues.put(REVISION, asLong(iMap.get(REVISION)));
        contentValues.put(BIRTH, asLong(iMap.get(BIRTH)));
        contentValues.put(MODIFIED, asLong(iMap.get(MODIFIED)));
        contentValues.put(DELETED, asLong(iMap.get(DELETED)));

        return contentValues;
    }


    /**
     * Transform the data of a generic dto to Team objects and insert them into the DB
     *
     * @param iGeneric a generic dto from data services
     * @param i_context context passed to the DB insertion
     * @return the list of teams
     */
    public static List<Team> getTeamByGenericDto(GenericDto iGeneric, Context i_context) {

        List<ContentValues> contentValuesList = new ArrayList<ContentValues>();
        List<Team> teamList = new ArrayList<Team>();

        // Null dto or non-"OK" status returns null instead of an empty list.
        if (iGeneric == null) {
            return null;
        }
        if (!"OK".equals(iGeneric.getStatusCode())) {
            return null;
        }

        // Filled but never read; every entity key maps to the same list.
        Map<String, List<ContentValues>> result = new HashMap<String, List<ContentValues>>();
        String entity;
        for (OperationDto operation : Arrays.asList(iGeneric.getOps())) {
            MetadataDto metadata = operation.getMetadata();
            if (metadata.getItems() > 0) {
                entity = metadata.getEntity();
                Map<String, Object>[] data = operation.getData();
                for (Map<String, Object> map : data) {
                    contentValuesList.add(getContentValuesFromTeamDto(map));
                }
                result.put(entity, contentValuesList);
            }
        }

        if (contentValuesList.size() > 0) {
            for (ContentValues contentValues : contentValuesList) {
                Team team = new Team();
                team.setId(contentValues.getAsLong(ID_TEAM));
                // Birth and modified must be present; a null Long fails when unboxed for new Date.
                // A team that is not deleted has no deleted date.
                team.setCsys_birth(new Date(contentValues.getAsLong(BIRTH)));
                Long deleted = contentValues.getAsLong(DELETED);
                team.setCsys_deleted(deleted != null ? new Date(deleted) : null);
                team.setCsys_modified(new Date(contentValues.getAsLong(MODIFIED)));
                team.setCsys_revision(contentValues.getAsLong(REVISION));
                // A missing mode becomes 0, so 0 stands for "no mode" here.
                team.setIdMode(null == contentValues.getAsLong(ID_MODE)?0:contentValues.getAsLong(ID_MODE));
                team.setIsNationalTeam(contentValues.getAsInteger(IS_NATIONAL_TEAM));
                // getAsString on a stored Integer gives its decimal text, e.g. 12 gives "12".
                team.setName(contentValues.getAsString(NAME));
                team.setNameShort(contentValues.getAsString(NAME_SHORT));
                team.setNameTiny(contentValues.getAsString(NAME_TINY));
                team.setUrlImage(contentValues.getAsString(URL_IMAGE));
                // The team is inserted before it is added to the list, so a failure leaves the
                // earlier teams stored.
                DataBaseManager.createAndInsertTeam(team, i_context);
                teamList.add(team);
            }
        }

        return teamList;
    }

    private static String asString(Object value) {
        return value == null ? null : value.toString();
    }

    private static Long asLong(Object value) {
        return value == null ? null : ((Number) value).longValue();
    }


}
