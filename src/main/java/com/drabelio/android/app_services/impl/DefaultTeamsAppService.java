/*
 * Fetches team, league, tournament, subscription and SML data, using two request styles. Legacy
 * calls pass a parameter, a result class and a relative path to the inherited cached JSON helpers.
 * The cache checks reuse the same parameter and class pair as the key. Newer calls build a
 * GenericDto request holding a requestor, an alias and one retrieve operation with a filter. They
 * POST it as JSON to newServerAddress through retrieveStream, parse the reply with Jackson and
 * pass the result to a mapper. Failures on the newer path are printed and become null or an empty
 * list rather than thrown exceptions.
 */
package com.drabelio.android.app_services.impl;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.StrictMode;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralririo.dataservices.dto.RequestorDto;
import com.ralririo.dataservices.dto.generic.FilterDto;
import com.ralririo.dataservices.dto.generic.FilterItemDto;
import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;
import com.ralririo.goles.rackservices.to.teams.LeaguesResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.app_services.mappers.SMLMapper;
import com.drabelio.android.app_services.mappers.SubscriptionMapper;
import com.drabelio.android.dao.SML;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.service.DataItemAttrByObjectMap;
import com.drabelio.android.service.ServiceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class DefaultTeamsAppService extends DefaultDiskCacheAppService implements TeamsAppService {

    /**
     * 20000 ms, used as both the connection timeout and the socket timeout in the parameters built
     * by retrieveStream.
     */
    private static final int TIMEOUT_OF_20_SECONDS = 20000;

    String serverAddress;
    /**
     * Endpoint for the GenericDto requests. Every retrieveStream call in this class targets this
     * address, not serverAddress.
     */
    String newServerAddress;

    public DefaultTeamsAppService(String serverAddress, String newServerAddress, Context applicationContext) {
        super(serverAddress, applicationContext);
        this.serverAddress = serverAddress;
        this.newServerAddress = newServerAddress;
    }

    @Override
    public LeaguesResultTO getTeamsByLeague() {
        LeaguesResultTO teamsByLeagueResult =
                (LeaguesResultTO) this.getJSONObjectUsingSimpleCache(null, LeaguesResultTO.class,
                        "team/getLeagues");
        // Falls back to an empty LeaguesResultTO, so callers never receive null from this method.
        return (teamsByLeagueResult == null) ? new LeaguesResultTO() : teamsByLeagueResult;
    }

    @Override
    public boolean isTeamsByLeagueValidCache() {
        // Passes a null parameter, matching the null that getTeamsByLeague uses as its key
        // parameter.
        return isValidCache(null, LeaguesResultTO.class);
    }

    @Override
    public boolean isSubscriptionsValidCache(Long deviceId) {
        return isValidCache(deviceId, ManageSubscriptionTO.class);
    }

    @Override
    public TournamentLeagueResultTO getTournamentsByLeague(Long leagueId) {
        // Uses the key pair leagueId plus TournamentLeagueResultTO.class.
        // isTournamentsByLeagueValidCache and invaliateTournamentsByLeagueValidCache use the same
        // pair, so all three refer to the same entry.
        return (TournamentLeagueResultTO) this.getJSONObjectUsingCache(leagueId,
                TournamentLeagueResultTO.class, "fixture/tournaments");
    }

    @Override
    public boolean isTournamentsByLeagueValidCache(Long leagueId) {
        return isValidCache(leagueId, TournamentLeagueResultTO.class);
    }

    @Override
    public void invaliateTournamentsByLeagueValidCache(Long leagueId) {
        // Clears the entry for this league using the same parameter and class that
        // getTournamentsByLeague caches under.
        clearCache(leagueId, TournamentLeagueResultTO.class);
    }

    @Override
    public ManageSubscriptionResultTO addSubscription(ManageSubscriptionTO manageSubscriptionTO) {
        // The whole ManageSubscriptionTO request object serves as the cache parameter.
        return (ManageSubscriptionResultTO) this.getJSONObjectUsingCache(manageSubscriptionTO,
                ManageSubscriptionResultTO.class, "team/manageSubscription");
    }

    @Override
    public List<Subscription> getSubscriptions(Long userId, Long deviceId, Long detailId, Long teamId) {

        ObjectMapper mapper = new ObjectMapper();

        GenericDto genericDtoIn = getManageSubscriptionsByIdDeviceDto(userId, deviceId, teamId);
        // This is null when the request throws an IOException or the status is not 200.
        InputStream responseStream = this.retrieveStream(newServerAddress, genericDtoIn);

        if (responseStream != null) {

            GenericDto genericDto = null;
            try {
                genericDto = mapper.readValue(responseStream, GenericDto.class);

                // Mapping happens inside the try block. A parse failure skips it and falls through
                // to the null return.
                return SubscriptionMapper.getSubscriptionByGenericDto(genericDto, context);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Null covers both a failed request and a parse error. getSMLS returns an empty list in
        // the same cases.
        return null;
    }

    public GenericDto getManageSubscriptionsByIdDeviceDto(Long userId, Long deviceId, Long teamId) {
        GenericDto genericDto = new GenericDto();
        genericDto.setStatusCode(null);
        genericDto.setStatusMessage(null);

        // The requestor receives userId, teamId, a zero, the app version as a Long and the current
        // time in ms. Each built request therefore carries a fresh timestamp.
        genericDto.setRequestor(new RequestorDto(userId, teamId, 0L, Long.valueOf(ServiceUtils.getAppVersion(context)), System.currentTimeMillis()));

        genericDto.setAlias("GET ALL SUBSCRIPTIONS");

        genericDto.setOps(getAllSubscriptionDto(deviceId, userId, teamId));
        return genericDto;
    }

    public GenericDto getAllTeamSubscriptionsGenericDto(Long deviceId, Long userId) {
        GenericDto genericDto = new GenericDto();
        genericDto.setStatusCode(null);
        genericDto.setStatusMessage(null);

        // Same requestor shape as above, but with deviceId and userId in the first two positions.
        genericDto.setRequestor(new RequestorDto(deviceId, userId, 0L, Long.valueOf(ServiceUtils.getAppVersion(context)), System.currentTimeMillis()));

        genericDto.setAlias("GET ALL SUBSCRIPTIONS");

        genericDto.setOps(getAllTeamSubscriptionsOperationDto(deviceId, userId));

        return genericDto;
    }

    public GenericDto getSMLDto(Long userId, Long teamId) {
        GenericDto genericDto = new GenericDto();
        genericDto.setStatusCode(null);
        genericDto.setStatusMessage(null);

        // The device id comes from the application object, not from a parameter. The application
        // context must be a GolesApplication, or this cast throws ClassCastException.
        Long deviceID = ((GolesApplication) context.getApplicationContext()).getDeviceID();

        genericDto.setRequestor(new RequestorDto(deviceID, teamId, 0L, Long.valueOf(ServiceUtils.getAppVersion(context)), System.currentTimeMillis()));

        genericDto.setAlias("GET ALL SMLS");

        genericDto.setOps(getAllSMLSOperationDto());

        return genericDto;
    }

    /**
     * Builds a single retrieve operation on Subscription, filtered by idDevice equal to the
     * deviceId argument. It requests the attribute set that DataItemAttrByObjectMap lists for
     * Subscription.
     */
    public OperationDto[] getAllSubscriptionDto(Long userId, Long deviceId, Long teamId) {
        FilterItemDto[] items = new FilterItemDto[1];
        items[0] = new FilterItemDto("eq", "idDevice", deviceId);
        FilterDto filter = new FilterDto("and", items, null);
        MetadataDto metadata = new MetadataDto("retrieve",
                "Subscription", true, null, 0L, 20L, filter);
        OperationDto operation = new OperationDto();
        operation.setMetadata(metadata);
        operation.setData(DataItemAttrByObjectMap.getAttributesByObject("Subscription"));

        return new OperationDto[]{operation};
    }

    public OperationDto[] getAllTeamSubscriptionsOperationDto(Long deviceId, Long userId) {
        FilterItemDto[] items = new FilterItemDto[2];
        items[0] = new FilterItemDto("eq", "idDevice", deviceId);
        // A second eq item compares idMatch with null. Both items are joined by the and filter.
        items[1] = new FilterItemDto("eq", "idMatch", null);
        FilterDto filter = new FilterDto("and", items, null);
        MetadataDto metadata = new MetadataDto("retrieve",
                "Subscription", true, null, 0L, 20L, filter);
        OperationDto operation = new OperationDto();
        operation.setMetadata(metadata);
        operation.setData(DataItemAttrByObjectMap.getAttributesByObject("Subscription"));

        return new OperationDto[]{operation};
    }

    public OperationDto[] getAllSMLSOperationDto() {
        FilterItemDto[] items = new FilterItemDto[1];
        // Uses the ne operator against null on idSML. The metadata below passes 50 where the
        // subscription operations pass 20.
        items[0] = new FilterItemDto("ne", "idSML", null);
        FilterDto filter = new FilterDto("and", items, null);
        MetadataDto metadata = new MetadataDto("retrieve",
                "SML", true, null, 0L, 50L, filter);
        OperationDto operation = new OperationDto();
        operation.setMetadata(metadata);
        operation.setData(DataItemAttrByObjectMap.getAttributesByObject("SML"));

        return new OperationDto[]{operation};
    }

    @SuppressLint("NewApi")
    @TargetApi(9)
    private InputStream retrieveStream(String url, GenericDto genericDto) {
        ObjectMapper mapper = new ObjectMapper();

        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, TIMEOUT_OF_20_SECONDS);
        HttpConnectionParams.setSoTimeout(httpParameters, TIMEOUT_OF_20_SECONDS);
        // Despite the variable name, this is a POST whose body is the JSON form of genericDto.
        HttpPost getRequest = new HttpPost(url);
        getRequest.setHeader("Accept", "application/json");
        getRequest.setHeader("Content-Type", "application/json");
        String jsonInString = null;
        try {
            jsonInString = mapper.writeValueAsString(genericDto);
            getRequest.setEntity(new StringEntity(jsonInString));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
        }

        // Permits all operations, including network access, on the calling thread, so execute
        // below does not trip StrictMode when called from the main thread. The policy stays in
        // force for that thread afterwards.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        try {
            // Sends the request through the inherited httpclient.
            HttpResponse getResponse = httpclient.execute(getRequest);
            final int statusCode = getResponse.getStatusLine().getStatusCode();

            // Any status other than 200 yields null, and the body is never read.
            if (statusCode != HttpStatus.SC_OK) {
                return null;
            }

            HttpEntity getResponseEntity = getResponse.getEntity();

            // Returns the live response content stream. The caller reads it, and this method does
            // not close it.
            return getResponseEntity.getContent();

        } catch (IOException e) {
            // Aborting releases the failed request's connection before falling through to return
            // null.
            getRequest.abort();
        }

        return null;
    }

    @Override
    public List<SML> getSMLS(Long userId, Long teamId) {
        // Starts as an empty list, so a failed request or a parse error still returns a non-null
        // list.
        List<SML> smls = new ArrayList<SML>();
        ObjectMapper mapper = new ObjectMapper();

        GenericDto genericDtoIn = getSMLDto(userId, teamId);
        InputStream responseStream = this.retrieveStream(newServerAddress, genericDtoIn);

        if (responseStream != null) {
            GenericDto genericDto = null;
            try {
                genericDto = mapper.readValue(responseStream, GenericDto.class);

                smls = SMLMapper.getSMLByGenericDto(genericDto);

            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return smls;
    }


    @Override
    protected long getCacheDurationMs(Class<?> className) {
        // Returns zero for every class, whatever className is passed.
        return 0L;
    }

    @Override
    public String getName() {
        return "teamsAppService";
    }

}
