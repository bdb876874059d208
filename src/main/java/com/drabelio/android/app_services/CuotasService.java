/*
 * Declares two queries that return generic DTOs: all bet types of a match, and the details of one
 * match bet type, each scoped by Context, user and team-tournament id.
 */
package com.drabelio.android.app_services;

import android.content.Context;

import com.ralririo.dataservices.dto.generic.GenericDto;

public interface CuotasService extends AppService{
	public static final String serviceName = "cuotasService";
	public GenericDto getAllMatchBetTypes(final Context context, final long idUser, final long idTeamTournament, final long idMatch);
	public GenericDto getMatchBetTypeInfo(final Context context, final long idUser, final long idTeamTournament, final long idMatchBetType);
}
