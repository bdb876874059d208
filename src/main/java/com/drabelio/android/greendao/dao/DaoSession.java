/*
 * Builds one greenDAO session over a SQLite database for 26 entity types. For each type it clones
 * that type's config from the supplied map, attaches an identity scope of the requested kind to
 * the clone, builds the DAO from the clone and this session, and registers the DAO under its
 * entity class so the base session can route generic calls to it. The config and DAO fields are
 * final and set once in the constructor, so the getters hand out the same DAO objects for the
 * session's life. clear() empties every per-entity identity scope through the configs that own
 * them.
 */
package com.drabelio.android.greendao.dao;

import android.database.sqlite.SQLiteDatabase;

import com.drabelio.android.dao.AppAdvice;
import com.drabelio.android.dao.Campaign;
import com.drabelio.android.dao.CampaignMessage;
import com.drabelio.android.dao.Classification;
import com.drabelio.android.dao.Device;
import com.drabelio.android.dao.Event;
import com.drabelio.android.dao.EventOfMatch;
import com.drabelio.android.dao.Fixture;
import com.drabelio.android.dao.LineUp;
import com.drabelio.android.dao.Match;
import com.drabelio.android.dao.Message;
import com.drabelio.android.dao.Mode;
import com.drabelio.android.dao.ModeTournament;
import com.drabelio.android.dao.Player;
import com.drabelio.android.dao.PlayerProvider;
import com.drabelio.android.dao.PlayerStats;
import com.drabelio.android.dao.PlayerStatsValues;
import com.drabelio.android.dao.PreviousWinner;
import com.drabelio.android.dao.SML;
import com.drabelio.android.dao.SpecialEventOfMatch;
import com.drabelio.android.dao.Subscription;
import com.drabelio.android.dao.TV;
import com.drabelio.android.dao.TVMatch;
import com.drabelio.android.dao.Team;
import com.drabelio.android.dao.TeamTournament;
import com.drabelio.android.dao.Tournament;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is this session's own clone, so the identity scope placed on it belongs to this
     * session alone and is not shared with other sessions built from the same map. The DAO for the
     * same entity works through it, and clear() reaches the cache only through these fields.
     */
    private final DaoConfig campaignDaoConfig;
    private final DaoConfig campaignMessageDaoConfig;
    private final DaoConfig playerDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig sMLDaoConfig;
    private final DaoConfig modeDaoConfig;
    private final DaoConfig teamDaoConfig;
    private final DaoConfig tournamentDaoConfig;
    private final DaoConfig modeTournamentDaoConfig;
    private final DaoConfig classificationDaoConfig;
    private final DaoConfig teamTournamentDaoConfig;
    private final DaoConfig fixtureDaoConfig;
    private final DaoConfig matchDaoConfig;
    private final DaoConfig lineUpDaoConfig;
    private final DaoConfig eventDaoConfig;
    private final DaoConfig eventOfMatchDaoConfig;
    private final DaoConfig tVDaoConfig;
    private final DaoConfig tVMatchDaoConfig;
    private final DaoConfig specialEventOfMatchDaoConfig;
    private final DaoConfig previousWinnerDaoConfig;
    private final DaoConfig playerStatsDaoConfig;
    private final DaoConfig playerStatsValuesDaoConfig;
    private final DaoConfig playerProviderDaoConfig;
    private final DaoConfig subscriptionDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig appAdviceDaoConfig;

    /**
     * One DAO per entity, paired by name with the config above. Each is built after its config is
     * ready and is returned unchanged by its getter.
     */
    private final CampaignDao campaignDao;
    private final CampaignMessageDao campaignMessageDao;
    private final PlayerDao playerDao;
    private final DeviceDao deviceDao;
    private final SMLDao sMLDao;
    private final ModeDao modeDao;
    private final TeamDao teamDao;
    private final TournamentDao tournamentDao;
    private final ModeTournamentDao modeTournamentDao;
    private final ClassificationDao classificationDao;
    private final TeamTournamentDao teamTournamentDao;
    private final FixtureDao fixtureDao;
    private final MatchDao matchDao;
    private final LineUpDao lineUpDao;
    private final EventDao eventDao;
    private final EventOfMatchDao eventOfMatchDao;
    private final TVDao tVDao;
    private final TVMatchDao tVMatchDao;
    private final SpecialEventOfMatchDao specialEventOfMatchDao;
    private final PreviousWinnerDao previousWinnerDao;
    private final PlayerStatsDao playerStatsDao;
    private final PlayerStatsValuesDao playerStatsValuesDao;
    private final PlayerProviderDao playerProviderDao;
    private final SubscriptionDao subscriptionDao;
    private final MessageDao messageDao;
    private final AppAdviceDao appAdviceDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every one of the 26 DAO classes named
     * below, or the matching get(...).clone() call fails before the session is usable. The type
     * argument picks the caching mode applied to every entity alike.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database that the registered DAOs and the session's generic
        // methods use.
        super(db);

        // Cloning before initIdentityScope keeps the shared map entry untouched, so each new
        // session starts with a fresh cache. Without the clone, two sessions would replace or
        // share one scope on the same map entry.
        campaignDaoConfig = daoConfigMap.get(CampaignDao.class).clone();
        // With a session-scoped type, loading the same Campaign key twice returns the same cached
        // object until clear() runs. The scope must be set here, before the DAO is built, so the
        // DAO sees it when it receives the config.
        campaignDaoConfig.initIdentityScope(type);

        campaignMessageDaoConfig = daoConfigMap.get(CampaignMessageDao.class).clone();
        campaignMessageDaoConfig.initIdentityScope(type);

        playerDaoConfig = daoConfigMap.get(PlayerDao.class).clone();
        playerDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        // Same clone-then-scope step as every other entity, for SML. The field name is the
        // generated camel-case form of the class name.
        sMLDaoConfig = daoConfigMap.get(SMLDao.class).clone();
        sMLDaoConfig.initIdentityScope(type);

        modeDaoConfig = daoConfigMap.get(ModeDao.class).clone();
        modeDaoConfig.initIdentityScope(type);

        teamDaoConfig = daoConfigMap.get(TeamDao.class).clone();
        teamDaoConfig.initIdentityScope(type);

        tournamentDaoConfig = daoConfigMap.get(TournamentDao.class).clone();
        tournamentDaoConfig.initIdentityScope(type);

        modeTournamentDaoConfig = daoConfigMap.get(ModeTournamentDao.class).clone();
        modeTournamentDaoConfig.initIdentityScope(type);

        classificationDaoConfig = daoConfigMap.get(ClassificationDao.class).clone();
        classificationDaoConfig.initIdentityScope(type);

        teamTournamentDaoConfig = daoConfigMap.get(TeamTournamentDao.class).clone();
        teamTournamentDaoConfig.initIdentityScope(type);

        fixtureDaoConfig = daoConfigMap.get(FixtureDao.class).clone();
        fixtureDaoConfig.initIdentityScope(type);

        matchDaoConfig = daoConfigMap.get(MatchDao.class).clone();
        matchDaoConfig.initIdentityScope(type);

        lineUpDaoConfig = daoConfigMap.get(LineUpDao.class).clone();
        lineUpDaoConfig.initIdentityScope(type);

        eventDaoConfig = daoConfigMap.get(EventDao.class).clone();
        eventDaoConfig.initIdentityScope(type);

        eventOfMatchDaoConfig = daoConfigMap.get(EventOfMatchDao.class).clone();
        eventOfMatchDaoConfig.initIdentityScope(type);

        tVDaoConfig = daoConfigMap.get(TVDao.class).clone();
        tVDaoConfig.initIdentityScope(type);

        tVMatchDaoConfig = daoConfigMap.get(TVMatchDao.class).clone();
        tVMatchDaoConfig.initIdentityScope(type);

        specialEventOfMatchDaoConfig = daoConfigMap.get(SpecialEventOfMatchDao.class).clone();
        specialEventOfMatchDaoConfig.initIdentityScope(type);

        previousWinnerDaoConfig = daoConfigMap.get(PreviousWinnerDao.class).clone();
        previousWinnerDaoConfig.initIdentityScope(type);

        playerStatsDaoConfig = daoConfigMap.get(PlayerStatsDao.class).clone();
        playerStatsDaoConfig.initIdentityScope(type);

        playerStatsValuesDaoConfig = daoConfigMap.get(PlayerStatsValuesDao.class).clone();
        playerStatsValuesDaoConfig.initIdentityScope(type);

        playerProviderDaoConfig = daoConfigMap.get(PlayerProviderDao.class).clone();
        playerProviderDaoConfig.initIdentityScope(type);

        subscriptionDaoConfig = daoConfigMap.get(SubscriptionDao.class).clone();
        subscriptionDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        // This is the last config. All 26 are ready before any DAO is built, so every DAO below
        // receives a config that already carries its scope.
        appAdviceDaoConfig = daoConfigMap.get(AppAdviceDao.class).clone();
        appAdviceDaoConfig.initIdentityScope(type);

        // Each DAO gets this session as well as its config. That gives the DAO a way back to the
        // session and to the other registered DAOs.
        campaignDao = new CampaignDao(campaignDaoConfig, this);
        campaignMessageDao = new CampaignMessageDao(campaignMessageDaoConfig, this);
        playerDao = new PlayerDao(playerDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        sMLDao = new SMLDao(sMLDaoConfig, this);
        modeDao = new ModeDao(modeDaoConfig, this);
        teamDao = new TeamDao(teamDaoConfig, this);
        tournamentDao = new TournamentDao(tournamentDaoConfig, this);
        modeTournamentDao = new ModeTournamentDao(modeTournamentDaoConfig, this);
        classificationDao = new ClassificationDao(classificationDaoConfig, this);
        teamTournamentDao = new TeamTournamentDao(teamTournamentDaoConfig, this);
        fixtureDao = new FixtureDao(fixtureDaoConfig, this);
        matchDao = new MatchDao(matchDaoConfig, this);
        lineUpDao = new LineUpDao(lineUpDaoConfig, this);
        eventDao = new EventDao(eventDaoConfig, this);
        eventOfMatchDao = new EventOfMatchDao(eventOfMatchDaoConfig, this);
        tVDao = new TVDao(tVDaoConfig, this);
        tVMatchDao = new TVMatchDao(tVMatchDaoConfig, this);
        specialEventOfMatchDao = new SpecialEventOfMatchDao(specialEventOfMatchDaoConfig, this);
        previousWinnerDao = new PreviousWinnerDao(previousWinnerDaoConfig, this);
        playerStatsDao = new PlayerStatsDao(playerStatsDaoConfig, this);
        playerStatsValuesDao = new PlayerStatsValuesDao(playerStatsValuesDaoConfig, this);
        playerProviderDao = new PlayerProviderDao(playerProviderDaoConfig, this);
        subscriptionDao = new SubscriptionDao(subscriptionDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        appAdviceDao = new AppAdviceDao(appAdviceDaoConfig, this);

        // Registration maps an entity class to its DAO, so session-level calls such as
        // insert(entity) or load(Campaign.class, key) find the right DAO. It has to follow
        // construction because it needs the built instance.
        registerDao(Campaign.class, campaignDao);
        registerDao(CampaignMessage.class, campaignMessageDao);
        registerDao(Player.class, playerDao);
        registerDao(Device.class, deviceDao);
        registerDao(SML.class, sMLDao);
        registerDao(Mode.class, modeDao);
        registerDao(Team.class, teamDao);
        registerDao(Tournament.class, tournamentDao);
        registerDao(ModeTournament.class, modeTournamentDao);
        registerDao(Classification.class, classificationDao);
        registerDao(TeamTournament.class, teamTournamentDao);
        registerDao(Fixture.class, fixtureDao);
        registerDao(Match.class, matchDao);
        registerDao(LineUp.class, lineUpDao);
        registerDao(Event.class, eventDao);
        registerDao(EventOfMatch.class, eventOfMatchDao);
        registerDao(TV.class, tVDao);
        registerDao(TVMatch.class, tVMatchDao);
        registerDao(SpecialEventOfMatch.class, specialEventOfMatchDao);
        registerDao(PreviousWinner.class, previousWinnerDao);
        registerDao(PlayerStats.class, playerStatsDao);
        registerDao(PlayerStatsValues.class, playerStatsValuesDao);
        registerDao(PlayerProvider.class, playerProviderDao);
        registerDao(Subscription.class, subscriptionDao);
        registerDao(Message.class, messageDao);
        // Each entity class is registered once, paired with its own DAO. Registering a class
        // against the wrong DAO would send its generic calls to another table.
        registerDao(AppAdvice.class, appAdviceDao);
    }
    
    /**
     * Drops every cached entity in all 26 scopes, so the next load of any key builds a fresh
     * object from the database. Objects callers already hold stay as they are but are no longer
     * the cached instance for their key.
     */
    public void clear() {
        campaignDaoConfig.getIdentityScope().clear();
        campaignMessageDaoConfig.getIdentityScope().clear();
        playerDaoConfig.getIdentityScope().clear();
        deviceDaoConfig.getIdentityScope().clear();
        sMLDaoConfig.getIdentityScope().clear();
        modeDaoConfig.getIdentityScope().clear();
        teamDaoConfig.getIdentityScope().clear();
        tournamentDaoConfig.getIdentityScope().clear();
        modeTournamentDaoConfig.getIdentityScope().clear();
        classificationDaoConfig.getIdentityScope().clear();
        teamTournamentDaoConfig.getIdentityScope().clear();
        fixtureDaoConfig.getIdentityScope().clear();
        // The Match cache is cleared along with the rest. There is no per-entity variant here, so
        // clearing one entity's cache alone means going through that DAO's own config.
        matchDaoConfig.getIdentityScope().clear();
        lineUpDaoConfig.getIdentityScope().clear();
        eventDaoConfig.getIdentityScope().clear();
        eventOfMatchDaoConfig.getIdentityScope().clear();
        tVDaoConfig.getIdentityScope().clear();
        tVMatchDaoConfig.getIdentityScope().clear();
        specialEventOfMatchDaoConfig.getIdentityScope().clear();
        previousWinnerDaoConfig.getIdentityScope().clear();
        playerStatsDaoConfig.getIdentityScope().clear();
        playerStatsValuesDaoConfig.getIdentityScope().clear();
        playerProviderDaoConfig.getIdentityScope().clear();
        subscriptionDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
        // This is the last scope. The order has no effect, because the scopes are independent
        // maps.
        appAdviceDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the instance built in the constructor, not a new one. Its Campaign cache is the same
     * one that generic session calls for Campaign use.
     */
    public CampaignDao getCampaignDao() {
        return campaignDao;
    }

    public CampaignMessageDao getCampaignMessageDao() {
        return campaignMessageDao;
    }

    public PlayerDao getPlayerDao() {
        return playerDao;
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    /**
     * Returns the DAO registered for SML entities. Entities loaded through it and through
     * load(SML.class, key) share one cache.
     */
    public SMLDao getSMLDao() {
        return sMLDao;
    }

    public ModeDao getModeDao() {
        return modeDao;
    }

    public TeamDao getTeamDao() {
        return teamDao;
    }

    public TournamentDao getTournamentDao() {
        return tournamentDao;
    }

    public ModeTournamentDao getModeTournamentDao() {
        return modeTournamentDao;
    }

    public ClassificationDao getClassificationDao() {
        return classificationDao;
    }

    public TeamTournamentDao getTeamTournamentDao() {
        return teamTournamentDao;
    }

    public FixtureDao getFixtureDao() {
        return fixtureDao;
    }

    /**
     * Returns the single Match DAO of this session. Any two sessions have separate Match DAOs with
     * separate caches.
     */
    public MatchDao getMatchDao() {
        return matchDao;
    }

    public LineUpDao getLineUpDao() {
        return lineUpDao;
    }

    public EventDao getEventDao() {
        return eventDao;
    }

    public EventOfMatchDao getEventOfMatchDao() {
        return eventOfMatchDao;
    }

    /**
     * Returns the field tVDao. The getter name keeps the class name's capitals while the field
     * name starts lower case.
     */
    public TVDao getTVDao() {
        return tVDao;
    }

    public TVMatchDao getTVMatchDao() {
        return tVMatchDao;
    }

    public SpecialEventOfMatchDao getSpecialEventOfMatchDao() {
        return specialEventOfMatchDao;
    }

    public PreviousWinnerDao getPreviousWinnerDao() {
        return previousWinnerDao;
    }

    /**
     * Returns the PlayerStats DAO. Its cache lives in playerStatsDaoConfig, which clear() empties
     * together with the other 25.
     */
    public PlayerStatsDao getPlayerStatsDao() {
        return playerStatsDao;
    }

    public PlayerStatsValuesDao getPlayerStatsValuesDao() {
        return playerStatsValuesDao;
    }

    public PlayerProviderDao getPlayerProviderDao() {
        return playerProviderDao;
    }

    public SubscriptionDao getSubscriptionDao() {
        return subscriptionDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    /**
     * Returns the AppAdvice DAO, the last of the 26 pairs.
     */
    public AppAdviceDao getAppAdviceDao() {
        return appAdviceDao;
    }

}
