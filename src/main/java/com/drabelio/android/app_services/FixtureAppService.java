/*
 * Declares fixture and competition queries: teams, team calendars, fixtures, next fixtures, match
 * events, matches, standings, offers and campaign clicks. Most of them take boxed Long ids and
 * return transfer objects. The next-fixtures cache is keyed by tournament and user and has both a
 * validity check and an invalidation call.
 */
package com.drabelio.android.app_services;

import android.content.Context;

import com.ralririo.goles.rackservices.to.ResultBaseTO;
import com.ralririo.goles.rackservices.to.fixtures.ClassificationResultTO;
import com.ralririo.goles.rackservices.to.fixtures.EventMatchResultTO;
import com.ralririo.goles.rackservices.to.fixtures.FixturesResultTO;
import com.ralririo.goles.rackservices.to.fixtures.MatchOfferTO;
import com.ralririo.goles.rackservices.to.fixtures.MatchesResultTO;
import com.ralririo.goles.rackservices.to.fixtures.NextFixturesResultTO;
import com.drabelio.android.app_services.mappers.TeamCalendar;
import com.drabelio.android.dao.Team;

import java.util.List;

public interface FixtureAppService extends AppService{
	public static final String serviceName = "fixtureAppService";
	public List<Team> getAllTeams(Long idTournament,Context context);
	public List<Team> getTeamByIdTeam(Long idTeam, Long idTournament,Context context);
	public List<TeamCalendar> getTeamCalendar(Long idTeam,Long idTournament, Long num, Context context);
	public FixturesResultTO getFixturesByIdTournament(Long idTournament);
	/**
	 * getNextFixtures, isNextFixturesValidCache and invalidateNextFixtures take the same
	 * tournament-and-user pair, so a caller can test, read or drop one cached entry.
	 */
	public NextFixturesResultTO getNextFixtures(Long idTournament, Long idUser);
	public void invalidateNextFixtures(Long idTournament, Long idUser);
	public boolean isNextFixturesValidCache(Long idTournament, Long idUser);
	public EventMatchResultTO getEventsByMatch(Long idMatch);
	public MatchesResultTO getMatchesByFixture(Long idFixture);
	public ClassificationResultTO getClassificationByIdTournament(Long idTournament);
	/**
	 * These take primitive long ids, so a null Long from the caller fails while it is being
	 * unboxed and never reaches the implementation.
	 */
	public MatchOfferTO getOfferDetail(long idOffer, long idUser);
	public void updateMatchOfferStatus(long idOffer, long idUser, int statusId);
	public ResultBaseTO sendCampaignClick(Long idCampaign, Long idUser);
}
