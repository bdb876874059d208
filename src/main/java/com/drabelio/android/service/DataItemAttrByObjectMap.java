/*
 * Builds attribute templates for data objects. getAttributesByObject maps an object name to one of
 * ten builder methods. Each builder returns a new one-element array holding a HashMap whose keys
 * are that object's attribute names, all set to null. The array-of-maps shape matches the data
 * parameter of ServiceUtils.addOperation. No state is shared and every call allocates fresh maps,
 * so a caller may fill in values without affecting later calls.
 */
package com.drabelio.android.service;

import android.annotation.TargetApi;

import com.drabelio.android.app_services.mappers.TeamMapper;

import java.util.HashMap;
import java.util.Map;

@TargetApi(9) public class DataItemAttrByObjectMap {

    /**
     * Matching is exact and case-sensitive on the ten names below, and any other name returns
     * null, so callers must check the result. A null objectName makes the string switch throw
     * NullPointerException. For example, "Team" yields an array of length 1 whose map holds the
     * TeamMapper keys, while "team" returns null.
     */
    public static Map<String,Object>[] getAttributesByObject(String objectName) {

        switch(objectName) {

            case "Provider":

                return getProviderMap();

            case "Message" :

                return getMessageMap();

            case "BetType" :

                return getBetTypeAttrMap();

            case "BetTypeOdd":

                return getBetTypeOddMap();

            case "MatchBetType" :

                return getMatchBetTypeAttrMap();

            case "AppAdvice" :

                return getAppAdviceMap();

            case "Subscription" :

                return getSubscriptionMap();

            case "TeamCalendar" :

                return getTeamCalendarMap();

            case "SML":

                return getSMLMap();

            case "Team":

                return getTeamMap();

            default:

                return null;
        }
    }

    /**
     * Unlike the other builders this one is protected, so subclasses or classes in this package
     * can call it directly. Its keys come from TeamMapper constants rather than literals, so the
     * map holds one entry per distinct constant value.
     */
    protected static Map<String,Object>[] getTeamMap() {

        // The raw HashMap array is needed because Java cannot create an array of a parameterized
        // type, so the assignment is an unchecked conversion.
        Map<String,Object>[] result = new HashMap[1];
        Map<String, Object> subMap = new HashMap<String, Object>();

        // HashMap accepts null values, so each put registers the key with no value. A later get
        // returns null both for these keys and for absent ones, so containsKey is the way to test
        // whether an attribute belongs to the template.
        subMap.put(TeamMapper.BIRTH, null);
        subMap.put(TeamMapper.DELETED, null);
        subMap.put(TeamMapper.ID_MODE, null);
        subMap.put(TeamMapper.ID_TEAM, null);
        subMap.put(TeamMapper.IS_NATIONAL_TEAM, null);
        subMap.put(TeamMapper.MODIFIED, null);
        subMap.put(TeamMapper.NAME, null);
        subMap.put(TeamMapper.NAME_SHORT, null);
        subMap.put(TeamMapper.NAME_TINY, null);
        subMap.put(TeamMapper.REVISION, null);
        subMap.put(TeamMapper.URL_IMAGE, null);

        // Only index 0 is set, so each builder's array holds exactly one map.
        result[0] = subMap;

        return result;
    }


    private static Map<String,Object>[] getSMLMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idSML",null);
        subMap.put("language",null);
        subMap.put("sound",null);
        subMap.put("message",null);

        result[0] = subMap;

