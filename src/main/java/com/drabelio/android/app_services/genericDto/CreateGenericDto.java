/*
 * Builds request envelopes (GenericDto) for the data service, one static factory per query, and
 * keeps no state between calls. Each factory wraps a single "retrieve" operation: a FilterDto of
 * field conditions, a MetadataDto naming the entity, and the attribute list that
 * DataItemAttrByObjectMap returns for that entity. It then stamps a RequestorDto with user,
 * profile, app version and the current time, and sets an alias. Nothing here talks to the network;
 * callers send the returned object themselves.
 */
package com.drabelio.android.app_services.genericDto;

import android.content.Context;

import com.ralririo.dataservices.dto.RequestorDto;
import com.ralririo.dataservices.dto.generic.FilterDto;
import com.ralririo.dataservices.dto.generic.FilterItemDto;
import com.ralririo.dataservices.dto.generic.GenericDto;
import com.ralririo.dataservices.dto.generic.MetadataDto;
import com.ralririo.dataservices.dto.generic.OperationDto;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.app_services.mappers.TeamMapper;
import com.drabelio.android.service.DataItemAttrByObjectMap;
import com.drabelio.android.service.ServiceUtils;

public class CreateGenericDto {
	
	public static GenericDto getProviderGenericDto(Context context, long idUser, long idProfile) {
		GenericDto gDto = new GenericDto();
		
		// The Provider query has no conditions: a null operator, null items and an empty
		// sub-filter array.
		FilterDto filterDto = new FilterDto(null, null, new FilterDto[] {});
		// Every factory in this class passes the same positional MetadataDto arguments (false,
		// null, 0L, null); only the action, entity name and filter differ.
		MetadataDto metadata = new MetadataDto("retrieve", "Provider", false, null, 0L, null, filterDto);
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("Provider"));
		
