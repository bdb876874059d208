/*
 * Builds and drops the whole SQLite schema and opens sessions over it. createAllTables and
 * dropAllTables call each DAO's static DDL helper. The constructor registers the same DAO classes
 * so the base class can build their configs, and newSession hands those configs to a DaoSession.
 * OpenHelper creates the tables when SQLiteOpenHelper finds a new database, and DevOpenHelper
 * handles an upgrade by dropping and recreating everything. A new entity DAO has to be added to
 * all three lists to be created, dropped and usable.
 */
package com.drabelio.android.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed both to SQLiteOpenHelper and to the base class. Raising it makes
     * SQLiteOpenHelper call onUpgrade on databases created with a lower number.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, any table that already exists makes execSQL throw, and the
        // tables listed after it are not created.
        CampaignDao.createTable(db, ifNotExists);
        CampaignMessageDao.createTable(db, ifNotExists);
        PlayerDao.createTable(db, ifNotExists);
        DeviceDao.createTable(db, ifNotExists);
        SMLDao.createTable(db, ifNotExists);
        ModeDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        TournamentDao.createTable(db, ifNotExists);
        ModeTournamentDao.createTable(db, ifNotExists);
        ClassificationDao.createTable(db, ifNotExists);
        TeamTournamentDao.createTable(db, ifNotExists);
        FixtureDao.createTable(db, ifNotExists);
        MatchDao.createTable(db, ifNotExists);
        LineUpDao.createTable(db, ifNotExists);
        EventDao.createTable(db, ifNotExists);
        EventOfMatchDao.createTable(db, ifNotExists);
        TVDao.createTable(db, ifNotExists);
        TVMatchDao.createTable(db, ifNotExists);
        SpecialEventOfMatchDao.createTable(db, ifNotExists);
        PreviousWinnerDao.createTable(db, ifNotExists);
        PlayerStatsDao.createTable(db, ifNotExists);
        PlayerStatsValuesDao.createTable(db, ifNotExists);
        PlayerProviderDao.createTable(db, ifNotExists);
        SubscriptionDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        AppAdviceDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, missing tables are skipped, so this can run on a partly created
        // schema.
        CampaignDao.dropTable(db, ifExists);
        CampaignMessageDao.dropTable(db, ifExists);
        PlayerDao.dropTable(db, ifExists);
        DeviceDao.dropTable(db, ifExists);
        SMLDao.dropTable(db, ifExists);
        ModeDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        TournamentDao.dropTable(db, ifExists);
        ModeTournamentDao.dropTable(db, ifExists);
        ClassificationDao.dropTable(db, ifExists);
        TeamTournamentDao.dropTable(db, ifExists);
        FixtureDao.dropTable(db, ifExists);
        MatchDao.dropTable(db, ifExists);
        LineUpDao.dropTable(db, ifExists);
        EventDao.dropTable(db, ifExists);
        EventOfMatchDao.dropTable(db, ifExists);
        TVDao.dropTable(db, ifExists);
        TVMatchDao.dropTable(db, ifExists);
        SpecialEventOfMatchDao.dropTable(db, ifExists);
        PreviousWinnerDao.dropTable(db, ifExists);
        PlayerStatsDao.dropTable(db, ifExists);
        PlayerStatsValuesDao.dropTable(db, ifExists);
        PlayerProviderDao.dropTable(db, ifExists);
        SubscriptionDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        AppAdviceDao.dropTable(db, ifExists);
    }

    /**
     * Left abstract because SQLiteOpenHelper's onUpgrade is not implemented here; each subclass
     * decides how to migrate.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // The version is always SCHEMA_VERSION, so callers cannot open the file under another
            // number.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // SQLiteOpenHelper calls onCreate only for a new database, so creating without IF NOT
            // EXISTS does not collide with existing tables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table and all stored rows are deleted before onCreate rebuilds an empty
            // schema, so any version increase loses all data.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The base class keeps db and shares it with every session. Each registerDaoClass adds an
     * entry to daoConfigMap, which newSession passes on.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CampaignDao.class);
        registerDaoClass(CampaignMessageDao.class);
        registerDaoClass(PlayerDao.class);
        registerDaoClass(DeviceDao.class);
        registerDaoClass(SMLDao.class);
        registerDaoClass(ModeDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(TournamentDao.class);
        registerDaoClass(ModeTournamentDao.class);
        registerDaoClass(ClassificationDao.class);
        registerDaoClass(TeamTournamentDao.class);
        registerDaoClass(FixtureDao.class);
        registerDaoClass(MatchDao.class);
        registerDaoClass(LineUpDao.class);
        registerDaoClass(EventDao.class);
        registerDaoClass(EventOfMatchDao.class);
        registerDaoClass(TVDao.class);
        registerDaoClass(TVMatchDao.class);
        registerDaoClass(SpecialEventOfMatchDao.class);
        registerDaoClass(PreviousWinnerDao.class);
        registerDaoClass(PlayerStatsDao.class);
        registerDaoClass(PlayerStatsValuesDao.class);
        registerDaoClass(PlayerProviderDao.class);
        registerDaoClass(SubscriptionDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(AppAdviceDao.class);
    }

    public DaoSession newSession() {
        // The default session uses the Session identity scope, so within one session a key maps to
        // a single cached entity instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
