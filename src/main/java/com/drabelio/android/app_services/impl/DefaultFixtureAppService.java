/*
 * Fetches football fixture and team data from a server in two ways. Next fixtures, classification,
 * fixtures, matches, events, campaign clicks and match offers go through the inherited
 * executeJSONCall or getJSONObjectUsingCache, each with a relative path string. Team and
 * team-calendar data instead send a GenericDto as JSON to newServerAddress through retrieveStream;
 * the response is parsed into a GenericDto and then turned, map by map, into Team or TeamCalendar
 * objects. The static lists mTeams and mTeamCalendars are shared by every instance: the
 * constructor resets them, the static parsing methods replace them, and the instance getters
 * return them.
 */
package com.drabelio.android.app_services.impl;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralririo.dataservices.dao.Fixture;
import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.ralririo.goles.rackservices.to.ResultBaseTO;
import com.ralririo.goles.rackservices.to.fixtures.ClassificationResultTO;
import com.ralririo.goles.rackservices.to.fixtures.EventMatchResultTO;
import com.ralririo.goles.rackservices.to.fixtures.FixtureCampaignClickRequestTO;
import com.ralririo.goles.rackservices.to.fixtures.FixturesResultTO;
import com.ralririo.goles.rackservices.to.fixtures.MatchOfferTO;
import com.ralririo.goles.rackservices.to.fixtures.MatchesResultTO;
import com.ralririo.goles.rackservices.to.fixtures.NextFixturesRequestTO;
import com.ralririo.goles.rackservices.to.fixtures.NextFixturesResultTO;
import com.drabelio.android.app_services.FixtureAppService;
import com.drabelio.android.app_services.genericDto.CreateGenericDto;
import com.drabelio.android.app_services.mappers.TeamCalendar;
import com.drabelio.android.app_services.mappers.TeamMapper;
import com.drabelio.android.dao.Team;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Default implementation for Fixture services used for calendar data retrieval
 * 
 */
