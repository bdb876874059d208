/*
 * Static data-access layer over a greenDAO SQLite database holding fixtures, matches, teams,
 * tournaments, classifications, subscriptions, TV channels, campaigns, messages and in-app advice.
 * initializeDataBase opens the writable database once and builds the DaoMaster and DaoSession kept
 * in static fields. The DAO getters dereference that session, so initializeDataBase must run
 * before any method that touches tables. Most save methods are upserts: they query rows by a key,
 * copy the new values onto the last matching row and update it, or insert the given object when
 * nothing matches. Reads combine greenDAO query builders with a few raw SQL joins on the same
 * database.
 */
package com.drabelio.android.dbGreenDao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;

import com.ralririo.goles.commons.utils.SubscriptionUtils;
import com.ralririo.goles.rackservices.to.campaigns.CampaignMessagesTO;
import com.ralririo.goles.rackservices.to.fixtures.ClassificationResultTO;
import com.ralririo.goles.rackservices.to.fixtures.ClassificationTO;
import com.ralririo.goles.rackservices.to.fixtures.EventMatchResultTO;
import com.ralririo.goles.rackservices.to.fixtures.EventMatchTO;
import com.ralririo.goles.rackservices.to.fixtures.FixtureMatchTO;
import com.ralririo.goles.rackservices.to.fixtures.NextFixtureTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionResultTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.api.entityModel.MatchInfoEntity;
import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dao.Campaign;
import com.drabelio.android.dao.CampaignMessage;
import com.drabelio.android.dao.Classification;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dao.LineUp;
import com.drabelio.android.dao.Match;
import com.drabelio.android.dao.Message;
import com.drabelio.android.dao.Mode;
import com.drabelio.android.dao.ModeTournament;
import com.drabelio.android.dao.Player;
import com.drabelio.android.dao.SML;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.TV;
import com.drabelio.android.dao.TVMatch;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dao.Tournament;
import com.drabelio.android.greendao.dao.AppAdviceDao;
import com.drabelio.android.greendao.dao.CampaignDao;
import com.drabelio.android.greendao.dao.CampaignMessageDao;
import com.drabelio.android.greendao.dao.ClassificationDao;
import com.drabelio.android.greendao.dao.DaoMaster;
import com.drabelio.android.greendao.dao.DaoSession;
import com.drabelio.android.greendao.dao.DeviceDao;
import com.drabelio.android.greendao.dao.EventDao;
import com.drabelio.android.greendao.dao.EventOfMatchDao;
import com.drabelio.android.greendao.dao.FixtureDao;
import com.drabelio.android.greendao.dao.LineUpDao;
import com.drabelio.android.greendao.dao.MatchDao;
import com.drabelio.android.greendao.dao.MessageDao;
import com.drabelio.android.greendao.dao.ModeDao;
import com.drabelio.android.greendao.dao.ModeTournamentDao;
import com.drabelio.android.greendao.dao.PlayerDao;
import com.drabelio.android.greendao.dao.PlayerProviderDao;
import com.drabelio.android.greendao.dao.PlayerStatsDao;
import com.drabelio.android.greendao.dao.PlayerStatsValuesDao;
import com.drabelio.android.greendao.dao.PreviousWinnerDao;
import com.drabelio.android.greendao.dao.SMLDao;
import com.drabelio.android.greendao.dao.SpecialEventOfMatchDao;
import com.drabelio.android.greendao.dao.SubscriptionDao;
import com.drabelio.android.greendao.dao.TVDao;
import com.drabelio.android.greendao.dao.TVMatchDao;
import com.drabelio.android.greendao.dao.TeamDao;
import com.drabelio.android.greendao.dao.TeamTournamentDao;
import com.drabelio.android.greendao.dao.TournamentDao;
import com.drabelio.android.utils.Utils;

import de.greenrobot.dao.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * clase manager para manejar la base de datos
 * y ejecutar queries.
 */
public class DataBaseManager {

	/**
	 * Holds the handle from the read-only probe in checkDataBase; initializeDataBase also passes
	 * it to the helper's onOpen when the database file already exists.
	 */
	static SQLiteDatabase checkDB;
	static DaoMaster daoMaster;
	/**
	 * Shared greenDAO session built once from daoMaster; every DAO getter reads it, so it is null
	 * until initializeDataBase has run.
	 */
	static DaoSession daoSession;
	/**
	 * Writable database opened once by initializeDataBase and kept by later calls; the raw queries
	 * in getNextFavoriteTeamMatchWithInfo and getMatchInfo run on it directly.
	 */
	static SQLiteDatabase db;
	static final String DATABASE_NAME = "goleesMessengerDB2";
	/**
	 * Replaced by a new helper on every initializeDataBase call, even when db is already open.
	 */
	static DaoMaster.DevOpenHelper devOpenHelper;



	/**
	 * Check if the database already exists.
	 *
	 */
	private static boolean checkDataBase() {

		// Opening read-only throws SQLiteException when the file can't be opened, which leaves
		// checkDB as it was; an opened handle is closed at once, so only the yes/no answer is
		// kept.
		try {
			String myPath = "/data/data/com.drabelio.android/databases/golesMessengerDB2";
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database don't exist yet.
		}

		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB == null ? false : true;
	}



