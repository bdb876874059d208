/*
 * Synchronises the stored tournaments of one league with the server's list. The league ID comes
 * from the required extra, and doServiceRequest fetches the tournaments. Each one is saved with
 * its position as sort order and linked to the league. The league's links that the reply no longer
 * contains are then deleted along with their tournaments. The raw reply is published as a
 * GotTournamentsEvent whether or not the sync ran.
 */
package com.drabelio.android.task.teams;

import android.os.Bundle;

import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;
import com.ralririo.goles.rackservices.to.fixtures.TournamentTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.callback.event.GotTournamentsEvent;
import com.drabelio.android.dao.ModeTournament;
import com.drabelio.android.dao.Tournament;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.greendao.dao.ModeTournamentDao;
import com.drabelio.android.task.ServiceRequestTask;
import com.drabelio.android.utils.Utils;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.List;

public class GetTournamentsByLeagueTask extends ServiceRequestTask {

	public final static String EXTRA_LEAGUE_ID_PARAM = "com.drabelio.android.EXTRA_LEAGUE_ID_PARAM";

	private Long leagueID;

	private TeamsAppService teamsAppService;

	private TournamentLeagueResultTO tournamentsResult;

	@Override
	public String getServiceName()
	{
		return GetTournamentsByLeagueTask.class.getName();
	}

	@Override
	public boolean extrasNeeded() {
		return true;
	}

	@Override
	public boolean extrasContainAllRequestParams(Bundle extras) {
		return extras.containsKey(EXTRA_LEAGUE_ID_PARAM);
	}

	@Override
	public void setRequestParamsFromExtras(Bundle extras) {

		this.leagueID = extras.getLong(EXTRA_LEAGUE_ID_PARAM);

	}

	@Override
	public void initializeServices() {
		this.teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");

	}

	@Override
	public void doServiceRequest() {
		this.tournamentsResult = this.teamsAppService.getTournamentsByLeague(this.leagueID);

		// A reply counts as successful only when it exists and carries neither a message nor an
		// error code; otherwise the database is left untouched.
		if (this.tournamentsResult != null && this.tournamentsResult.message == null && this.tournamentsResult.errorCode == null) {
			//Realizo el proceso de sincronizacion de resultados recibidos y borro los registros que no me envien
			List<Long> tournamentsIdsList = new ArrayList<> ();
			// Position in the reply, starting at 0, so the third tournament received gets orderBy
			// 2.
			int order = 0;

			for (TournamentTO tournamentTO : this.tournamentsResult.getListTournament()) {
				Tournament tournament = new Tournament ();
				tournament.setId (tournamentTO.getIdTournament ());
				tournamentsIdsList.add (tournamentTO.getIdTournament ());
				tournament.setDateEnd (tournamentTO.getDateEnd ());
				tournament.setDateStart (tournamentTO.getDateStart ());
				tournament.setImageName (tournamentTO.getImageName ());
				tournament.setOrderBy (order); /* El orden del tag TournamentsList es el order by de la respuesta */
				tournament.setVisibleApp (tournamentTO.getVisibleApp ());
				tournament.setIsLeague (tournamentTO.getIsLeague ().intValue ());
				// The name is resolved from the tournament's message list by
				// Utils.getMultiLangMessage, with this task as context.
				tournament.setName (Utils.getMultiLangMessage (this, tournamentTO.getEventMessageList ()));
				tournament.setStatus (tournamentTO.getStatus ().intValue ());
				tournament.setYearTournament (tournamentTO.getYearTournament ().intValue ());

				order++;

				// Every tournament is saved with its league link before the cleanup query runs, so
				// the query can match against every ID in the reply.
				DataBaseManager.saveTournamentAndModeTournament (tournament, this.leagueID);
			}

			//Como dejo todo actualizado, ahora elimino todos los que no fueron seteados en la sincronizacion

			final List<ModeTournament> modeTournamentsToRemove = DataBaseManager.getModeTournamentDao ().queryBuilder ()
					.where (ModeTournamentDao.Properties.IdMode.eq (this.leagueID), ModeTournamentDao.Properties.IdTournament.notIn (tournamentsIdsList))
					.list ();	//esta es la lista de tournaments que hay que borrar

			// For example, with tournaments 1, 2 and 3 linked to the league and a reply holding 1
			// and 3, only the link for 2 matches, so tournament 2 and its link row are deleted.
			for (ModeTournament modeTournament : modeTournamentsToRemove) {
				DataBaseManager.getTournamentDao ().deleteByKey (modeTournament.getIdTournament ());
				DataBaseManager.getModeTournamentDao ().deleteByKey (modeTournament.getId ());
			}
		}
	}

	@Override
	public Object getResponseEventNotifier() {
		return this.gotTournaments();
	}


	/**
	 * Wraps the stored reply, which stays null until doServiceRequest has run and may also be null
	 * if the service returned nothing.
	 */
	@Produce
	public GotTournamentsEvent gotTournaments()
	{
		return new GotTournamentsEvent(this.tournamentsResult);
	}

}