        return result;
    }


    /**
     * This is the largest template, with twenty-two keys. The local and visitor fields come in
     * matching pairs: short name, tiny name, team id and score.
     */
    private static Map<String,Object>[] getTeamCalendarMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("deleted",null);
        subMap.put("visitorNameShort",null);
        subMap.put("localNameTiny",null);
        subMap.put("dateMatch",null);
        subMap.put("modified",null);
        subMap.put("birth",null);
        subMap.put("tournamentName",null);
        subMap.put("dateMatchNotConfirmed",null);
        subMap.put("roundDescription",null);
        subMap.put("visitorNameTiny",null);
        subMap.put("idRound",null);
        subMap.put("idMatch",null);
        subMap.put("roundEndDate",null);
        subMap.put("matchState",null);
        subMap.put("revision",null);
        subMap.put("idTeamLocal",null);
        subMap.put("idTeamVisitor",null);
        subMap.put("scoreVisitor",null);
        subMap.put("tournamentStatus",null);
        subMap.put("roundStartDate",null);
        subMap.put("localNameShort",null);
        subMap.put("scoreLocal",null);

        result[0] = subMap;

        return result;
    }


    private static Map<String,Object>[] getSubscriptionMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idDevice",null);
        subMap.put("idAllEvents",null);
        subMap.put("idMatch",null);
        subMap.put("idSML",null);
        subMap.put("idSubscription",null);
        subMap.put("idTeam",null);
        subMap.put("negation",null);


        result[0] = subMap;

        return result;
    }

    /**
     * The deleted, modified, birth and revision keys also appear as literals in the AppAdvice,
     * Provider and TeamCalendar builders. A rename of one of them must be repeated in each builder
     * separately.
     */
    private static Map<String,Object>[] getMatchBetTypeAttrMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idProvider",null);
        subMap.put("idMatch",null);
        subMap.put("idBetType",null);
        subMap.put("idMatchBetType",null);
        subMap.put("deleted",null);
        subMap.put("modified",null);
        subMap.put("birth",null);
        subMap.put("revision",null);

        result[0] = subMap;

        return result;
    }


    private static Map<String,Object>[] getAppAdviceMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idAppAdvice",null);
        subMap.put("path",null);
        subMap.put("idMessage",null);
        subMap.put("platform",null);
        subMap.put("status",null);
        subMap.put("buttonAction",null);
        subMap.put("startVersion",null);
        subMap.put("endVersion",null);
        subMap.put("visibleButton",null);
        subMap.put("startDate",null);
        subMap.put("endDate",null);
        subMap.put("weight",null);
        subMap.put("buttonTextId",null);
        subMap.put("buttonData",null);
        subMap.put("deleted",null);
        subMap.put("modified",null);
        subMap.put("birth",null);
        subMap.put("revision",null);

        result[0] = subMap;

        return result;
    }

    private static Map<String,Object>[] getBetTypeAttrMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idBetType",null);
        subMap.put("uniqueKey",null);
        subMap.put("name",null);
        subMap.put("comment",null);
        subMap.put("alwaysVisible",null);
        subMap.put("weight",null);

        result[0] = subMap;

        return result;
    }


    private static Map<String,Object>[] getBetTypeOddMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idBetTypeOdd",null);
        subMap.put("idMatchBetType",null);
        subMap.put("name",null);
        subMap.put("comment",null);
        subMap.put("value",null);
        subMap.put("url",null);

        result[0] = subMap;

        return result;
    }


    private static Map<String,Object>[] getMessageMap() {

        Map<String, Object> subMap = new HashMap<String, Object>();
        Map<String,Object>[] result = new HashMap[1];

        subMap.put("idMessage",null);
        subMap.put("platform",null);
        subMap.put("locale",null);
        subMap.put("message",null);

        result[0] = subMap;

        return result;
    }

    /**
     * The order of the puts does not matter, since HashMap does not keep insertion order.
     * Iteration over the keys follows hashing, not this listing.
     */
    private static Map<String,Object>[] getProviderMap() {

        Map<String,Object>[] result = new HashMap[1];
        Map<String, Object> subMap = new HashMap<String, Object>();

        subMap.put("active",null);
        subMap.put("birth",null);
        subMap.put("comment",null);
        subMap.put("deleted",null);
        subMap.put("disclaimer",null);
        subMap.put("idProvider",null);
        subMap.put("modified",null);
        subMap.put("name",null);
        subMap.put("registryURL",null);
        subMap.put("revision",null);
        subMap.put("uniqueKey",null);
        subMap.put("visibleAndroid",null);
        subMap.put("visibleIOS",null);
        subMap.put("visibleWPhone",null);
        subMap.put("weight",null);

        result[0] = subMap;

        return result;
    }
}