	public static void initializeDataBase(Context context){

		// The local File named db shadows the static field, which is why the field is written as
		// DataBaseManager.db below; existence is checked on the file path itself rather than
		// through the helper.
		File db = new File("/data/data/com.drabelio.android/databases/golesMessengerDB2");

		boolean dbExists = db.exists();

		if(dbExists){

			devOpenHelper = new DaoMaster.DevOpenHelper(context, "golesMessengerDB2", null);

			try {

				if (DataBaseManager.db == null) {
					// checkDB is set only by checkDataBase; here it is handed to the helper's
					// onOpen before the writable database is requested.
					devOpenHelper.onOpen(checkDB);
					DataBaseManager.db = devOpenHelper.getWritableDatabase();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}else {
			devOpenHelper = new DaoMaster.DevOpenHelper(context, "golesMessengerDB2", null);

			try {

				if (DataBaseManager.db == null) {
					// The null check makes repeated calls reuse the open database; opening errors
					// are only printed, so db can stay null afterwards.
					DataBaseManager.db = devOpenHelper.getWritableDatabase();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// daoMaster and daoSession are created only once, so a later call after a successful one
		// keeps the existing pair and all callers share the same session.
		if (daoMaster == null) {
			daoMaster = new DaoMaster(DataBaseManager.db);
		}

		if (daoSession == null) {
			daoSession = daoMaster.newSession();
		}


	}



	/**
	 * get all dao to perform methods implemented by GreenDao API
	 */
	public static MessageDao getMessageDao() {
		// Each getter returns the DAO owned by the shared daoSession; calling any of them before
		// initializeDataBase throws NullPointerException because daoSession is still null.
		return daoSession.getMessageDao();
	}
	public static AppAdviceDao getAppAdviceDao() {
		return daoSession.getAppAdviceDao();
	}
	public static CampaignDao getCampaignDao() {
		return daoSession.getCampaignDao();
	}
	public static CampaignMessageDao getCampaignMessageDao() {
		return daoSession.getCampaignMessageDao();
	}
	public static ClassificationDao getClassificationDao() {
		return daoSession.getClassificationDao();
	}
	public static DeviceDao getDeviceDao() {
		return daoSession.getDeviceDao();
	}
	public static EventDao getEventDao() {
		return daoSession.getEventDao();
	}
	public static EventOfMatchDao getEventOfMatchDao() {
		return daoSession.getEventOfMatchDao();
	}
	public static FixtureDao getFixtureDao() {
		return daoSession.getFixtureDao();
	}
	public static LineUpDao getLineUpDao() {
		return daoSession.getLineUpDao();
	}
	public static MatchDao getMatchDao() {
		return daoSession.getMatchDao();
	}
	public static ModeDao getModeDao() {
		return daoSession.getModeDao();
	}
	public static ModeTournamentDao getModeTournamentDao() {
		return daoSession.getModeTournamentDao();
	}
	public static PlayerDao getPlayerDao() {
		return daoSession.getPlayerDao();
	}
	public static PlayerProviderDao getPlayerProviderDao() {
		return daoSession.getPlayerProviderDao();
	}
	public static PlayerStatsDao getPlayerStatsDao() {
		return daoSession.getPlayerStatsDao();
	}
	public static PlayerStatsValuesDao getPlayerStatsValuesDao() {
		return daoSession.getPlayerStatsValuesDao();
	}
	public static PreviousWinnerDao getPreviousWinnerDao() {
		return daoSession.getPreviousWinnerDao();
	}
	public static SMLDao getSMLDao() {
		return daoSession.getSMLDao();
	}
	public static SpecialEventOfMatchDao getSpecialEventOfMatchDao() {
		return daoSession.getSpecialEventOfMatchDao();
	}
	public static SubscriptionDao getSubscriptionDao() {
		return daoSession.getSubscriptionDao();
	}
	public static TeamDao getTeamDao() {
		return daoSession.getTeamDao();
	}
	public static TeamTournamentDao getTeamTournamentDao() {
		return daoSession.getTeamTournamentDao();
	}
	public static TournamentDao getTournamentDao() {
		return daoSession.getTournamentDao();
	}
	public static TVDao getTVDao() {
		return daoSession.getTVDao();
	}
	public static TVMatchDao getTVMatchDao() {
		return daoSession.getTVMatchDao();
	}
	/**
	 * this method return the modes that will appear in app; with more than four,
	 * only the first five are kept and the third and fourth swap places
	 * @return
	 */
	public static List<Mode> getModes() {
		// The first query only decides the branch; the reordered list is built from two further
		// queries. Example with modes A, B, C, D, E, F in query order: the head is A, B, the slice
		// of indexes 2 to 4 is C, D, E, and the result is A, B, D, C, E, so F is dropped. With
		// four or fewer modes the list comes back as queried.
		List<Mode> modes = getModeDao().queryBuilder().list();
		int len = modes.size();
		if (len > 4) {
			modes = getModeDao().queryBuilder().list().subList(0, 2);
			List<Mode> othersModes = getModeDao().queryBuilder().list().subList(2,5);
			List<Mode> thridModes = new ArrayList<>();

			// Se intercala el orden
			thridModes.add(othersModes.get(1));
			thridModes.add(othersModes.get(0));
			thridModes.add(othersModes.get(2));

			// addAll on the head subList writes into the list behind that view, so the returned
			// view grows to five entries.
			modes.addAll(thridModes);
		}
		return modes;
	
	}
	/**
	 * in this method we add a mode to our local database
	 * @param mode
	 */
	public static void insertMode(Mode mode) {

		// Upsert keyed by mode id: the last matching row gets only idDevice and name copied, and
		// its other columns keep their stored values. With no match the passed object itself is
		// inserted.
		List<Mode> updateMode = getModeDao().queryBuilder().where(ModeDao.Properties.Id.eq(mode.getId() )).list();

		Mode modeCopy = null;
		if (updateMode.size() > 0) {
			modeCopy = updateMode.get(updateMode.size() - 1);
		}

		if (modeCopy != null) {
			modeCopy.setIdDevice(mode.getIdDevice());
			modeCopy.setName(mode.getName());
			getModeDao().update(modeCopy);
		} else {
			getModeDao().insert(mode);
		}


	}
	/**
	 * we save the subscription for a specific match into de local database
	 * @param manageSubscriptionResult
	 * @param idDevice
	 * @return
	 */
	public static Subscription createAndInsertMatchSubscription(ManageSubscriptionResultTO manageSubscriptionResult, Long idDevice) {

		// The lookup is by match id, so a server answer for a match rewrites the stored
		// subscription for that match instead of adding a second one.
		List<Subscription> updateSubscription = getSubscriptionDao().queryBuilder().where(SubscriptionDao.Properties.IdMatch.eq(manageSubscriptionResult.getIdMatch())).list();
		
		Subscription currentSubscription = null;
		
		if (updateSubscription.size() > 0) {
			currentSubscription = updateSubscription.get(updateSubscription.size() - 1);
		}

		if (currentSubscription != null) {
			currentSubscription.setIdAllEvents(manageSubscriptionResult.getIdAllEvents());
			currentSubscription.setIdSubscriptionServer(manageSubscriptionResult.getIdSubscription());
			currentSubscription.setIdSML(manageSubscriptionResult.getIdSML());
			currentSubscription.setIdMatch(manageSubscriptionResult.getIdMatch());
			currentSubscription.setIdTeam(manageSubscriptionResult.getIdTeam());
			currentSubscription.setNegation(manageSubscriptionResult.getNegation());
			// Unlike the insert branch, the update takes the device id from the stored Device row
			// and ignores idDevice; getDevice returns null when the device table is empty, so a
			// device must be stored before this branch runs.
			currentSubscription.setIdDevice(getDevice().getId());
			getSubscriptionDao().update(currentSubscription);
		} else {
			// With no row for this match a new subscription is inserted carrying the idDevice
			// argument; in both branches the saved object is returned.
			currentSubscription = new Subscription();
			currentSubscription.setIdAllEvents(manageSubscriptionResult.getIdAllEvents());
			currentSubscription.setIdDevice(idDevice);
			currentSubscription.setIdMatch(manageSubscriptionResult.getIdMatch());
			currentSubscription.setIdSML(manageSubscriptionResult.getIdSML());
			currentSubscription.setIdSubscriptionServer(manageSubscriptionResult.getIdSubscription());
			currentSubscription.setIdTeam(manageSubscriptionResult.getIdTeam());
			currentSubscription.setNegation(manageSubscriptionResult.getNegation());
			getSubscriptionDao().insert(currentSubscription);
		}
		
		return currentSubscription;
		
		}
	
	/**
	 * In this method we save the subscription by its server id in the local database;
	 * without a server id, the team's subscriptions are deleted
	 * @param manageSubscriptionResult
	 * @param idDevice
	 * @return
	 */
	public static Subscription createAndInsertSubscription(ManageSubscriptionResultTO manageSubscriptionResult, Long idDevice) {
		Subscription currentSubscription = null;
		Long idSubscriptionServer = null;

		try {
			idSubscriptionServer = manageSubscriptionResult.getIdSubscription();
		}catch (NullPointerException e){
		}


		// Without a server id the answer removes the team: every stored subscription with that
		// team id, team-wide or per match, is deleted and null is returned.
		if (idSubscriptionServer == null) {
			List<Subscription> subscriptionList = getSubscriptionDao().queryBuilder().where(SubscriptionDao.Properties.IdTeam.eq(manageSubscriptionResult.getIdTeam())).list();

			for (Subscription subscription : subscriptionList) {
				getSubscriptionDao().delete(subscription);
			}

			return currentSubscription;
		}
		else {
			// With a server id the upsert is keyed by that id, and both branches store the
			// idDevice argument.
			List<Subscription> updateSubscription = getSubscriptionDao().queryBuilder().where(SubscriptionDao.Properties.IdSubscriptionServer.eq(manageSubscriptionResult.getIdSubscription() )).list();
			if (updateSubscription.size() > 0) {
				currentSubscription = updateSubscription.get(updateSubscription.size() - 1);
			}

			if (currentSubscription != null) {
				currentSubscription.setIdAllEvents(manageSubscriptionResult.getIdAllEvents());
				currentSubscription.setIdSubscriptionServer(manageSubscriptionResult.getIdSubscription());
				currentSubscription.setIdSML(manageSubscriptionResult.getIdSML());
				currentSubscription.setIdMatch(manageSubscriptionResult.getIdMatch());
				currentSubscription.setIdTeam(manageSubscriptionResult.getIdTeam());
				currentSubscription.setNegation(manageSubscriptionResult.getNegation());
				currentSubscription.setIdDevice(idDevice);
				getSubscriptionDao().update(currentSubscription);
			} else {
				currentSubscription = new Subscription();
				currentSubscription.setIdAllEvents(manageSubscriptionResult.getIdAllEvents());
				currentSubscription.setIdDevice(idDevice);
				currentSubscription.setIdMatch(manageSubscriptionResult.getIdMatch());
				currentSubscription.setIdSML(manageSubscriptionResult.getIdSML());
				currentSubscription.setIdSubscriptionServer(manageSubscriptionResult.getIdSubscription());
				currentSubscription.setIdTeam(manageSubscriptionResult.getIdTeam());
				currentSubscription.setNegation(manageSubscriptionResult.getNegation());
				getSubscriptionDao().insert(currentSubscription);
			}

			return currentSubscription;
		}
	}

	/**
	 * We will obtain the last finished fixture followed by up to three next fixtures
	 * @param idMode
	 * @return
	 */
	public static List<Fixture> getTotalFixtures(Long idMode) {
		List<Fixture> fixtures = new ArrayList<>();
		List<Fixture> fixturesNext = new ArrayList<>();
		List<Fixture> fixturesPrevious = new ArrayList<>();

		// getPreviousFixture returns at most one fixture because of its limit(1), and
		// getNextFixtures at most three. Example: one ended and five pending fixtures give 1 + 3 =
		// 4 entries, the ended one first; with no ended fixture the list starts with the next
		// fixture by start date.
		fixturesPrevious = getPreviousFixture(idMode);
		fixturesNext = getNextFixtures(idMode);

		if (fixturesPrevious.size() > 0) {
			Fixture fixtureTemp;
			fixtureTemp = fixturesPrevious.get(fixturesPrevious.size() - 1);
			fixtures.add(fixtureTemp);
		}

		fixtures.addAll(fixturesNext);

		return fixtures;
	}

	/**
	 * 	To get all the teams of each league
	 * @param idMode
	 * @return
	 */
	public static List<Team> getTeamsByLeague(Long idMode) {
			// Descending order on IsNationalTeam puts teams with value 1 before those with 0, and
			// each group is sorted by name.
			List<Team> Teams = getTeamDao().queryBuilder().where(TeamDao.Properties.IdMode.eq(idMode)).orderDesc(TeamDao.Properties.IsNationalTeam).orderAsc(TeamDao.Properties.Name).list();
		return   Teams;
	}

	/**
	 * this method return team for the list the user may select his team
	 * @return
	 */
	public static List<Team> getOnboardingTeams() {
		// Teams with idMode 0 are left out, which is the value saveFixtures gives placeholder
		// teams and deleteTeamsNotAreInTheLeague gives teams dropped from a league; teams whose
		// IsNationalTeam is 1 are left out too.
		List<Team> Teams = getTeamDao().queryBuilder().where(TeamDao.Properties.IdMode.notEq(0), TeamDao.Properties.IsNationalTeam.notEq(1)).orderAsc(TeamDao.Properties.NameShort).list();
		return   Teams;
	}

	/**
	 *  In this method we obtain the league mode
	 * @param idMode
	 * @return
	 */
	public static Mode getModeByLeagueId(Long idMode) {
		Mode mode;
		// Returns the last row with that id, or null; saveTournamentAndModeTournament uses the
		// null to skip writing the mode link.
		List<Mode> modes = getModeDao().queryBuilder().where(ModeDao.Properties.Id.eq(idMode)).list();
		if (modes.size() > 0) {
			mode = modes.get(modes.size() - 1);
		} else {
			mode = null;
		}
		return mode;
	}

	/**
	 * with this method we save the team in our local database
	 * @param team
	 */
	public static void insertTeam(Team team) {
		Team teamUpdate = null;
		
		// Upsert by team id: every listed column is copied onto the last stored row, and a team
		// not stored yet is inserted as given.
		List<Team> isTeam = getTeamDao().queryBuilder().where(TeamDao.Properties.Id.eq(team.getId())).build().list();
		
		if (isTeam.size() > 0) {
			teamUpdate = isTeam.get(isTeam.size() - 1);
		}
		
		if (teamUpdate != null) {
			teamUpdate.setId(team.getId());
			teamUpdate.setIdMode(team.getIdMode());
			teamUpdate.setIsNationalTeam(team.getIsNationalTeam());
			teamUpdate.setName(team.getName());
			teamUpdate.setNameShort(team.getNameShort());
			teamUpdate.setUrlImage(team.getUrlImage());
			getTeamDao().update(teamUpdate);
		}else {
			getTeamDao().insert(team);
		}
		
	}
	
	/**
	 * here we get the device
	 * @return
	 */
	public static Device getDevice() {
		Device device;
		
		// The device table is read as a single record: the last row in query order is returned, or
		// null when empty, which saveFixtures uses to decide whether to create a device.
		List<Device> devices = getDeviceDao().queryBuilder().list();
		
		int len = devices.size();
		
		
		
		if (len > 0) {
			device = devices.get(len - 1);
			return device;
		}
		return null;
	}
	
	/**
	 * In this method an order is given own execute UPDATE query
	 * @param subscription
	 */
	public static void createUpdateSubscription(Subscription subscription) {
		// Plain update; the subscription must already carry the key of a stored row.
		getSubscriptionDao().update(subscription);
	}

	/**
	 * In this method will insert the subscriptions for all events of match a
	 * specific team
	 * @param subscription
	 */
	public static void insertSubscriptionMatch(Subscription subscription) {
		// Without a match id nothing is written.
		Long idMatch = subscription.getIdMatch();
		
		List<Subscription> subscriptionList = new ArrayList<>();
		
		if (idMatch != null) {
			// The first stored row for the match is updated here, not the last: idAllEvents is
			// always copied, idSML only when the new value is non-null so an existing link isn't
			// cleared, and the argument's other fields are ignored.
			subscriptionList = getSubscriptionDao().queryBuilder().where(SubscriptionDao.Properties.IdMatch.eq(idMatch)).list();
			
			if (subscriptionList.size() > 0) {
				Subscription subscriptionAux = subscriptionList.get(0);				
				subscriptionAux.setIdAllEvents(subscription.getIdAllEvents());
				if (subscription.getIdSML() != null) {
					subscriptionAux.setIdSML(subscription.getIdSML());
				}
				
				getSubscriptionDao().update(subscriptionAux);
			}else {
				getSubscriptionDao().insert(subscription);
			}
		}
	}
	
	/**
	 * this method add a device to the local database, or updates it if one already exists
	 * @param device
	 */
	public static void insertDevice(Device device) {

		// An empty device table gets an insert; otherwise update() writes the argument over the
		// stored row with the same key, so the object passed in must carry that key.
		if (getDeviceDao().queryBuilder().count() < 1) {
			getDeviceDao().insert(device);
		} else {
			getDeviceDao().update(device);
		}

	}

	/**
	 * Here we will get the subscription by idteam 
	 * @param teamID
	 * @return
	 */
	public static Subscription getSubscriptionsByIdTeam(Long teamID) {
		QueryBuilder<Subscription> querybuilder = getSubscriptionDao().queryBuilder();

		// Team-wide subscriptions have no match id; rows whose idAllEvents is 0 are excluded, null
		// is returned when none remain, and the first row wins when several match.
		querybuilder.where(
				SubscriptionDao.Properties.IdMatch.isNull(),
				SubscriptionDao.Properties.IdTeam.eq(teamID),
				SubscriptionDao.Properties.IdAllEvents.notEq(0L)
		);

		List<Subscription> subscriptionList = querybuilder.build().list();

		if (subscriptionList.size() == 0) {
			return null;
		}
		 return subscriptionList.get(0);
	}
	/**
	 * Here we obtain the subscription by idmatch
	 * @param idMatch
	 * @return
	 */
	public static Subscription getSubscriptionsByIdMatch(Long idMatch) {
		QueryBuilder<Subscription> querybuilder = getSubscriptionDao().queryBuilder();
		// Any subscription for the match is accepted; the last row is returned, or null.
		querybuilder.where(SubscriptionDao.Properties.IdMatch.eq(idMatch));

		List<Subscription> subscriptionList = querybuilder.list();
		if (subscriptionList != null && subscriptionList.size() > 0 ) {
			return subscriptionList.get(subscriptionList.size() - 1);
		}
		return null;
	}
	/**
	 * with this method we obtain the team by idteam
	 * @param idTeam
	 * @return
	 */
	public static Team getTeamByIdTeam(Long idTeam) {
		// Callers use this as an existence check: null means the team isn't stored yet.
		List<Team> teamsList =  getTeamDao().queryBuilder().where(TeamDao.Properties.Id.eq(idTeam)).list();
		Team team;
		if (teamsList.size() > 0) {
			team = teamsList.get(teamsList.size() - 1);
		}else {
			team = null;
		}
		return team;
	}
	
	/**
	 * perform an "INSERT OR REPLACE" query on the SML table with GreenDao
	 * @param message
	 * @param sound
	 * @param idLanguage
	 * @return
	 */
	public static SML insertSML(Integer message, Integer sound, Integer idLanguage) {
		// insertOrReplace overwrites a row with the same key instead of failing on it; the
		// language stays unset when idLanguage is null.
		SML sml = new SML();
		sml.setMessage(message);
		sml.setSound(sound);
		if (idLanguage != null) {
			sml.setLanguage(idLanguage);
		}
		getSMLDao().insertOrReplace(sml);
		return sml;
	}
	
	public static SML insertSML(SML sml) {
		// Same insertOrReplace for an already built object; the argument itself is returned.
		getSMLDao().insertOrReplace(sml);
		return sml;
	}


	/**
	 * maps each subscribed team of the mode to its number of subscribed events
	 * @param idMode
	 * @return
	 */
	public static Map<Team, Integer> getUserTeamSubscriptionByIdMode(Long idMode) {

		// Only team-wide subscriptions (no match id) with a non-zero idAllEvents are considered.
		QueryBuilder<Subscription> querybuilder = getSubscriptionDao().queryBuilder();

		querybuilder.where(
				SubscriptionDao.Properties.IdMatch.isNull(),
				SubscriptionDao.Properties.IdAllEvents.notEq(0L)
		);

		List<Subscription> subscriptionList = querybuilder.list();

		Map<Team, Integer> userTeamSubscription = new HashMap<>();
		
		for (Subscription subscription : subscriptionList) {

			// One team lookup per subscription; subscriptions whose team isn't stored or belongs
			// to another mode are skipped. idMode must be non-null because equals is called on it.
			Team currTeam = getTeamByIdTeam(subscription.getIdTeam());

			if (currTeam != null && idMode.equals(currTeam.getIdMode())) {
				// The map value is the event count from getNumberOfSubscriptions, not a count of
				// subscription rows.
				userTeamSubscription.put(currTeam, getNumberOfSubscriptions(subscription.getIdAllEvents()));
			}

		}

		return userTeamSubscription;
	}
	
	/**
	 * Count number of subscriptions.
	 * @param idAllEvents
	 * @return
	 */
	public static int getNumberOfSubscriptions(Long idAllEvents) {
		// The set of event codes comes from SubscriptionUtils, derived from idAllEvents.
		Set<Integer> subscriptions =  SubscriptionUtils.getEventsByIdAllEvents(idAllEvents);
		int count = 0;
		// Each code among the nine values 1, 2, 3, 5, 9, 14, 16, 17 and 18 adds one and any other
		// code adds nothing; since the input is a set, each value counts at most once.
		Iterator<Integer> it = subscriptions.iterator();
		
		while (it.hasNext()) {
			Integer events = it.next();
			
			if (events.intValue() == 3) {
				count = count + 1;
			}
			if (events.intValue() == 1) {
				count = count + 1;
			}
			if (events.intValue() == 14) {
				count = count + 1;
			}
			if (events.intValue() == 5) {
				count = count + 1;
			}
			if (events.intValue() == 2) {
				count = count + 1;
			}
			if (events.intValue() == 9) {
				count = count + 1;
			}
			if (events.intValue() == 17) {
				count = count + 1;
			}
			if (events.intValue() == 16) {
				count = count + 1;
			}
			if (events.intValue() == 18) {
				count = count + 1;
			}
		}
		
		Set<Integer> allEvents = new HashSet<>();
		allEvents.add(14);
		allEvents.add(5);
		allEvents.add(17);
		allEvents.add(9);
		allEvents.add(16);
		allEvents.add(18);
		
		
		// One extra is added when all six codes 5, 9, 14, 16, 17 and 18 are present and the count
		// is 7, 8 or 9. Example: {1, 5, 9, 14, 16, 17, 18} counts 7 and becomes 8; all nine codes
		// count 9 and become 10; the six codes alone count 6 and stay 6 because the range check
		// fails.
		if (subscriptions.containsAll(allEvents) && (count == 9 || count == 8 || count == 7)) {
			count = count + 1;
		}
		
		return count;
	}
	
	/**
	 * With this method we obtain the sml by idsml
	 * @param idSML
	 * @return
	 */
	public static SML getSMLByIdSML(Long idSML) {
		// The query runs even for a null id, but the null check below then leaves the result null.
		List<SML> smlList = getSMLDao().queryBuilder().where(SMLDao.Properties.Id.eq(idSML)).list();
		
		SML sml = null;
		
		if (idSML != null) {
			if (smlList.size() > 0) {
				sml = smlList.get(smlList.size() - 1);
			}
		}
		
		return sml;
	}
	
	
	/**
	 * In this method we execute a SELECT query with GreenDao for get the sml by message,sound and idLanguage
	 * @param sound
	 * @param message
	 * @param language
	 * @return
	 */
	public static SML getSMLByAttributes(Integer sound, Integer message, Integer language) {
		QueryBuilder<SML> qbSML = getSMLDao().queryBuilder();
		// The two where calls are combined with AND, so sound, message and language must all
		// match. With no matching row get(size - 1) becomes get(-1) and throws
		// IndexOutOfBoundsException, so callers may only ask for stored combinations.
		List<SML> smlList = qbSML.where(SMLDao.Properties.Sound.eq(sound), SMLDao.Properties.Message.eq(message)).where(SMLDao.Properties.Language.eq(language)).list();
		return smlList.get(smlList.size() - 1);
	}
	 /**
	 * returns the fixtures of all visible tournaments of the league
	 * @param idMode
	 * @return
	 */
	public static List<Fixture> hasDataFixturesByLeagueId(Long idMode) {
		List<Fixture> fixtures = new ArrayList<>();
		// Only tournaments linked to the mode with VisibleApp 1 count, taken in OrderBy order;
		// fixtures are appended tournament by tournament, so the list is non-empty exactly when a
		// visible tournament of the mode has fixtures.
		List<Tournament> tournaments = getTournamentsByIdMode(idMode);
		
		for (Tournament tournament : tournaments) {
			fixtures.addAll(getFixtureDao().queryBuilder().where(FixtureDao.Properties.IdTournament.eq(tournament.getId())).build().list());
		}
		return fixtures;
	}

	/**
	 * this method insert a tournament in the local database
	 * @param tournament
	 */
	public static void insertTournament(Tournament tournament) {

		// Upsert by tournament id; unlike saveTournamentAndModeTournament this copy leaves
		// VisibleApp unchanged on an existing row.
		Tournament tournament1 = getTournamentByIdTournament(tournament.getId());

		if (tournament1 != null) {
			tournament1.setDateEnd(tournament.getDateEnd());
			tournament1.setDateStart(tournament.getDateStart());
			tournament1.setId(tournament.getId());
			tournament1.setImageName(tournament.getImageName());
			tournament1.setIsLeague(tournament.getIsLeague());
			tournament1.setName(tournament.getName());
			tournament1.setOrderBy(tournament.getOrderBy());
			tournament1.setStatus(tournament.getStatus());
			tournament1.setYearTournament(tournament.getYearTournament());
			getTournamentDao().update(tournament1);
		}else {
			getTournamentDao().insert(tournament);
		}
	}

	/**
	 * here we save the tournament and the mode tournament
	 * @param tournament
	 * @param idMode
	 */
	public static void saveTournamentAndModeTournament(Tournament tournament, Long idMode) {


		// Same tournament upsert as insertTournament, except that VisibleApp is copied as well.
		List<Tournament> tournaments = getTournamentDao().queryBuilder().where(TournamentDao.Properties.Id.eq(tournament.getId())).build().list();

		Tournament tournamentUpdate = null;
		if (tournaments.size() > 0) {
			tournamentUpdate = tournaments.get(tournaments.size() - 1);
		}


		if (tournamentUpdate != null) {

			tournamentUpdate.setDateEnd(tournament.getDateEnd());
			tournamentUpdate.setDateStart(tournament.getDateStart());
			tournamentUpdate.setId(tournament.getId());
			tournamentUpdate.setImageName(tournament.getImageName());
			tournamentUpdate.setIsLeague(tournament.getIsLeague());
			tournamentUpdate.setName(tournament.getName());
			tournamentUpdate.setVisibleApp(tournament.getVisibleApp());
			tournamentUpdate.setOrderBy(tournament.getOrderBy());
			tournamentUpdate.setStatus(tournament.getStatus());
			tournamentUpdate.setYearTournament(tournament.getYearTournament());
			getTournamentDao().update(tournamentUpdate);
		}else {
			getTournamentDao().insert(tournament);
		}
		// The mode link is written only when the mode is stored; otherwise the tournament is saved
		// without one, and getTournamentsByIdMode and getIdTournaments won't return it for that
		// mode.
		Mode mode = getModeByLeagueId(idMode);



		if (mode != null) {
			ModeTournament modeTournament = new ModeTournament();
			modeTournament.setIdMode(mode.getId());
			modeTournament.setIdTournament(tournament.getId());

			ModeTournament modeTournamentUpdate = null;

			// Looking up the (tournament, mode) pair keeps a single link per pair; the update
			// rewrites the same two values, so a repeat call leaves the row as it was instead of
			// inserting a duplicate.
			List<ModeTournament> modePremierLeague = getModeTournamentDao().queryBuilder().where(
					ModeTournamentDao.Properties.IdTournament.eq(tournament.getId()),
					ModeTournamentDao.Properties.IdMode.eq(mode.getId())).build().list();

			if (modePremierLeague.size() > 0) {
				modeTournamentUpdate = modePremierLeague.get(modePremierLeague.size() - 1);

			}

			if (modeTournamentUpdate != null) {

				modeTournamentUpdate.setIdMode(mode.getId());
				modeTournamentUpdate.setIdTournament(modeTournament.getIdTournament());



				getModeTournamentDao().update(modeTournamentUpdate);
			}else {

				getModeTournamentDao().insert(modeTournament);
			}

		}
	}

	public static void releaseCampaignAndCampaignMessage() {

		// Messages are removed before their campaigns, and both tables are emptied as a whole, not
		// per mode.
		getCampaignMessageDao().deleteAll();
		getCampaignDao().deleteAll();



	}

	public static void saveCampaign(List<CampaignMessagesTO>  campaigns, int language, Long listIdMode) {

		CampaignMessagesTO campaignMessageTO;

		// The language id is used as a list index, falling back to the first entry when out of
		// range. Example: language 3 with two entries picks index 0, language 1 picks index 1. An
		// empty list makes get(0) throw, and a negative language throws as well.
		if (language >= campaigns.size()) {
			campaignMessageTO = campaigns.get(0);
		} else {
			campaignMessageTO = campaigns.get(language);
		}

		Campaign campaign;

		// Only campaigns with an id above 166 are stored. The campaign row uses insertOrReplace,
		// while the CampaignMessage built below is inserted without any lookup for an existing
		// one; releaseCampaignAndCampaignMessage clears both tables.
		if (campaignMessageTO != null && campaignMessageTO.getIdCampaign()>166) {

			campaign = new Campaign();
			campaign.setId(campaignMessageTO.getIdCampaign());
			getCampaignDao().insertOrReplace(campaign);

			CampaignMessage campaignMessage = new CampaignMessage();
			campaignMessage.setScreen(campaignMessageTO.getScreen());
			// listIdMode is unboxed to int here, so a null value throws NullPointerException.
			campaignMessage.setIdMode(listIdMode.intValue());
			campaignMessage.setMessage(campaignMessageTO.getDescription());
			campaignMessage.setMessageExt(campaignMessageTO.getDescriptionExt());
			campaignMessage.setIdCampaign(campaignMessageTO.getIdCampaign());
			getCampaignMessageDao().insert(campaignMessage);
		}


	}

	public static long getDeviceIDFromSharedPreferences(Context context) {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
		// Returns -1 when the key has never been written.
		long idDevice = sharedPref.getLong("com.drabelio.android.id_device", -1L);
		return idDevice;
	}
	/**
	 * this method save the fixture for each league in our local database
	 * @param fixtures
	 * @param idMode
	 * @param context
	 */
	public static void saveFixtures(List<NextFixtureTO> fixtures, Long idMode, Context context) {

		// Declared outside the fixture loop, so it gathers match ids from every fixture handled so
		// far; the detach query below also filters by fixture id, so only the current fixture's
		// matches are affected.
		List<Long> idMatches = new ArrayList<Long>();

		int language = Utils.getMultiLangId(context);


		for (NextFixtureTO nextFixtureTO : fixtures) {

			Fixture fixture = new Fixture();
			Long idFixture = nextFixtureTO.getIdFixture();
			fixture.setId(idFixture);
			fixture.setDateEnd(nextFixtureTO.getDateEnd());

			fixture.setDateStart(nextFixtureTO.getDateStart());
			fixture.setIdTournament(nextFixtureTO.getIdTournament());
			String fixtureName = Utils.getMultiLangMessage(context, nextFixtureTO.getFixtureName());
			fixture.setName(fixtureName);
			fixture.setFixtureType(2);

			// Campaign text, when present, is stored for idMode using the language index from
			// Utils.
			if (nextFixtureTO.getCampaign_text() != null) {
				DataBaseManager.saveCampaign(nextFixtureTO.getCampaign_text(), language, idMode);
			}


			for(FixtureMatchTO fixtureMatchTO: nextFixtureTO.getFixtureMatchList()) {

				Match match = new Match();
				Subscription subscription = new Subscription();

				if (fixtureMatchTO.getMinutes() != null) {
					match.setElapsedMinutes(Long.valueOf(fixtureMatchTO.getMinutes()));
				}

				if (fixtureMatchTO.getMatchSubstate() != null) {
					match.setMatchSubstate(fixtureMatchTO.getMatchSubstate().intValue());
				}


				match.setDateMatch(fixtureMatchTO.getDateMatch());
				match.setId(fixtureMatchTO.getIdMatch());
				match.setIdFixture(nextFixtureTO.getIdFixture());
				match.setIdTeamLocal(fixtureMatchTO.getIdTeamLocal());
				match.setIsDateMatchNotConfirmed(fixtureMatchTO.isDateMatchNotConfirmed() ? 1L: 0L);
				if (fixtureMatchTO.getIdTeamWinner() != null) {
					match.setIdTeamWinner(fixtureMatchTO.getIdTeamWinner().intValue());
				}

				// A match can reference a team that isn't stored yet; a placeholder is created
				// from the match data with idMode 0 and IsNationalTeam 0, which keeps it out of
				// getOnboardingTeams and getTeamsByLeague until a team upsert gives it a mode.
				Team team1 = DataBaseManager.getTeamByIdTeam(fixtureMatchTO.getIdTeamLocal());
				if (team1 == null) {
					Team team = new Team();
					team.setIsNationalTeam(0);
					team.setId(fixtureMatchTO.getIdTeamLocal());
					team.setName(fixtureMatchTO.getTeamLocal());
					team.setNameShort(fixtureMatchTO.getTeamLocal());
					team.setUrlImage(fixtureMatchTO.getImageLocal());
					team.setIdMode(0L);
					DataBaseManager.getTeamDao().insertOrReplace(team);
				}

				match.setIdTeamVisitor(fixtureMatchTO.getIdTeamVisitor());

				// Same placeholder rule for the visiting team.
				Team team2 = DataBaseManager.getTeamByIdTeam(fixtureMatchTO.getIdTeamVisitor());
				if (team2 == null) {
					Team team = new Team();
					team.setIsNationalTeam(0);
					team.setNameShort(fixtureMatchTO.getTeamVisitor());
					team.setId(fixtureMatchTO.getIdTeamVisitor());
					team.setName(fixtureMatchTO.getTeamVisitor());
					team.setIdMode(0L);
					team.setUrlImage(fixtureMatchTO.getImageVisitor());
					DataBaseManager.getTeamDao().insertOrReplace(team);
				}


				String previousMatchScore = fixtureMatchTO.getPreviousMatchScore();
				// An empty previous score leaves the previous-score columns unset; otherwise Utils
				// splits the text into local and visitor parts, read from indexes 0 and 1.
				if (!previousMatchScore.equals("")) {
					Integer[] scorePrevious = Utils.getScoreLocalVisitor(previousMatchScore);
					match.setPreviousScoreLocal(scorePrevious[0].longValue());
					match.setPreviousScoreVisitor(scorePrevious[1].longValue());
				}

				// The current score is always parsed, and getMatchState must be non-null because
				// it is unboxed.
				Integer[] score = Utils.getScoreLocalVisitor(fixtureMatchTO.getScore());
				match.setScoreLocal(score[0].longValue());
				match.setMatchState(fixtureMatchTO.getMatchState().intValue());
				match.setScoreVisitor(score[1].longValue());


				// 2 when no match has a winner team, 1 otherwise
				if (fixtureMatchTO.getIdTeamWinner() != null) {
					fixture.setFixtureType(1);
				}
				// The TV links of the match are rebuilt on every save from its broadcast string.
				saveTvs(fixtureMatchTO.getListTV(), fixtureMatchTO.getIdMatch());
				subscription.setIdAllEvents(0L);

				// When no Device row exists yet, one is created from the stored preference id and
				// the profile player id, so later getDevice calls in the same loop find it.
				Long deviceID = DataBaseManager.getDeviceIDFromSharedPreferences(context);
				Long idPlayer = ((GolesApplication) (context.getApplicationContext())).getProfilePlayerIDFromSharedPreferences();

				if (DataBaseManager.getDevice() == null) {
					subscription.setIdDevice(deviceID);
					Device currDevice = new Device(deviceID);
					currDevice.setIdPlayer(idPlayer);
					DataBaseManager.insertDevice(currDevice);
				} else {
					subscription.setIdDevice(DataBaseManager.getDevice().getId());
				}

				
				
				subscription.setNegation(0); 
				subscription.setIdTeam(null);
				subscription.setIdMatch(fixtureMatchTO.getIdMatch());


				// Match type is 0 by default and 2 when the feed names a winner.
				match.setMatchType(0L);
				if (fixtureMatchTO.getIdTeamWinner() != null) {
					match.setMatchType(2L);
				}

				List<Match> isMatch;
				
				Match matchCopy = null;
				
				// Upsert by match id: every listed field is copied from the match built above onto
				// the stored row. Insert and update failures are only printed, so one bad match
				// doesn't stop the remaining matches or the fixture save.
				isMatch = getMatchDao().queryBuilder().where(MatchDao.Properties.Id.eq(match.getId()) ).list();
				
				if (isMatch.size() > 0) {
					matchCopy = isMatch.get(isMatch.size() - 1);
				}
				
				if (matchCopy != null) {
					matchCopy.setDateEnd(match.getDateEnd());
					matchCopy.setDateMatch(match.getDateMatch());
					matchCopy.setDateStart(match.getDateStart());
					matchCopy.setElapsedMinutes(match.getElapsedMinutes());
					matchCopy.setId(match.getId());
					matchCopy.setIsDateMatchNotConfirmed(match.getIsDateMatchNotConfirmed());
					matchCopy.setIdFixture(match.getIdFixture());
					matchCopy.setIdMatchOffer(match.getIdMatchOffer());
					matchCopy.setIdTeamLocal(match.getIdTeamLocal());
					matchCopy.setIdTeamVisitor(match.getIdTeamVisitor());
					matchCopy.setIdTeamWinner(match.getIdTeamWinner());
					matchCopy.setMatchState(match.getMatchState());
					matchCopy.setMatchSubstate(match.getMatchSubstate());
					matchCopy.setMatchType(match.getMatchType());
					matchCopy.setPreviousScoreLocal(match.getPreviousScoreLocal());
					matchCopy.setPreviousScoreVisitor(match.getPreviousScoreVisitor());
					matchCopy.setReferee(match.getReferee());
					matchCopy.setScoreLocal(match.getScoreLocal());
					matchCopy.setScoreTeamLocalPenalties(match.getScoreTeamLocalPenalties());
					matchCopy.setScoreTeamVisitorPenalties(match.getScoreTeamVisitorPenalties());
					matchCopy.setScoreVisitor(match.getScoreVisitor());
					
					try {
						getMatchDao().update(matchCopy);
					}catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					
					try {
						getMatchDao().insert(match);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				idMatches.add(fixtureMatchTO.getIdMatch());
			}
			
			// Stored matches still pointing at this fixture but absent from the feed are detached
			// by setting idFixture to 0 rather than deleted, so getMatchesByIdFixture stops
			// returning them.
			List<Match> matchList = getMatchDao().queryBuilder().where(MatchDao.Properties.Id.notIn(idMatches), MatchDao.Properties.IdFixture.eq(idFixture) ).build().list();
			

			for (Match m: matchList) {
				m.setIdFixture(0L);
				getMatchDao().update(m);
			}

			
			// The fixture upsert runs after its matches are saved; an existing row takes dates,
			// type, tournament, name and number from the fixture built here.
			Fixture fixtureUpdate = getFixtureByIdFixture(fixture.getId());
			
			if (fixtureUpdate != null) {
				fixtureUpdate.setDateEnd(fixture.getDateEnd());
				fixtureUpdate.setDateStart(fixture.getDateStart());
				fixtureUpdate.setFixtureType(fixture.getFixtureType());
				fixtureUpdate.setIdTournament(fixture.getIdTournament());
				fixtureUpdate.setName(fixture.getName());
				fixtureUpdate.setNumber(fixture.getNumber());
				fixtureUpdate.setId(fixture.getId());
				getFixtureDao().update(fixtureUpdate);
			}else {
				getFixtureDao().insert(fixture);
			}
			
			
			
		}
		
		 
	}
	/**
	 *Save all TV where match is broadcast
	 * @param stringTV
	 * @param idMatch
	 */
	public static void saveTvs(String stringTV, Long idMatch) {
		
		// Existing links for the match are deleted first, so the stored links follow the latest
		// string; a null string only clears them.
		List<TVMatch> TVMatchList = getTVMatchDao().queryBuilder().where(TVMatchDao.Properties.IdMatch.eq(idMatch)).list();
		
		if (TVMatchList != null && TVMatchList.size() > 0) {
			for (TVMatch TVMatch : TVMatchList) {
				getTVMatchDao().delete(TVMatch);
			}
		}
		
		TV tv;
		
		if (stringTV != null) {
			String[] tvNameList = null;
			
			// The string is split on commas only when it contains one; otherwise the whole string
			// is a single name. Example: "A, B" gives the names "A" and "B" after trimming.
			if (stringTV.contains(",")) {
				tvNameList = stringTV.split(",");
			}
			
			if (tvNameList != null) {
				for (int i = 0; i < tvNameList.length; i++) {
					TVMatch tvMatch = new TVMatch();
					tv = new TV();
					
					tv.setName(tvNameList[i].trim());
					
					// The pay-per-view check receives the untrimmed part, while the stored name
					// and the lookup use the trimmed one.
					boolean isPayPerView = Utils.isPayPerView(tvNameList[i]);
					
					tv.setTvType(isPayPerView ? 1L : 0L);
					
					List<TV> tvListAux = DataBaseManager.getTVDao().queryBuilder().where(TVDao.Properties.Name.eq(tvNameList[i].trim())).build().list();
					
					TV tvAux = null;
					
					// TV rows are shared across matches and found by exact name; one is inserted
					// only for an unknown name, and greenDAO sets the generated key on the
					// inserted object, so tv.getId() can be used for the link.
					if (tvListAux.size() > 0) {
						tvAux = tvListAux.get(tvListAux.size() - 1);
					}
					
					if (tvAux == null) {
						getTVDao().insert(tv);
						tvMatch.setIdTVs(tv.getId());
					}else {
						tvMatch.setIdTVs(tvAux.getId());
					}
					
					tvMatch.setIdMatch(idMatch);
					getTVMatchDao().insert(tvMatch);
				}
			}else {
				// Single-name path with the same lookup-or-insert and link steps as the loop
				// above.
				TVMatch tvMatch = new TVMatch();
				tv = new TV();
				tv.setName(stringTV.trim());
				
				boolean isPayPerView = Utils.isPayPerView(stringTV);
				
				tv.setTvType(isPayPerView ? 1L : 0L);
				
				List<TV> tvListAux = getTVDao().queryBuilder().where(TVDao.Properties.Name.eq(stringTV.trim())).build().list();
				
				TV tvAux = null;
				
				if (tvListAux.size() > 0) {
					tvAux = tvListAux.get(tvListAux.size() - 1);
				}
				
				if (tvAux == null) {
					getTVDao().insert(tv);
					tvMatch.setIdTVs(tv.getId());
				}else {
					tvMatch.setIdTVs(tvAux.getId());
				}
				
				tvMatch.setIdMatch(idMatch);
				getTVMatchDao().insert(tvMatch);
			}
		}
	}
	
	
	/**
	 * @param idFixture
	 * @return
	 */
	public static List<Match> getMatchesByIdFixture(Long idFixture) {
		QueryBuilder<Match> mQueryBuilder = getMatchDao().queryBuilder();
		// Ordered by match date, earliest first.
		mQueryBuilder.where(MatchDao.Properties.IdFixture.eq(idFixture)).orderAsc(MatchDao.Properties.DateMatch);
		return mQueryBuilder.build().list();
	}
	
	public static Match getMatchByIdMatch(Long idMatch){
		// Returns the last row with that id, or null.
		List<Match> list = getMatchDao().queryBuilder().where(MatchDao.Properties.Id.eq(idMatch)).build().list();
		if(list.size() > 0){
			return list.get(list.size() - 1);
		}
		return null;
	}

	public static List<CampaignMessage> getCampaignMessage(){
		return getCampaignMessageDao().queryBuilder().list();
	}

	public static CampaignMessage getCampaignMessageByScreen(int screen){
		// Returns the last message stored for the screen, or null.
		List<CampaignMessage> list = getCampaignMessageDao().queryBuilder().where(CampaignMessageDao.Properties.Screen.eq(screen)).list();
		if(list != null && list.size() > 0){
			return list.get(list.size() - 1);
		}
		return null;
	}


	/**
	 * in this method we get the id of the tournament by its league
	 * @param idMode
	 * @return
	 */
	public static List<Long> getIdTournaments(Long idMode) {
		// Raw join of TOURNAMENT and MODE_TOURNAMENT keeping tournaments with status 1 linked to
		// the mode; column names come from the generated DAO properties.
		String query = "SELECT a." + TournamentDao.Properties.Id.columnName + " FROM TOURNAMENT a, MODE_TOURNAMENT b WHERE b." + ModeTournamentDao.Properties.IdMode.columnName + " = " + idMode + " AND a."+ TournamentDao.Properties.Status.columnName +" = 1 AND b." + ModeTournamentDao.Properties.IdTournament.columnName + "= a." + TournamentDao.Properties.Id.columnName;
		List<Long> idTournaments = new ArrayList<>();
		Cursor cursor =  daoSession.getDatabase().rawQuery(query, null);
		// moveToFirst returns false on an empty result, so the loop is skipped and an empty list
		// is returned; the cursor is closed either way.
		if(cursor.moveToFirst()){
			do {
				idTournaments.add(cursor.getLong(0));
			} while (cursor.moveToNext());
		}

		cursor.close();
		return idTournaments;
	}

	/**
	 * in this method we get the last finished fixture
	 * @param idMode
	 * @return
	 */
	public static List<Fixture> getPreviousFixture(Long idMode) {
		List<Fixture> fixtures = new ArrayList<>();
		
		Date date = new Date(); 
		
		// Tournaments come from getIdTournaments, so only status-1 tournaments of the mode are
		// searched.
		List<Long> idTournaments = getIdTournaments(idMode);
		
		QueryBuilder<Fixture> queryBuilder = getFixtureDao().queryBuilder();
		// DateEnd must be strictly before now; descending order with limit(1) yields the most
		// recently ended fixture, or an empty list.
		queryBuilder.where(FixtureDao.Properties.IdTournament.in(idTournaments),
				FixtureDao.Properties.DateEnd.lt(date)
				).orderDesc(FixtureDao.Properties.DateEnd).limit(1);
				fixtures = queryBuilder.list();
		return fixtures;
	}
	
	/**
	 * returns up to three fixtures that have not ended yet
 	 * @param idMode
	 * @return
	 */
	public static List<Fixture> getNextFixtures(Long idMode){
		List<Fixture> fixtures = new ArrayList<>();
		List<Long> idTournaments = new ArrayList<>();
		Date date = new Date();
		idTournaments = getIdTournaments(idMode);
		QueryBuilder<Fixture> queryBuilder = getFixtureDao().queryBuilder();
		// A fixture whose end is now or later counts as upcoming, sorted by start date, so a
		// fixture in progress shows up here and not in getPreviousFixture.
		queryBuilder.where(FixtureDao.Properties.IdTournament.in(idTournaments),
				FixtureDao.Properties.DateEnd.ge(date)).orderAsc(FixtureDao.Properties.DateStart);
		
		fixtures = queryBuilder.list();
 
		int len = fixtures.size();
		
		// Example: five upcoming fixtures are cut to the first three, while two are returned
		// unchanged.
		if (len >= 3) {
			fixtures = fixtures.subList(0,3);
		}
		return fixtures;
	}

	public static Tournament getTournamentByIdTournament(Long idTournament) {
		// Returns the last row with the id, or null; insertTournament relies on this for its
		// upsert.
		List<Tournament> list = getTournamentDao().queryBuilder().where(TournamentDao.Properties.Id.eq(idTournament)).build().list();
		if(list.size() > 0){
			return list.get(list.size() - 1);
		}
		return null;
	}
	
	public static List<Subscription> getAllSubscriptions() {
		QueryBuilder<Subscription> qbSubscription = getSubscriptionDao().queryBuilder();
		List<Subscription> subscriptionList = qbSubscription.list();
		return subscriptionList;
	}
	
	
	public static String getTVsByIdMatch(Long idMatch) {

		List<TVMatch> tvList;
		
		String tvText = "";
		
		// Collects the TV ids linked to the match, then loads each TV row by id.
		tvList = DataBaseManager.getTVMatchDao().queryBuilder().where(TVMatchDao.Properties.IdMatch.eq(idMatch)).list();
		
		List<Long> ids = new ArrayList<>();
		
		for (TVMatch tvMatch : tvList) {
			ids.add(tvMatch.getIdTVs());
		}
		
		List <TV> tvs = new ArrayList<>();
		
		for (Long id : ids) {
			List<TV> tvListAux = DataBaseManager.getTVDao().queryBuilder().where(TVDao.Properties.Id.eq(id)).build().list();
			TV tv = null;
			
			if (tvListAux.size() > 0) {
				tv = tvListAux.get(tvListAux.size() - 1);
			}
			tvs.add(tv);
		}
		
		
	   // Only the first two channels are shown. Example: links to A, B and C give "A, B", one link
	   // gives "A", and no link gives an empty string.
	   if (tvs.size() > 1) {
			tvText = tvs.get(0).getName().trim() + ", " + tvs.get(1).getName().trim();
		}else if (tvs.size() > 0) {
			tvText = tvs.get(0).getName().trim();
		}else {
			tvText = "";
		}
		
		return tvText;
	}
	
	/**
	 * this method save or update the classification in our local database
	 * @param result
	 * @param idMode
	 */
	public static void saveClassifications(ClassificationResultTO result, Long idMode) {
		
		// Rows of the mode's league table are deleted first and then rebuilt from the result. The
		// deleted table comes from getClassificationByLeague, which takes the first status-1
		// league tournament, while new rows get their tournament from
		// getTournamentClassificationByLeagueID, which checks IsLeague but not status.
		List<Classification> classificationList = getClassificationByLeague(idMode);
		
		if (classificationList != null && classificationList.size() > 0 ) {
			for (Classification classification : classificationList) {
				getClassificationDao().delete(classification);
			}
		}
		
		// A null result leaves the table emptied.
		if (result != null) {
			List<ClassificationTO> classificationsTO = result.getClassifications();
			
			for (ClassificationTO classificationTO : classificationsTO) {
				Classification classification = new Classification();
				
				// When the mode has no league tournament, the new row keeps a null tournament id.
				if (getTournamentClassificationByLeagueID(idMode) != null) {
					classification.setIdTournament(getTournamentClassificationByLeagueID(idMode));
				}
				
				classification.setGcl(classificationTO.getGcl());
				classification.setGcv(classificationTO.getGcv());
				classification.setGfl(classificationTO.getGfl());
				// getColor, getOrderColor, getOrdre and getPoints are unboxed, so null values in
				// the result throw NullPointerException.
				classification.setColor(classificationTO.getColor().intValue());
				classification.setGfv(classificationTO.getGfv());
				classification.setIdTeam(classificationTO.getIdTeam());
				classification.setOrderColor(classificationTO.getOrderColor().intValue());
				classification.setOrdre(classificationTO.getOrdre().intValue());
				classification.setPel(classificationTO.getPel());
				classification.setPev(classificationTO.getPev());
				classification.setPgl(classificationTO.getPgl());
				classification.setPgv(classificationTO.getPgv());
				classification.setPjl(classificationTO.getPjl());
				classification.setPjv(classificationTO.getPjv());
				classification.setPoints(classificationTO.getPoints().intValue());
				classification.setPpl(classificationTO.getPpl());
				classification.setPpv(classificationTO.getPpv());
				
				
				
				List<Classification> classificationListAux;
				
				// The team's row in this table is updated instead of inserting a new one. Its rows
				// in other tournaments' tables stay as they are.
				classificationListAux = getClassificationDao().queryBuilder()
						.where(ClassificationDao.Properties.IdTeam.eq(classificationTO.getIdTeam()),
								ClassificationDao.Properties.IdTournament.eq(classification.getIdTournament())).build().list();
				
				Classification classificationAux = null;
				
				if (classificationListAux.size() > 0) {
					classificationAux = classificationListAux.get(classificationListAux.size() - 1);
				}
				
				// The update branch copies the same values as the new row except the color.
				if (classificationAux != null) {
					classificationAux.setGcl(classificationTO.getGcl());
					classificationAux.setGcv(classificationTO.getGcv());
					classificationAux.setGfl(classificationTO.getGfl());
					classificationAux.setGfv(classificationTO.getGfv());
					classificationAux.setIdTeam(classificationTO.getIdTeam());
					
					if (getTournamentClassificationByLeagueID(idMode) != null) {
						classificationAux.setIdTournament(getTournamentClassificationByLeagueID(idMode));
					}
					
					classificationAux.setOrderColor(classificationTO.getOrderColor().intValue());
					classificationAux.setOrdre(classificationTO.getOrdre().intValue());
					classificationAux.setPel(classificationTO.getPel());
					classificationAux.setPev(classificationTO.getPev());
					classificationAux.setPgl(classificationTO.getPgl());
					classificationAux.setPgv(classificationTO.getPgv());
					classificationAux.setPjl(classificationTO.getPjl());
					classificationAux.setPjv(classificationTO.getPjv());
					classificationAux.setPoints(classificationTO.getPoints().intValue());
					classificationAux.setPpl(classificationTO.getPpl());
					classificationAux.setPpv(classificationTO.getPpv());

					getClassificationDao().update(classificationAux);
				}else {
					getClassificationDao().insert(classification);
				}
			}
		}
	}
	
	/**
	 * this method return the clasifications by tournament
	 * @param idTournament
	 * @return
	 */
	public static List<Classification> getClassificationByIdTournament(Long idTournament){
		// All rows for the tournament, in query order.
		return getClassificationDao().queryBuilder().where(ClassificationDao.Properties.IdTournament.eq(idTournament)).list();
	}
	
	/**
	 * here we save the clasifications by tournament
	 * @param result
	 * @param idTournament
	 */
	public static void saveClassificationTournamentId(ClassificationResultTO result, Long idTournament) {
		// This tournament's rows are removed first and then rebuilt; the result must be non-null
		// here, unlike in saveClassifications.
		List<Classification> classificationList = getClassificationByIdTournament(idTournament);
		
		if (classificationList != null && classificationList.size() > 0 ) {
			for (Classification classification : classificationList) {
				getClassificationDao().delete(classification);
			}
		}
		
		List<ClassificationTO> classificationsTO = result.getClassifications();
		
		Classification classification;
		
		for (ClassificationTO classificationTO : classificationsTO) {
			classification = new Classification();
			
			// New rows take the tournament id from each entry of the result, while the lookup
			// below and the update branch use the idTournament argument.
			classification.setIdTournament(classificationTO.getIdTournament());
			classification.setGcl(classificationTO.getGcl());
			classification.setGcv(classificationTO.getGcv());
			classification.setGfl(classificationTO.getGfl());
			classification.setColor(classificationTO.getColor().intValue());
			classification.setGfv(classificationTO.getGfv());
			classification.setIdTeam(classificationTO.getIdTeam());
			classification.setOrderColor(classificationTO.getOrderColor().intValue());
			classification.setOrdre(classificationTO.getOrdre().intValue());
			classification.setPel(classificationTO.getPel());
			classification.setPev(classificationTO.getPev());
			classification.setPgl(classificationTO.getPgl());
			classification.setPgv(classificationTO.getPgv());
			classification.setPjl(classificationTO.getPjl());
			classification.setPjv(classificationTO.getPjv());
			classification.setPoints(classificationTO.getPoints().intValue());
			classification.setPpl(classificationTO.getPpl());
			classification.setPpv(classificationTO.getPpv());
		 
			List<Classification> classificationListAux;
			
			classificationListAux = getClassificationDao().queryBuilder().where(ClassificationDao.Properties.IdTeam.eq(classificationTO.getIdTeam() ), ClassificationDao.Properties.IdTournament.eq(idTournament)).build().list();
		
			Classification classificationAux = null;
			
			if (classificationListAux.size() > 0) {
				classificationAux = classificationListAux.get(classificationListAux.size() - 1);
			}
			
			// The update keeps the stored color.
			if (classificationAux != null) {
				classificationAux.setGcl(classificationTO.getGcl());
				classificationAux.setGcv(classificationTO.getGcv());
				classificationAux.setGfl(classificationTO.getGfl());
				classificationAux.setGfv(classificationTO.getGfv());
				classificationAux.setIdTeam(classificationTO.getIdTeam());
				classificationAux.setIdTournament(idTournament);
				classificationAux.setOrderColor(classificationTO.getOrderColor().intValue());
				classificationAux.setOrdre(classificationTO.getOrdre().intValue());
				classificationAux.setPel(classificationTO.getPel());
				classificationAux.setPev(classificationTO.getPev());
				classificationAux.setPgl(classificationTO.getPgl());
				classificationAux.setPgv(classificationTO.getPgv());
				classificationAux.setPjl(classificationTO.getPjl());
				classificationAux.setPjv(classificationTO.getPjv());
				classificationAux.setPoints(classificationTO.getPoints().intValue());
				classificationAux.setPpl(classificationTO.getPpl());
				classificationAux.setPpv(classificationTO.getPpv());
				
				getClassificationDao().update(classificationAux);
			}else {
				getClassificationDao().insert(classification);
			}
		}
	}

	public static void saveEventsOfMatch(EventMatchResultTO result, Context context) {


		// Obtenemos el match y actualizamos los datos que sean necesarios
		Match match = getMatchByIdMatch(result.getIdMatch());
		// The match must already be stored, because getMatchByIdMatch returns null otherwise and
		// the setters below would throw. State and minutes are overwritten only when present, and
		// minutes must be numeric text for Long.valueOf.
		Long matchState = result.getStateMatch();
		String minutes = result.getMinutes();
		if(matchState != null){
			match.setMatchState(matchState.intValue());
		}
		if(minutes != null){
			match.setElapsedMinutes(Long.valueOf(minutes));
		}

		getMatchDao().update(match);

		// Either team lookup can return null when the team isn't stored; line-ups then get no team
		// id, while events with owner 0 or 1 would throw when reading it.
		Team teamLocal = getTeamByIdTeam(result.getIdTeamLocal());
		Team teamVisitor = getTeamByIdTeam(result.getIdTeamVisitor());
		// Guardamos/actualizamos los eventos de las alineaciones del partido
		for (EventMatchTO eventMatchTO : result.getEventLineUpsList()) {
			String multiLangMessage = Utils.getMultiLangMessage(context,eventMatchTO.getEventMessageList());
			LineUp lineUp = new LineUp();
			String teamsSplit[];
			// Each line-up message has the form flag|positions, with an optional third part for
			// reserves; a message without "|" throws on teamsSplit[1].
			teamsSplit = multiLangMessage.split("\\|");
			if (teamsSplit.length == 3) {
				lineUp.setReserve(teamsSplit[2]);
			}

			String[] arraySplit = teamsSplit[1].split(";");
			String formation = "";
			if (arraySplit.length == 4) {
				lineUp.setGoalkeeper(arraySplit[0]);
				lineUp.setDefenders(arraySplit[1]);
				int defenders = arraySplit[1].split(",").length;
				lineUp.setMidfielder(arraySplit[2]);
				int midfield = arraySplit[2].split(",").length;

				int striker = 0;
				if (arraySplit[3].contains(",")) {
					lineUp.setMidfielder2(arraySplit[3]);
					striker = arraySplit[3].split(",").length;
				} else {
					lineUp.setStriker(arraySplit[3]);
					striker = 1;
				}

				formation = String.valueOf(defenders) + "-" + String.valueOf(midfield) + "-" + String.valueOf(striker);
			} else if (arraySplit.length == 5) {
				lineUp.setGoalkeeper(arraySplit[0]);
				lineUp.setDefenders(arraySplit[1]);
				int defenders = arraySplit[1].split(",").length;
				lineUp.setMidfielder(arraySplit[2]);
				int midfield = arraySplit[2].split(",").length;
				lineUp.setMidfielder2(arraySplit[3]);
				int midfield2 = arraySplit[3].split(",").length;
				lineUp.setStriker(arraySplit[4]);
				int striker = arraySplit[4].split(",").length;
				formation = String.valueOf(defenders) + "-" + String.valueOf(midfield) + "-" + String.valueOf(midfield2) + "-" + String.valueOf(striker);
			}

			lineUp.setFormation(formation);

			lineUp.setIdMatch(match.getId());

			// 0- El evento es del equipo local
			// 1- El evento es del equipo visitor
			// 2- El evento es del partido

			if (teamsSplit[0].equals("0")) {
				if (teamLocal != null) {
					lineUp.setIdTeam(teamLocal.getId());
				}
			} else if (teamsSplit[0].equals("1")) {
				if (teamVisitor != null) {
					lineUp.setIdTeam(teamVisitor.getId());
				}
			}

			// An event owner of 0 or 1 from the feed overrides the team chosen from the message
			// flag; other values keep the flag's choice.
			Team team = new Team();
			if (eventMatchTO.getEventOwner() != null) {
				switch (eventMatchTO.getEventOwner().intValue()) {
					case 0:
						if (teamLocal != null) {
							lineUp.setIdTeam(teamLocal.getId());
							team = teamLocal;
						}
						break;
					case 1:
						if (teamVisitor != null) {
							lineUp.setIdTeam(teamVisitor.getId());
							team = teamVisitor;
						}
						break;
					default:
						break;
				}
			}

			// Line-ups are upserted per (team, match); the update copies every position field, so
			// a line missing from the new message is written as the empty value the new LineUp
			// holds.
			LineUp currLineUp = getLineUpsByIdTeam(lineUp.getIdTeam(), match.getId());

			if (currLineUp != null) {
				currLineUp.setCoach(lineUp.getCoach());
				currLineUp.setDefenders(lineUp.getDefenders());
				currLineUp.setFormation(lineUp.getFormation());
				currLineUp.setGoalkeeper(lineUp.getGoalkeeper());
				currLineUp.setIdMatch(lineUp.getIdMatch());
				currLineUp.setIdTeam(lineUp.getIdTeam());
				currLineUp.setMidfielder(lineUp.getMidfielder());
				currLineUp.setMidfielder2(lineUp.getMidfielder2());
				currLineUp.setReserve(lineUp.getReserve());
				currLineUp.setStriker(lineUp.getStriker());
				getLineUpDao().update(currLineUp);
			} else {
				getLineUpDao().insert(lineUp);
			}
		}

		// Guardamos/actualizamos los eventos del partido
		for (EventMatchTO eventMatchTO : result.getEventList()) {
			Date dateIn = eventMatchTO.getDateIn();
			String multiLangMessage = Utils.getMultiLangMessage(context,eventMatchTO.getEventMessageList());
			Long eventOwner = eventMatchTO.getEventOwner();
			Long idEvent = eventMatchTO.getIdEvent();
			Long idEventMatch = eventMatchTO.getIdEventOfMatch();
			String score = eventMatchTO.getScore();
			String timeMatch = eventMatchTO.getTimeMatch();

			EventOfMatch eventOfMatch = new EventOfMatch();
			eventOfMatch.setIdMatch(match.getId());
			eventOfMatch.setEventOwner(eventOwner);
			eventOfMatch.setDateIn(dateIn);
			eventOfMatch.setId(idEventMatch);
			eventOfMatch.setComments(multiLangMessage);
			eventOfMatch.setIdEvent(idEvent);
			// The score text is split by Utils into local and visitor parts, and timeMatch must be
			// numeric text for Integer.valueOf.
			Integer[] integerArray = Utils.getScoreLocalVisitor(score);
			eventOfMatch.setLocalScore(integerArray[0].longValue());
			eventOfMatch.setVisitorScore(integerArray[1].longValue());
			eventOfMatch.setMinuteOfMatch(Integer.valueOf(timeMatch));

			if (eventOwner != null) {

				// Owners 0 and 1 need the local or visiting team to be stored, since getId is
				// called on it; owner 2 marks an event of the whole match with no team.
				switch (eventOwner.intValue()) {
					case 0:
						eventOfMatch.setIdTeam(teamLocal.getId());
						break;

					case 1:
						eventOfMatch.setIdTeam(teamVisitor.getId());
						break;

					case 2:
						eventOfMatch.setIdTeam(null);
						break;

					default:
						break;
				}
			}

			// Events are upserted by their server id, which is also set as the row key on insert.
			List<EventOfMatch> eventsOfMatch = getEventOfMatchDao().queryBuilder().where(EventOfMatchDao.Properties.Id.eq(idEventMatch)).build().list();

			EventOfMatch currEventOfMatch = null;

			if (eventsOfMatch.size() > 0) {
				currEventOfMatch = eventsOfMatch.get(eventsOfMatch.size() - 1);
			}

			if (currEventOfMatch != null) {
				currEventOfMatch.setIdMatch(match.getId());
				currEventOfMatch.setEventOwner(eventOwner);
				currEventOfMatch.setDateIn(dateIn);
				currEventOfMatch.setComments(multiLangMessage);
				currEventOfMatch.setIdEvent(idEvent);
				currEventOfMatch.setLocalScore(integerArray[0].longValue());
				currEventOfMatch.setVisitorScore(integerArray[1].longValue());
				currEventOfMatch.setMinuteOfMatch(Integer.valueOf(timeMatch));
				if (eventOwner != null) {
					switch (eventOwner.intValue()) {
						case 0:
							currEventOfMatch.setIdTeam(teamLocal.getId());
							break;

						case 1:
							currEventOfMatch.setIdTeam(teamVisitor.getId());
							break;

						case 2:
							currEventOfMatch.setIdTeam(null);
							break;

						default:
							break;
					}
				}
				getEventOfMatchDao().update(currEventOfMatch);
			} else {
				getEventOfMatchDao().insert(eventOfMatch);
			}
		}
	}

	public static LineUp getLineUpsByIdTeam(Long idTeam, Long idMatch){
		// Returns the last line-up for the team and match, or null.
		List<LineUp> lineUps = getLineUpDao().queryBuilder().where(LineUpDao.Properties.IdTeam.eq(idTeam), LineUpDao.Properties.IdMatch.eq(idMatch)).list();
		if(lineUps.size() > 0){
			return lineUps.get(lineUps.size() - 1);
		}
		return null;
	}

	public static List<EventOfMatch> getEventOfMatchByIdMatch(Long idMatch){
		QueryBuilder<EventOfMatch> queryBuilder = getEventOfMatchDao().queryBuilder();
		queryBuilder.where(EventOfMatchDao.Properties.IdMatch.eq(idMatch));
		List<EventOfMatch> eventOfMatches = queryBuilder.build().list();
		// The query sets no order, so this reverses the order in which SQLite returned the rows.
		Collections.reverse(eventOfMatches);
		return eventOfMatches;
	}

	public static List<EventOfMatch> getEventsGoalMatchByIdMatch(Long idMatch){
		QueryBuilder<EventOfMatch> queryBuilder = getEventOfMatchDao().queryBuilder();
		// Only events with idEvent 2 for the match, latest minute first.
		queryBuilder.where(EventOfMatchDao.Properties.IdMatch.eq(idMatch),
											  EventOfMatchDao.Properties.IdEvent.eq(2))
								 .orderDesc(EventOfMatchDao.Properties.MinuteOfMatch);


		return queryBuilder.list();
	}

	public static EventOfMatch getEventFinish(Long idMatch){
		QueryBuilder<EventOfMatch> queryBuilder = getEventOfMatchDao().queryBuilder();
		// Returns the last event with idEvent 4 for the match, or null.
		queryBuilder.where(EventOfMatchDao.Properties.IdMatch.eq(idMatch),
				 EventOfMatchDao.Properties.IdEvent.eq(4));
		List<EventOfMatch> eventsFn = queryBuilder.list();
		if(eventsFn.size() > 0){
			return eventsFn.get(eventsFn.size() - 1);
		}
		return null;
	}

	public static long getNumberOfGoalsByMatch(Long idMatch){

		QueryBuilder<EventOfMatch> eventGoal = getEventOfMatchDao().queryBuilder();
		eventGoal.where(EventOfMatchDao.Properties.IdMatch.eq(idMatch), EventOfMatchDao.Properties.IdEvent.eq(2));

		// Counts in SQL instead of loading rows, using the same filter as
		// getEventsGoalMatchByIdMatch.
		long goals = eventGoal.count();
		return goals;

	}

	public static List<LineUp> getLineUps (Long idMatch){
		return getLineUpDao().queryBuilder().where(LineUpDao.Properties.IdMatch.eq(idMatch)).build().list();
	}

	public static String getAlineacionesSubtitle(Long idMatch, Context context) {
		String country = null;

		// Two or more line-ups give an empty subtitle, exactly one gives its team's short name,
		// and none gives the R.string.enespera text; with one line-up its team must be stored,
		// since getNameShort is called on the lookup result.
		List<LineUp> lineUpList = getLineUpDao().queryBuilder().where(LineUpDao.Properties.IdMatch.eq(idMatch)).build().list();

			if ( lineUpList.size() > 0) {
				if(lineUpList.size() > 1){
					country = "";
				} else {
					Team team = getTeamByIdTeam(lineUpList.get(0).getIdTeam());
					country = team.getNameShort();
				}
			} else {
				country = context.getString(R.string.enespera);
			}
		return country;
	}

	public static List<Classification> getClassificationByLeague(Long idMode){
		
		// Same join as getIdTournaments plus IsLeague = 1, and only the first tournament id found
		// is used. Returns null, not an empty list, when the mode has no active league tournament,
		// so callers must check for null.
		String query = "SELECT a." + TournamentDao.Properties.Id.columnName + " FROM TOURNAMENT a, MODE_TOURNAMENT b WHERE b." + ModeTournamentDao.Properties.IdMode.columnName + " = " + idMode + " AND a."+ TournamentDao.Properties.Status.columnName +" = 1 AND a."+TournamentDao.Properties.IsLeague.columnName+"=1 AND b." + ModeTournamentDao.Properties.IdTournament.columnName + "= a." + TournamentDao.Properties.Id.columnName;
		List<Long> idTournaments = new ArrayList<>();
		Cursor cursor =  daoSession.getDatabase().rawQuery(query, null);
		if(cursor.moveToFirst()){
			do {
				idTournaments.add(cursor.getLong(0));
			} while (cursor.moveToNext());
		}

		cursor.close();
		
		List<Classification> classificationPremierList = null;
		
		if (idTournaments.size() > 0) {
			classificationPremierList = getClassificationDao().queryBuilder().where(ClassificationDao.Properties.IdTournament.eq(idTournaments.get(0))).build().list();
		}

		return classificationPremierList;

	}
	
	public static Long getTournamentClassificationByLeagueID(Long idMode){
		
		// Gathers every tournament linked to the mode, then keeps league tournaments regardless of
		// status; the last one in query order wins, or null when none.
		List<ModeTournament> modeTournamentList = getModeTournamentDao().queryBuilder().where(ModeTournamentDao.Properties.IdMode.eq(idMode)).build().list();
		
		List<Long> idTournaments = new ArrayList<>();

		for (ModeTournament modeTournament : modeTournamentList) {
			idTournaments.add(modeTournament.getIdTournament());
		}

		List<Tournament> tournamentAuxList = getTournamentDao().queryBuilder().where(TournamentDao.Properties.IsLeague.eq(1), TournamentDao.Properties.Id.in(idTournaments)).build().list();
		
		Tournament tournamentAux = null;
		
		if (tournamentAuxList.size() > 0) {
			tournamentAux = tournamentAuxList.get(tournamentAuxList.size() - 1);
		}
		
		return tournamentAux != null ? tournamentAux.getId() : null;
	}
	
	public static void insertSubscriptionTeam(Subscription subscription) {
		
		// The team id alone decides: any stored row with that team, including match subscriptions
		// carrying it, blocks the insert, and nothing is updated.
		List<Subscription> subscriptions = getSubscriptionDao().queryBuilder().where(SubscriptionDao.Properties.IdTeam.eq(subscription.getIdTeam())).list(); 
		
		if (subscriptions.size() == 0) {
			getSubscriptionDao().insert(subscription);
		}
	}
	
	public static void saveClassificationsByIdTournament(ClassificationResultTO result, Long idTournament) {
		
		// Unlike saveClassificationTournamentId this accepts a null result, leaving the table
		// emptied; every new or updated row uses idTournament, and the update branch also copies
		// the color.
		List<Classification> classificationList = getClassificationByIdTournament(idTournament);
		
		if (classificationList.size() > 0) {
			for (Classification classification : classificationList) {
				getClassificationDao().delete(classification);
			}
		}
		
		if (result != null) {
			List<ClassificationTO> classificationsTO = result.getClassifications();
			
			for (ClassificationTO classificationTO : classificationsTO) {
				Classification classification = new Classification();
				classification.setIdTournament(idTournament);
				classification.setGcl(classificationTO.getGcl());
				classification.setGcv(classificationTO.getGcv());
				classification.setGfv(classificationTO.getGfv());
				classification.setGfl(classificationTO.getGfl());
				classification.setColor(classificationTO.getColor().intValue());
				classification.setIdTeam(classificationTO.getIdTeam());
				classification.setOrderColor(classificationTO.getOrderColor().intValue());
				classification.setOrdre(classificationTO.getOrdre().intValue());
				classification.setPel(classificationTO.getPel());
				classification.setPev(classificationTO.getPev());
				classification.setPgl(classificationTO.getPgl());
				classification.setPgv(classificationTO.getPgv());
				classification.setPjl(classificationTO.getPjl());
				classification.setPjv(classificationTO.getPjv());
				classification.setPoints(classificationTO.getPoints().intValue());
				classification.setPpl(classificationTO.getPpl());
				classification.setPpv(classificationTO.getPpv());
				
				// Same upsert by team as saveClassifications, within this tournament only.
				List<Classification> isClassification = getClassificationDao().queryBuilder().where(ClassificationDao.Properties.IdTeam.eq(classificationTO.getIdTeam()), ClassificationDao.Properties.IdTournament.eq(idTournament)).build().list();
				
				Classification classificationAux = null;
				
				if (isClassification.size() > 0) {
					classificationAux = isClassification.get(isClassification.size() - 1);
				}
				
				if (classificationAux != null) {
					classificationAux.setGcl(classificationTO.getGcl());
					classificationAux.setGcv(classificationTO.getGcv());
					classificationAux.setGfl(classificationTO.getGfl());
					classificationAux.setGfv(classificationTO.getGfv());
					classificationAux.setIdTeam(classificationTO.getIdTeam());
					classificationAux.setIdTournament(idTournament);
					classificationAux.setOrderColor(classificationTO.getOrderColor().intValue());
					classificationAux.setOrdre(classificationTO.getOrdre().intValue());
					classificationAux.setPel(classificationTO.getPel());
					classificationAux.setPev(classificationTO.getPev());
					classificationAux.setPgl(classificationTO.getPgl());
					classificationAux.setColor(classificationTO.getColor().intValue());
					classificationAux.setPgv(classificationTO.getPgv());
					classificationAux.setPjl(classificationTO.getPjl());
					classificationAux.setPjv(classificationTO.getPjv());
					classificationAux.setPoints(classificationTO.getPoints().intValue());
					classificationAux.setPpl(classificationTO.getPpl());
					classificationAux.setPpv(classificationTO.getPpv());
					getClassificationDao().update(classificationAux);
				}else {
					getClassificationDao().insert(classification);
				}
			}
		}
	}
	
	public static List<Tournament> getTournamentsByIdMode(Long idMode){
		List<Tournament> tournaments = new ArrayList<>();
		// Two steps: tournament ids from the mode links, then tournaments among them with
		// VisibleApp 1, ordered by OrderBy.
		List<ModeTournament> modeTournaments = getModeTournamentDao().queryBuilder()
				.where(ModeTournamentDao.Properties.IdMode.eq(idMode)).list();
		List<Long> ids = new ArrayList<>();
		
		for (ModeTournament mt : modeTournaments) {
			ids.add(mt.getIdTournament());
		}
		
		tournaments = getTournamentDao().queryBuilder()
				.where(
						TournamentDao.Properties.Id.in(ids),
						TournamentDao.Properties.VisibleApp.eq(1))
				.orderAsc(TournamentDao.Properties.OrderBy)
				.build().list();
		
		return tournaments;
	}
	public static List<Player> getPlayers(){
		// Players ordered by PlayerOrder ascending.
		return getPlayerDao().queryBuilder().orderAsc(PlayerDao.Properties.PlayerOrder).list();
	}
	
	private static List<Fixture> getAllFixtures() {
		return getFixtureDao().queryBuilder().list();
	}
	
	public static Fixture getFixtureByIdFixture(long idFixture){
		// Returns the last fixture with the id, or null; saveFixtures uses it for its upsert.
		List<Fixture> fixtures = getFixtureDao().queryBuilder().where(FixtureDao.Properties.Id.eq(idFixture)).build().list();
		 
		if(fixtures.size() > 0){
			return fixtures.get(fixtures.size() - 1);
		}
		return null;
	}
	
	public static void insertFixture(Fixture fixture){
		 
		// Duplicates are detected by name, not by id: the fixture is inserted only when no stored
		// fixture has the same name, and nothing is updated.
		List<Fixture> fixturesAux = getFixtureDao().queryBuilder()
				.where(FixtureDao.Properties.Name.eq(fixture.getName())).list();
		
		if (fixturesAux == null || fixturesAux.isEmpty()) {
			getFixtureDao().insert(fixture);
		}
	}
	
	public static List<Tournament> getTournamentsLeaguesByIdMode(Long idMode) {
		// League tournaments linked to the mode, with no status or visibility filter and no
		// explicit order.
		List<ModeTournament> modeTournaments = getModeTournamentDao().queryBuilder()
				.where(ModeTournamentDao.Properties.IdMode.eq(idMode)).list();

		List<Long> ids = new ArrayList<>();

		for (ModeTournament mt : modeTournaments) {
			ids.add(mt.getIdTournament());
		}

		List<Tournament> tournaments = getTournamentDao().queryBuilder()
				.where(
						TournamentDao.Properties.IsLeague.eq(1),
						TournamentDao.Properties.Id.in(ids))
				.list();

		return tournaments;
	}

	public static Long getIdLeagueByIdFixture(long idFixture) {
		// The fixture must be stored; an unknown id makes get(-1) throw IndexOutOfBoundsException.
		List<Fixture> fixtures = getFixtureDao().queryBuilder().where(FixtureDao.Properties.Id.eq(idFixture)).list();
		Fixture fixture = fixtures.get(fixtures.size() - 1);
		Long idTournament = fixture.getIdTournament();

		List<ModeTournament> modeTournaments = getModeTournamentDao().queryBuilder().where(ModeTournamentDao.Properties.IdTournament.eq(idTournament)).list();
		// A mode id is returned only when exactly one mode links to the tournament; zero or
		// several links give null.
		if (modeTournaments.size() == 1) {

			return modeTournaments.get(0).getIdMode();
		}

		return null;

	}

	public static void saveMessage(Message currMessage) {
		// Messages are keyed by (idMessage, locale), so each locale keeps its own text for the
		// same id.
		List<Message> updateMessage = getMessageDao().queryBuilder().where(
				MessageDao.Properties.IdMessage.eq(currMessage.getIdMessage()),
				MessageDao.Properties.Locale.eq(currMessage.getLocale())).list();

		Message messageAux = null;

		if (updateMessage.size() > 0) {
			messageAux = updateMessage.get(updateMessage.size() - 1);
		}

		if (messageAux != null) {
			messageAux.setIdMessage(currMessage.getIdMessage());
			messageAux.setLocale(currMessage.getLocale());
			messageAux.setMessage(currMessage.getMessage());
			messageAux.setPlatform(currMessage.getPlatform());
			getMessageDao().update(messageAux);
		} else {
			getMessageDao().insert(currMessage);
		}
	}

	public static void saveAppAdvice(AppAdvice appAdvice) {
		// Upsert by advice id that copies every listed field onto the stored row.
		List<AppAdvice> updateAppAdvice = getAppAdviceDao().queryBuilder().
				where(AppAdviceDao.Properties.Id.eq(appAdvice.getId())).list();

		AppAdvice appAdviceAux = null;

		if (updateAppAdvice.size() > 0) {
			appAdviceAux = updateAppAdvice.get(updateAppAdvice.size() - 1);
		}

		if (appAdviceAux != null) {
			appAdviceAux.setIdMessage(appAdvice.getIdMessage());
			appAdviceAux.setEndDate(appAdvice.getEndDate());
			appAdviceAux.setPath(appAdvice.getPath());
			appAdviceAux.setButtonAction(appAdvice.getButtonAction());
			appAdviceAux.setStartVersion(appAdvice.getStartVersion());
			appAdviceAux.setEndVersion(appAdvice.getEndVersion());
			appAdviceAux.setPlatform(appAdvice.getPlatform());
			appAdviceAux.setStartDate(appAdvice.getStartDate());
			appAdviceAux.setStatus(appAdvice.getStatus());
			appAdviceAux.setButtonTextId(appAdvice.getButtonTextId());
			appAdviceAux.setButtonData(appAdvice.getButtonData());
			appAdviceAux.setVisibleButton(appAdvice.getVisibleButton());
			appAdviceAux.setWeight(appAdvice.getWeight());
			getAppAdviceDao().update(appAdviceAux);
		} else {
			getAppAdviceDao().insert(appAdvice);
		}
	}

	public static boolean isDateBetweenDates(Date startDate, Date endDate) {

		// The bounds are strict, so a start or end equal to now counts as outside. Example: start
		// one hour ago and no end gives true; start in one hour and no end gives false.
		Date currentDate = new Date();
		boolean isInBetween = false;

		// Returns true when both dates are null, or when every date that is set allows now: the
		// start is before now and the end is after now.
		if (startDate == null && endDate == null)
			isInBetween = true;

		if (startDate != null && startDate.before(currentDate) && endDate != null && endDate.after(currentDate))
			isInBetween = true;

		if (startDate != null && startDate.before(currentDate) && endDate == null)
			isInBetween = true;

		if (startDate == null && endDate != null && endDate.after(currentDate))
			isInBetween = true;

		return isInBetween;
	}

	public static AppAdvice getAppAdviceJornadas() {
		AppAdvice appAdvice = null;

		List<AppAdvice> appAdviceList = null;

		// Active advice (status 1) for the "/s_jornadas/op_loadView" path, then filtered by its
		// date window.
		List<AppAdvice> appAdviceTemp = getAppAdviceDao().queryBuilder().where(
				AppAdviceDao.Properties.Path.eq("/s_jornadas/op_loadView"),
				AppAdviceDao.Properties.Status.eq(1)).list();

		// A new list is created for each advice inside its window, so the list ends up holding
		// only the last such advice in query order; it stays null when none is in range.
		for (AppAdvice appAdviceAux : appAdviceTemp) {
			if (isDateBetweenDates(appAdviceAux.getStartDate(), appAdviceAux.getEndDate())) {
				appAdviceList = new ArrayList<>();
				appAdviceList.add(appAdviceAux);
			}
		}

		if (appAdviceList != null ) {
			if (appAdviceList.size() > 1) {
				AppAdvice[] appAdviceArray = (AppAdvice[]) appAdviceList.toArray();
				appAdvice = appAdviceArray[0].getWeight() > appAdviceArray[1].getWeight() ? appAdviceArray[0] : appAdviceArray[0];
			} else {
				appAdvice = appAdviceList.get(0);
			}
		}

		return appAdvice;
	}

	public static AppAdvice getMainAppAdvice() {
		AppAdvice appAdvice = null;

		List<AppAdvice> appAdviceList = null;

		// Same selection as getAppAdviceJornadas for the "/main/" path: the last active advice
		// inside its window wins.
		List<AppAdvice> appAdviceTemp = getAppAdviceDao().queryBuilder().where(
				AppAdviceDao.Properties.Path.eq("/main/"),
				AppAdviceDao.Properties.Status.eq(1)).list();

		for (AppAdvice appAdviceAux : appAdviceTemp) {
			if (isDateBetweenDates(appAdviceAux.getStartDate(), appAdviceAux.getEndDate())) {
				appAdviceList = new ArrayList<>();
				appAdviceList.add(appAdviceAux);
			}
		}

		if (appAdviceList != null ) {
			if (appAdviceList.size() > 1) {
				AppAdvice[] appAdviceArray = (AppAdvice[]) appAdviceList.toArray();
				appAdvice = appAdviceArray[0].getWeight() > appAdviceArray[1].getWeight() ? appAdviceArray[0] : appAdviceArray[0];
			} else {
				appAdvice = appAdviceList.get(0);
			}
		}

		return appAdvice;
	}

	public static Message getMessageByIdMessage(Long idMessage) {
		Message message;

		// Locale.getDefault().toString() gives text such as "en_US", which must equal the stored
		// locale exactly.
		List<Message> getMessage = getMessageDao().queryBuilder().where(
				MessageDao.Properties.IdMessage.eq(idMessage),
				MessageDao.Properties.Locale.eq(Locale.getDefault().toString())).list();

		if (getMessage.size() > 0) {
			message = getMessage.get(getMessage.size() - 1);
		}else {
			message = null;
		}

	   if (message != null) {
			return message;
		} else {
			// Falls back to the "es_ES" text for the same id, and returns null when neither
			// exists.
			List<Message> getCurrMessage = getMessageDao().queryBuilder().where(
					MessageDao.Properties.IdMessage.eq(idMessage),
					MessageDao.Properties.Locale.eq("es_ES")).list();

			if (getCurrMessage.size() > 0) {
				message = getCurrMessage.get(getCurrMessage.size() - 1);
			}else {
				message = null;
			}

			return message;
		}
	}

	public static List<Subscription> getTeamSubscriptions() {
		QueryBuilder<Subscription> queryBuilder = getSubscriptionDao().queryBuilder();
		// Team-wide subscriptions confirmed by the server: a team is set, there is no match id,
		// and a server id is present.
		List<Subscription> subscriptionList = queryBuilder.where(SubscriptionDao.Properties.IdTeam.isNotNull(),
				queryBuilder.and(
						SubscriptionDao.Properties.IdMatch.isNull(),
						SubscriptionDao.Properties.IdSubscriptionServer.isNotNull())
		).list();
		return subscriptionList;
	}

	public static List<Team> getTeamWithSubscriptions() {
		List<Team> teamList = new ArrayList<>();
		List<Subscription> subscriptionList = getTeamSubscriptions();

		for (Subscription subscription : subscriptionList) {
			// A subscription whose team isn't stored adds null to the list;
			// getTeamWithSuscriptionByIdLeague skips such entries.
			Team currTeam = getTeamByIdTeam(subscription.getIdTeam());
			teamList.add(currTeam);
		}

		return teamList;
	}

	public static List<Team> getTeamWithSuscriptionByIdLeague(Long idMode){
		List<Team> teamList = getTeamWithSubscriptions(); 
		List <Team> teamListId = new ArrayList<>();
		List <Team> teamListIdLeagueClub = new ArrayList<>();
		List <Team> teamListIdOrder = new ArrayList<>();
		List <Team> teamListLeague = new ArrayList<>();
		 
		for (Team team : teamList) {
			// getIdMode is unboxed, so a stored team with a null mode throws here.
			if (team != null && (team.getIdMode().longValue() == idMode.longValue())  ) {
				teamListId.add(team);
			}
		}
		
		// National teams (IsNationalTeam 1) come first, then the others, each group keeping
		// subscription order.
		for (Team team : teamListId) {
			if (team.getIsNationalTeam() == 1) {
				teamListLeague.add(team);
			}else {
				teamListIdLeagueClub.add(team);
			}
		}
		 
		teamListIdOrder.addAll(teamListLeague);
		teamListIdOrder.addAll(teamListIdLeagueClub);
		
		return teamListIdOrder;
	}

	public static void updateSubscription(Subscription teamSubscription) {
		getSubscriptionDao().update(teamSubscription);
	}

	public static void deleteTeamsNotAreInTheLeague(List<Long> ids, Long idMode){
		// Teams aren't deleted: teams of the mode whose ids are missing from the list get idMode
		// 0, which hides them from getTeamsByLeague and getOnboardingTeams while keeping them for
		// matches that reference them.
		List<Team> teamList = getTeamDao().queryBuilder()
				.where(TeamDao.Properties.Id.notIn(ids), TeamDao.Properties.IdMode.eq(idMode))
				.list();

		for (Team currTeam: teamList) { 
			currTeam.setIdMode(0L);
			getTeamDao().update(currTeam);
		} 
	}
	
	public static void createAndInsertTeam (Team team, Context context) {
		// Upsert that writes the whole object: update replaces every column of the stored row with
		// the argument's values.
		Team teamAux = getTeamByIdTeam(team.getId());
		
		if (teamAux == null) {
			getTeamDao().insert(team);
		}else {
			getTeamDao().update(team);
		}
	}

	public static MatchInfoEntity getNextFavoriteTeamMatchWithInfo(String currTeam) {

		// Joins each match to both team names, its fixture and its tournament; the inner joins
		// drop matches missing any of them.
		String sql = "select m._id, m.date_match, lt.name as local, lv.name as visitor, f.name as fixture, t.name as Tournament from match m";
		sql += " inner join team as lt on m.id_team_local = lt._id";
		sql += " inner join team as lv on m.id_team_visitor = lv._id";
		sql += " inner join fixture f on f._id = m.id_fixture";
		sql += " inner join Tournament t on f.id_tournament = t._id";
		// date_match holds milliseconds, hence the division by 1000 before SQLite's unixepoch
		// conversion. Only matches with match_state 0, a confirmed date and a start after now
		// qualify, earliest first with limit 1; currTeam fills both placeholders.
		sql += " where (m.id_team_local = ? or m.id_team_visitor = ?) and m.match_state = 0  and m.is_date_match_not_confirmed = 0 and datetime(m.date_match/1000, 'unixepoch') > datetime('now') order by m.date_match limit 1";
		
		
		// Runs on the static db field rather than daoSession.getDatabase().
		Cursor mCursor = db.rawQuery(sql, new String[]{currTeam, currTeam});
		MatchInfoEntity matchInfo = null;
		// The match is returned only when Utils places it in the same week as now; otherwise the
		// result is null even though a later match exists.
		if (mCursor.moveToFirst() && Utils.datesAreInTheSameWeek(new Date(), new Date(mCursor.getLong(1)))) {
			// Cursor columns map in order to id, date, local name, visitor name, fixture name and
			// tournament name.
			matchInfo = new MatchInfoEntity(mCursor.getLong(0), mCursor.getLong(1), mCursor.getString(2), mCursor.getString(3), mCursor.getString(4), mCursor.getString(5));
		}
		mCursor.close();
		return matchInfo;

	}

	public static MatchInfoEntity getMatchInfo(String currTeam) {

		// Same joins as getNextFavoriteTeamMatchWithInfo but with short team names, and the
		// argument is compared with m._id.
		String sql = "select m._id, m.date_match, lt.name_short as local, lv.name_short as visitor, f.name as fixture, t.name as Tournament from match m";
		sql += " inner join team as lt on m.id_team_local = lt._id";
		sql += " inner join team as lv on m.id_team_visitor = lv._id";
		sql += " inner join fixture f on f._id = m.id_fixture";
		sql += " inner join Tournament t on f.id_tournament = t._id";
		sql += " where m._id = ?";
		
		
		Cursor mCursor = db.rawQuery(sql, new String[]{currTeam});
		MatchInfoEntity matchInfo = null;
		// Null when no row matches, including when a joined team, fixture or tournament is
		// missing.
		if (mCursor.moveToFirst()) {
			matchInfo = new MatchInfoEntity(mCursor.getLong(0), mCursor.getLong(1), mCursor.getString(2), mCursor.getString(3), mCursor.getString(4), mCursor.getString(5));
		}
		mCursor.close();
		return matchInfo;
	}
}