		gDto.setOps(new OperationDto[] {operationDto});
		// The timestamp is taken when the dto is built, not when it is sent, so a dto held for a
		// while carries the older time.
		gDto.setRequestor(new RequestorDto(idUser, idProfile, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		gDto.setAlias("GET_ALL_PROVIDERS");
		
		return gDto;
	}
	
	public static GenericDto getMatchBetTypeGenericDto(Context context, long idUser, long idProfile,  long MatchBetTypeidMatch) {
		GenericDto gDto = new GenericDto();
		
		// The match id is the only condition. It is joined with "and" even though there is nothing
		// else to combine it with.
		FilterItemDto filterItemDto = new FilterItemDto("eq", "idMatch", MatchBetTypeidMatch);
				
		FilterDto filterDto = new FilterDto("and", new FilterItemDto[] {filterItemDto}, new FilterDto[] {});
		MetadataDto metadata = new MetadataDto("retrieve", "MatchBetType", false, null, 0L, null, filterDto);
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("MatchBetType"));
		
		gDto.setOps(new OperationDto[] {operationDto});
		gDto.setRequestor(new RequestorDto(idUser, idProfile, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		gDto.setAlias("CUOTAS_GET_MATCH_BET_TYPES");
		
		return gDto;
	}
	
	/**
	 * The parameter order differs from the other factories (Context comes last), so callers must
	 * pass the ids positionally in this order. A null idTournament is passed into the eq condition
	 * unchanged.
	 */
	public static GenericDto getFixtureGenericDto(Long idTournament, Long idUser, Long idProfile, Context context) {
		GenericDto gDto = new GenericDto();
		
		FilterItemDto filterItemDto = new FilterItemDto("eq", "idTournament", idTournament);
				
		FilterDto filterDto = new FilterDto("and", new FilterItemDto[] {filterItemDto}, new FilterDto[] {});
		MetadataDto metadata = new MetadataDto("retrieve", "Fixture", false, null, 0L, null, filterDto);
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("Fixture"));
		
		gDto.setOps(new OperationDto[] {operationDto});
		gDto.setRequestor(new RequestorDto(idUser, idProfile, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		gDto.setAlias("GET_FIXTURE_BY_IDTOURNAMENT");
		
		return gDto;
	}
	
	public static GenericDto getTeamGenericDtoByIdTeam(Long idUser, Context context, Long idTeam) {
		GenericDto gDto = new GenericDto();
		
		FilterItemDto filterItemDto = new FilterItemDto("eq", TeamMapper.ID_TEAM , idTeam);
				
		// Sub-filters are passed as null here, where the Provider, MatchBetType and Fixture
		// factories pass an empty array.
		FilterDto filterDto = new FilterDto("and", new FilterItemDto[] {filterItemDto}, null);
		MetadataDto metadata = new MetadataDto("retrieve", "Team", false, null, 0L, null, filterDto);
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("Team"));
		
		gDto.setOps(new OperationDto[] {operationDto});
		
		// The profile comes from shared preferences rather than from a parameter. The context must
		// be the GolesApplication instance itself, otherwise this cast throws ClassCastException.
		Long profilePlayerId = ((GolesApplication)context).getProfilePlayerIDFromSharedPreferences();
		
		gDto.setRequestor(new RequestorDto(idUser, profilePlayerId, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		gDto.setAlias("RETRIEVE TEAM");
		
		return gDto;
	}
	
	public static GenericDto getAllTeamsGenericDto(Long idUser, Context context) {
		GenericDto gDto = new GenericDto();
		
		// The only condition is team id "ne" null. This is how this request asks for all teams
		// rather than one.
		FilterItemDto filterItemDto = new FilterItemDto("ne", TeamMapper.ID_TEAM , null);
				
		FilterDto filterDto = new FilterDto("and", new FilterItemDto[] {filterItemDto}, null);
		MetadataDto metadata = new MetadataDto("retrieve", "Team", false, null, 0L, null, filterDto);
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("Team"));
		
		gDto.setOps(new OperationDto[] {operationDto});
		
		Long profilePlayerId = ((GolesApplication)context).getProfilePlayerIDFromSharedPreferences();
		
		gDto.setRequestor(new RequestorDto(idUser, profilePlayerId, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		// This uses the same alias as the single-team lookup, so the two requests cannot be told
		// apart by alias.
		gDto.setAlias("RETRIEVE TEAM");
		
		return gDto;
	}

	/**
	 * The resulting filter reads (idMode = idMode AND tournamentStatus = 1) AND (idTeamLocal =
	 * idTeam OR idTeamVisitor = idTeam). For example, idTeam 7 and idMode 2 select mode-2,
	 * status-1 rows where team 7 plays either at home or away.
	 */
	public static GenericDto getTeamCalendarGenericDto(Long idUser, Long idProfile,
			Context context, Long idTeam, Long idMode) {
		GenericDto gDto = new GenericDto();
		
			
		// Only matches whose tournamentStatus equals 1
		int runningInterrupted = 1; 
		FilterItemDto idTeamLocal =  new FilterItemDto("eq", "idTeamLocal", idTeam);
		FilterItemDto idTeamVisitor =  new FilterItemDto("eq", "idTeamVisitor", idTeam);
		
		FilterItemDto _idMode = new FilterItemDto("eq", "idMode", idMode);
		FilterItemDto _runningInterrupted  = new FilterItemDto("eq", "tournamentStatus", runningInterrupted);
		// The home/away alternative must sit in a nested "or" sub-filter. If both team items were
		// placed in the top-level "and" list, only rows where the team was both local and visitor
		// would match.
		FilterDto filterDto = new FilterDto("and", new FilterItemDto[] {_idMode,_runningInterrupted}, 
					new FilterDto[] { new FilterDto("or", new FilterItemDto[] {idTeamLocal,idTeamVisitor}, null)});
				
		MetadataDto metadata = new MetadataDto("retrieve", "TeamCalendar", false, null, 0L, null, filterDto);
		OperationDto operationDto = new OperationDto();

		operationDto.setMetadata(metadata);
		operationDto.setData(DataItemAttrByObjectMap.getAttributesByObject("TeamCalendar"));
		
		gDto.setOps(new OperationDto[] {operationDto});
		gDto.setRequestor(new RequestorDto(idUser, idProfile, 0L, ServiceUtils.getAppVersion(context), System.currentTimeMillis()));
		gDto.setAlias("RETRIEVE TEAMCALENDAR");
		
		return gDto;
	}
}