public class DefaultFixtureAppService extends DefaultMemoryCacheAppService
		implements FixtureAppService {
	public List<Fixture> mFixtures;
	/**
	 * Target URL for every generic-DTO request made by getTeamCalendar, getAllTeams and
	 * getTeamByIdTeam.
	 */
	String newServerAddress;
	/**
	 * Static, so one list serves all instances; getTeamCalendar returns it unchanged when its own
	 * request or parse fails.
	 */
	static List<TeamCalendar> mTeamCalendars;
	/**
	 * Static and shared in the same way, and written by both getAllTeams and getTeamByIdTeam.
	 */
	static List<Team> mTeams;

	public DefaultFixtureAppService(String serviceName, String newServerAddress) {
		super(serviceName);
		// Constructing any instance empties both static lists, including results that another
		// instance already loaded.
		mTeams = new ArrayList<Team>();
		mTeamCalendars = new ArrayList<TeamCalendar>();
		this.newServerAddress = newServerAddress;
	}

	/**
	 * Serializes the DTO with Jackson and POSTs it with JSON Accept and Content-Type headers. It
	 * returns the raw response body stream only for status 200, and null for any other status or
	 * an IOException. If serialization throws, the exception is printed and the request is still
	 * sent, but without a body.
	 */
	private static InputStream retrieveStream(String newServerAddress,
			GenericDto genericDtoRequest) {

		DefaultHttpClient client = new DefaultHttpClient();
		ObjectMapper mapper = new ObjectMapper();
		HttpPost postRequest = new HttpPost(newServerAddress);

		postRequest.setHeader("Accept", "application/json");
		postRequest.setHeader("Content-Type", "application/json");

		try {
			String json = mapper.writeValueAsString(genericDtoRequest);
			StringEntity input = new StringEntity(json);
			postRequest.setEntity(input);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}

		// From API 11 on, network calls on the main thread throw NetworkOnMainThreadException
		// under the default policy, and permitAll lifts that. The new policy stays on the calling
		// thread for everything that thread does afterwards.
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		// submit the POST and put the JSON response into our "stream"
		HttpResponse response;
		try {
			response = client.execute(postRequest);
			// Any non-200 status, such as 404 or 500, gives the same null as a network failure, so
			// callers cannot tell the two apart.
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			InputStream stream = response.getEntity().getContent();

			return stream;

		} catch (IOException e) {
			// Aborting releases the connection held by the failed request before null is returned.
			postRequest.abort();
			return null;
		}
	}

	/**
	 * Get the next N fixtures
	 */
	@Override
	public NextFixturesResultTO getNextFixtures(Long teamId, Long debugAppId) {

		// The request doubles as the cache key. isNextFixturesValidCache and
		// invalidateNextFixtures build it the same way, with teamId going into the league field,
		// so all three methods address the same entry.
		NextFixturesRequestTO input = new NextFixturesRequestTO();
		input.setAppId(debugAppId);
		input.setIdLeague(teamId);
		NextFixturesResultTO retVal = (NextFixturesResultTO) getJSONObjectUsingCache(
				input, NextFixturesResultTO.class, "fixture/nextFixtures");

		return retVal;
	}

	/**
	 * Verify if we have a next_fixtures cache for the provided teamId
	 * 
	 * @param teamId
	 * @param debugAppId
	 * @return
	 */
	@Override
	public boolean isNextFixturesValidCache(Long teamId, Long debugAppId) {
		// Mirrors the request built in getNextFixtures so the validity check concerns the entry
		// that method fills.
		NextFixturesRequestTO input = new NextFixturesRequestTO();
		input.setAppId(debugAppId);
		input.setIdLeague(teamId);

		return isValidCache(input, NextFixturesResultTO.class);
	}

	/**
	 * Returns the classification for a specified tournament
	 */
	@Override
	public ClassificationResultTO getClassificationByIdTournament(
			Long idTournament) {
		Long input = idTournament;
		// Uncached: every call goes to the service, unlike getNextFixtures.
		ClassificationResultTO retVal = (ClassificationResultTO) executeJSONCall(
				input, ClassificationResultTO.class, "fixture/classification");

		return retVal;
	}

	/**
	 * Get the fixture for the specified tournament
	 */
	@Override
	public FixturesResultTO getFixturesByIdTournament(Long idTournament) {
		Long input = idTournament;
		FixturesResultTO retVal = (FixturesResultTO) executeJSONCall(input,
				FixturesResultTO.class, "fixture/fixtures");

		return retVal;
	}

	/**
	 * Get the matches for a specified fixture
	 */
	@Override
	public MatchesResultTO getMatchesByFixture(Long idFixture) {
		MatchesResultTO retVal = (MatchesResultTO) executeJSONCall(idFixture,
				MatchesResultTO.class, "fixture/matches");

		return retVal;
	}

	@Override
	public EventMatchResultTO getEventsByMatch(Long idMatch) {
		EventMatchResultTO retVal = (EventMatchResultTO) executeJSONCall(
				idMatch, EventMatchResultTO.class, "fixture/eventsByMatch");

		return retVal;
	}

	/**
	 * Remove the cache for the currently provided data
	 */
	@Override
	public void invalidateNextFixtures(Long teamId, Long debugAppId) {
		// Built like the request in getNextFixtures so clearCache removes the entry that
		// getNextFixtures would otherwise return.
		NextFixturesRequestTO input = new NextFixturesRequestTO();
		input.setAppId(debugAppId);
		input.setIdLeague(teamId);

		this.clearCache(input, NextFixturesResultTO.class);
	}

	/**
	 * Sends a message to the server that a match-fixture offer has been clicked
	 * 
	 * @param idCampaign
	 * @param debugAppId
	 * @return
	 */
	@Override
	public ResultBaseTO sendCampaignClick(Long idCampaign, Long debugAppId) {
		FixtureCampaignClickRequestTO input = new FixtureCampaignClickRequestTO();
		input.setAppId(debugAppId);
		input.setIdCampaign(idCampaign);
		// Click reports bypass the cache, so each call reaches the server once.
		ResultBaseTO retVal = (ResultBaseTO) executeJSONCall(input, ResultBaseTO.class, "fixture/click");

		return retVal;		
	}

	@Override
	public MatchOfferTO getOfferDetail(long idDevice, long idMatch) {
		MatchOfferTO input = new MatchOfferTO();
		input.setIdDevice(idDevice);
		input.setIdMatch(idMatch);
		// MatchOfferTO is used as both the request body and the expected result type.
		MatchOfferTO to = (MatchOfferTO) executeJSONCall(input, MatchOfferTO.class, "fixture/matchOfferDetail");
		return to;
	}

	@Override
	public void updateMatchOfferStatus(long idDevice, long idMatch, int status) {
		MatchOfferTO input = new MatchOfferTO();
		input.setIdDevice(idDevice);
		input.setIdMatch(idMatch);
		input.setStatus(status);
		// A null result class is passed and the return value is discarded, so the call matters
		// only for its effect on the server.
		executeJSONCall(input, null, "fixture/updateMatchOfferStatus");
	}

	/**
	 * Keeps only operations whose metadata entity equals "TeamCalendar" and turns each of their
	 * data maps into one TeamCalendar. For example, ops holding a "Team" operation with 3 maps and
	 * a "TeamCalendar" operation with 2 maps give a list of 2. Null ops give an empty list, and
	 * every call installs a new list in the static field.
	 */
	public static List<TeamCalendar> getTeamCalendarFromGenericResponse(GenericDto response) {
		OperationDto[] operationDtoList = response.getOps();
		mTeamCalendars = new ArrayList<TeamCalendar>();
		if (operationDtoList != null) {
			for (OperationDto currentOperation : operationDtoList) {
				if (currentOperation.getMetadata().getEntity()
						.equals("TeamCalendar")) {
					// getData yields an array of maps, one map per calendar row, which is wrapped
					// as a list only for iteration.
					List<Map<String, Object>> myObjects = java.util.Arrays.asList(currentOperation.getData());
					for (Map<String, Object> myObject : myObjects) {
						mTeamCalendars.add(getTeamCalendarFromData(myObject));
					}
				}
			}
		}

		return mTeamCalendars;
	}

	/**
	 * Like the calendar version, this replaces the shared static list on every call, so lists
	 * returned earlier are not changed by later calls.
	 */
	public static List<Team> getTeamsFromGenericResponse(GenericDto response) {
		OperationDto[] operationDtoList = response.getOps();
		mTeams = new ArrayList<Team>();
		if (operationDtoList != null) {
			for (OperationDto currentOperation : operationDtoList) {
				// Uses exact equality, so "TeamCalendar" operations are skipped here even though
				// the name starts with "Team".
				if (currentOperation.getMetadata().getEntity().equals("Team")) {
					List<Map<String, Object>> myObjects = java.util.Arrays.asList(currentOperation
							.getData());
					for (Map<String, Object> myObject : myObjects) {
						mTeams.add(getTeamFromData(myObject));
					}
				}
			}
		}
		return mTeams;
	}

	@Override
	public List<TeamCalendar> getTeamCalendar(Long idTournament, Long idMode,
			Long revision, Context context) {

		ObjectMapper mapper = new ObjectMapper();
		// idTournament is passed to the builder twice, together with the revision, context and
		// mode.
		InputStream stream = retrieveStream(
				newServerAddress,
				CreateGenericDto.getTeamCalendarGenericDto(idTournament,
						revision, context, idTournament, idMode));

		// A null stream or a parse exception leaves mTeamCalendars untouched. The method then
		// returns the last successfully parsed list, or the empty list from construction.
		if (stream != null) {
			try {
				mTeamCalendars = getTeamCalendarFromGenericResponse(mapper
						.readValue(stream, GenericDto.class));
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mTeamCalendars;
	}

	@Override
	public List<Team> getAllTeams(Long revision, Context context) {

		ObjectMapper mapper = new ObjectMapper();
		// On failure this returns whatever mTeams last held, which may be a result of
		// getTeamByIdTeam rather than a full team list.
		InputStream stream = retrieveStream(newServerAddress,
				CreateGenericDto.getAllTeamsGenericDto(revision, context));

		if (stream != null) {
			try {
				mTeams = getTeamsFromGenericResponse(mapper.readValue(stream,
						GenericDto.class));
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mTeams;
	}

	@Override
	public List<Team> getTeamByIdTeam(Long idTeam, Long revision,
			Context context) {

		ObjectMapper mapper = new ObjectMapper();
		// Shares mTeams with getAllTeams. A successful single-team lookup replaces the full list,
		// and a later failed getAllTeams would return that single-team list.
		InputStream stream = retrieveStream(newServerAddress,
				CreateGenericDto.getTeamGenericDtoByIdTeam(revision, context,
						idTeam));

		if (stream != null) {
			try {
				mTeams = getTeamsFromGenericResponse(mapper.readValue(stream,
						GenericDto.class));
			} catch (JsonParseException e) {
				e.printStackTrace();
			} catch (JsonMappingException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mTeams;
	}

	private static Team getTeamFromData(Map<String, Object> data) {
		Team currentTeam = new Team();

		// Numeric fields are cast to Integer, the type Jackson uses for untyped JSON integers that
		// fit in an int, and then widened to Long. A missing idMode becomes 0, while a missing id
		// stays null.
		currentTeam.setIdMode(data.get(TeamMapper.ID_MODE) != null ? new Long(
				(Integer) data.get(TeamMapper.ID_MODE)) : 0L);
		currentTeam
				.setId(data.get(TeamMapper.ID_TEAM) != null ? new Long(
						(Integer) data.get(TeamMapper.ID_TEAM)) : null);
		currentTeam
				.setIsNationalTeam(data.get(TeamMapper.IS_NATIONAL_TEAM) != null ? (Integer) data
						.get(TeamMapper.IS_NATIONAL_TEAM) : null);
		currentTeam.setName(data.get(TeamMapper.NAME) != null ? (String) data
				.get(TeamMapper.NAME) : null);
		currentTeam
				.setNameShort(data.get(TeamMapper.NAME_SHORT) != null ? (String) data
						.get(TeamMapper.NAME_SHORT) : null);
		currentTeam
				.setUrlImage(data.get(TeamMapper.URL_IMAGE) != null ? (String) data
						.get(TeamMapper.URL_IMAGE) : null);

		return currentTeam;
	}

	/**
	 * Timestamp fields such as birth, dateMatch, deleted, modified and the round dates are read as
	 * Long milliseconds since the epoch and wrapped in Date. Other numbers are read as Integer.
	 * Any absent key leaves its property null.
	 */
	private static TeamCalendar getTeamCalendarFromData(Map<String, Object> data) {
		TeamCalendar currentCalendar = new TeamCalendar();

		currentCalendar
				.setBirth(data.get("birth") != null ? new Date((Long) data
						.get("birth")) : null);
		currentCalendar
				.setDateMatch(data.get("dateMatch") != null ? new Date(
						(Long) data.get("dateMatch")) : null);
		currentCalendar.setDateMatchNotConfirmed(data
				.get("dateMatchNotConfirmed") != null ? (Integer) data
				.get("dateMatchNotConfirmed") : null);
		currentCalendar
				.setDeleted(data.get("deleted") != null ? new Date(
						(Long) data.get("deleted")) : null);
		currentCalendar.setIdMatch(data.get("idMatch") != null ? (Integer) data
				.get("idMatch") : null);
		currentCalendar
				.setIdMode(data.get("idMode") != null ? (Integer) data
						.get("idMode") : null);
		currentCalendar.setIdRound(data.get("idRound") != null ? (Integer) data
				.get("idRound") : null);
		currentCalendar
				.setIdTeamLocal(data.get("idTeamLocal") != null ? (Integer) data
						.get("idTeamLocal") : null);
		currentCalendar
				.setIdTeamVisitor(data.get("idTeamVisitor") != null ? (Integer) data
						.get("idTeamVisitor") : null);
		currentCalendar
				.setIdTournament(data.get("idTournament") != null ? (Integer) data
						.get("idTournament") : null);
		currentCalendar.setListTV(data.get("listTV") != null ? (String) data
				.get("listTV") : null);
		currentCalendar
				.setLocalNameShort(data.get("localNameShort") != null ? (String) data
						.get("localNameShort") : null);
		currentCalendar
				.setLocalNameTiny(data.get("localNameTiny") != null ? (String) data
						.get("localNameTiny") : null);
		currentCalendar
				.setMatchState(data.get("matchState") != null ? (Integer) data
						.get("matchState") : null);
		currentCalendar
				.setModeName(data.get("modeName") != null ? (String) data
						.get("modeName") : null);
		currentCalendar
				.setModified(data.get("modified") != null ? new Date(
						(Long) data.get("modified")) : null);
		currentCalendar
				.setRevision(data.get("revision") != null ? (Integer) data
						.get("revision") : null);
		currentCalendar
				.setRoundDescription(data.get("roundDescription") != null ? (String) data
						.get("roundDescription") : null);
		currentCalendar
				.setRoundEndDate(data.get("roundEndDate") != null ? new Date(
						(Long) data.get("roundEndDate")) : null);
		currentCalendar.setRoundStartDate(data.get("roundStartDate") != null ? new Date(
				(Long) data.get("roundStartDate")) : null);
		currentCalendar
				.setScoreLocal(data.get("scoreLocal") != null ? (Integer) data
						.get("scoreLocal") : null);
		currentCalendar
				.setScoreVisitor(data.get("scoreVisitor") != null ? (Integer) data
						.get("scoreVisitor") : null);
		currentCalendar
				.setTournamentName(data.get("tournamentName") != null ? (String) data
						.get("tournamentName") : null);
		currentCalendar
				.setVisitorNameShort(data.get("visitorNameShort") != null ? (String) data
						.get("visitorNameShort") : null);
		currentCalendar
				.setVisitorNameTiny(data.get("visitorNameTiny") != null ? (String) data
						.get("visitorNameTiny") : null);

		return currentCalendar;
	}

	/**
	 * Returns 30 * 1000 = 30000 ms for every class, so a next-fixtures entry stored at time t is
	 * stale from t + 30000 ms.
	 */
	@Override
	protected long getCacheDurationMs(Class<?> clazz) {
		// 30 seconds in ms
		return 30 * 1000;
	}

	@Override
	public String getName() {
		return "teamsAppService";
	}
}
