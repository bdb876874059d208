/*
 * Fetches the tournaments of one league from the teams service and stores each as a Tournament
 * linked to the league. It then removes the league's stored tournaments that the response no
 * longer lists and posts the raw response on the bus. init must set idLeague before the job runs,
 * since both the request and the cleanup query use it. Local data only changes when the response
 * is present and carries neither a message nor an error code; the event is posted either way.
 */
package com.drabelio.android.task.jobs;

import android.app.Application;

import com.ralririo.goles.rackservices.to.fixtures.TournamentLeagueResultTO;
import com.ralririo.goles.rackservices.to.fixtures.TournamentTO;
import com.drabelio.android.app_services.AppServiceLocator;
import com.drabelio.android.app_services.TeamsAppService;
import com.drabelio.android.dao.ModeTournament;
import com.drabelio.android.dao.Tournament;
import com.drabelio.android.dbGreenDao.DataBaseManager;
import com.drabelio.android.greendao.dao.ModeTournamentDao;
import com.drabelio.android.greendao.dao.TournamentDao;
import com.drabelio.android.task.events.GetTournamentsByLeagueEvent;
import com.drabelio.android.utils.Utils;
import com.path.android.jobqueue.Params;
import com.path.android.jobqueue.network.NetworkUtil;
import com.squareup.otto.Bus;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GetTournamentsByLeagueJob extends GolesBaseJob<GetTournamentsByLeagueEvent> {


    public static final int PRIORITY = 7;
    public Long idLeague;
    TournamentLeagueResultTO tournamentLeagueResultTO;
    TeamsAppService teamsAppService;

    @Inject
    protected GetTournamentsByLeagueJob(Application application, Bus bus, NetworkUtil networkUtil) {
        super(new Params(PRIORITY), application, bus, networkUtil);
    }

    public void init(Long idLeague){
        this.idLeague = idLeague;
    }

    @Override
    protected void run() throws SQLException,IOException, Exception {
        teamsAppService = (TeamsAppService) AppServiceLocator.getInstance().getService("teamsAppService");
        tournamentLeagueResultTO = teamsAppService.getTournamentsByLeague(idLeague);

        if(tournamentLeagueResultTO!=null && tournamentLeagueResultTO.message==null && tournamentLeagueResultTO.errorCode==null) {
            // orderBy keeps the response order: tournaments 10 and 20 arriving in that order get 0
            // and 1.
            int order = 0;
            List<Long> listTournamentId = new ArrayList<>();
            for (TournamentTO t : tournamentLeagueResultTO.getListTournament()) {
                Tournament tournament = new Tournament();
                listTournamentId.add(t.getIdTournament());
                tournament.setId(t.getIdTournament());
                tournament.setDateEnd(t.getDateEnd());
                tournament.setDateStart(t.getDateStart());
                tournament.setImageName(t.getImageName());
                tournament.setOrderBy(order);
                // The league flag, status and year are unboxed here, so each must be non-null in
                // the response.
                tournament.setIsLeague(t.getIsLeague().intValue());
                // The name is built from the event message list for the current context instead of
                // being taken as a plain string.
                tournament.setName(Utils.getMultiLangMessage(getContext(), t.getEventMessageList()));
                tournament.setStatus(t.getStatus().intValue());
                tournament.setYearTournament(t.getYearTournament().intValue());
                order++;
                DataBaseManager.saveTournamentAndModeTournament(tournament, idLeague);
            }

            // Selects link rows whose mode equals this league but whose tournament id was not in
            // the response; with 10 and 20 received and 30 stored, only the row for 30 matches.
            List<ModeTournament> listTournament = DataBaseManager.getModeTournamentDao().queryBuilder()
                    .where(ModeTournamentDao.Properties.IdMode.eq(idLeague), ModeTournamentDao.Properties.IdTournament.notIn(listTournamentId))
                        .list();

            TournamentDao tournamentDao = DataBaseManager.getTournamentDao();
            ModeTournamentDao modeTournamentDao = DataBaseManager.getModeTournamentDao();
            for(ModeTournament modeTournament: listTournament){

                // Deletes the tournament by its own id and then the link row by the link's id, so
                // both tables lose the stale entry.
                tournamentDao.deleteByKey(modeTournament.getIdTournament());
                modeTournamentDao.deleteByKey(modeTournament.getId());

            }
        }
        postSuccessfulEvent(new GetTournamentsByLeagueEvent(tournamentLeagueResultTO));
    }

    @Override
    protected boolean isNetworkRequired() {
        // Network is required, so the queue holds this job until a connection is available.
        return true;
    }
}
