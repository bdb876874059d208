/*
 * Maps Subscription objects to a fourteen-column SQLite table: a key, a server-side id, two
 * Integer fields, three timestamps, revision and sync counters, and several other id columns.
 * Timestamps are stored as epoch milliseconds in INTEGER columns and rebuilt as Date objects on
 * read. Every entity passed to attachEntity is handed the DaoSession given to the two-argument
 * constructor. Subscriptions for one match are listed through a query that is built once and
 * copied per thread before its parameter is set.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Subscription;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "SUBSCRIPTION".
*/
public class SubscriptionDao extends AbstractDao<Subscription, Long> {

    public static final String TABLENAME = "SUBSCRIPTION";

    /**
     * Properties of entity Subscription.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdSubscriptionServer = new Property(1, Long.class, "idSubscriptionServer", false, "ID_SUBSCRIPTION_SERVER");
        public final static Property Tipus = new Property(2, Integer.class, "tipus", false, "TIPUS");
        public final static Property IdAllEvents = new Property(3, Long.class, "idAllEvents", false, "ID_ALL_EVENTS");
        public final static Property Negation = new Property(4, Integer.class, "negation", false, "NEGATION");
        /**
         * The Date properties map to INTEGER columns; conversion to and from milliseconds happens
         * in bindValues and the read methods.
         */
        public final static Property Csys_birth = new Property(5, java.util.Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(6, java.util.Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(7, java.util.Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(8, Long.class, "csys_revision", false, "CSYS_REVISION");
        /**
         * This column is declared as Long and is read and bound as a plain number, not as a Date.
         */
        public final static Property Csys_syncronized = new Property(9, Long.class, "csys_syncronized", false, "CSYS_SYNCRONIZED");
        public final static Property IdDevice = new Property(10, Long.class, "idDevice", false, "ID_DEVICE");
        public final static Property IdMatch = new Property(11, Long.class, "idMatch", false, "ID_MATCH");
        public final static Property IdTeam = new Property(12, Long.class, "idTeam", false, "ID_TEAM");
        public final static Property IdSML = new Property(13, Long.class, "idSML", false, "ID_SML");
    }

    /**
     * Assigned only by the two-argument constructor; with the one-argument constructor it stays
     * null and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Built on first use inside _queryMatch_SubscriptionList and kept for later calls.
     */
    private Query<Subscription> match_SubscriptionListQuery;

    public SubscriptionDao(DaoConfig config) {
        super(config);
    }

    public SubscriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column k here is Property ordinal k, is read at offset + k and is bound at index k + 1;
        // for example ID_TEAM is 12, read at offset + 12 and bound at 13.
        db.execSQL("CREATE TABLE " + constraint + "'SUBSCRIPTION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_SUBSCRIPTION_SERVER' INTEGER," + // 1: idSubscriptionServer
                "'TIPUS' INTEGER," + // 2: tipus
                "'ID_ALL_EVENTS' INTEGER," + // 3: idAllEvents
                "'NEGATION' INTEGER," + // 4: negation
                "'CSYS_BIRTH' INTEGER," + // 5: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 6: csys_modified
                "'CSYS_DELETED' INTEGER," + // 7: csys_deleted
                "'CSYS_REVISION' INTEGER," + // 8: csys_revision
                "'CSYS_SYNCRONIZED' INTEGER," + // 9: csys_syncronized
                "'ID_DEVICE' INTEGER," + // 10: idDevice
                "'ID_MATCH' INTEGER," + // 11: idMatch
                "'ID_TEAM' INTEGER," + // 12: idTeam
                "'ID_SML' INTEGER);"); // 13: idSML
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SUBSCRIPTION'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Subscription entity) {
        // Every field below is bound only when non-null, so clearing first makes a null field NULL
        // instead of leaving a value bound for a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idSubscriptionServer = entity.getIdSubscriptionServer();
        if (idSubscriptionServer != null) {
            stmt.bindLong(2, idSubscriptionServer);
        }

        Integer tipus = entity.getTipus();
        if (tipus != null) {
            // The Integer is widened to long for binding and read back with getInt; negation below
            // is handled the same way.
            stmt.bindLong(3, tipus);
        }

        Long idAllEvents = entity.getIdAllEvents();
        if (idAllEvents != null) {
            stmt.bindLong(4, idAllEvents);
        }

        Integer negation = entity.getNegation();
        if (negation != null) {
            stmt.bindLong(5, negation);
        }

        java.util.Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            // A Date is stored as getTime() milliseconds; a Date 1500 ms after the epoch is
            // written as 1500 and read back as new Date(1500).
            stmt.bindLong(6, csys_birth.getTime());
        }

        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(7, csys_modified.getTime());
        }

        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(8, csys_deleted.getTime());
        }

        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(9, csys_revision);
        }

        Long csys_syncronized = entity.getCsys_syncronized();
        if (csys_syncronized != null) {
            stmt.bindLong(10, csys_syncronized);
        }

        Long idDevice = entity.getIdDevice();
        if (idDevice != null) {
            stmt.bindLong(11, idDevice);
        }

        Long idMatch = entity.getIdMatch();
        if (idMatch != null) {
            stmt.bindLong(12, idMatch);
        }

        Long idTeam = entity.getIdTeam();
        if (idTeam != null) {
            stmt.bindLong(13, idTeam);
        }

        Long idSML = entity.getIdSML();
        if (idSML != null) {
            stmt.bindLong(14, idSML);
        }
    }

    @Override
    protected void attachEntity(Subscription entity) {
        // The base hook runs first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Subscription readEntity(Cursor cursor, int offset) {
        // Arguments follow the same column order as createTable, so offset + 5 to offset + 7 are
        // the three timestamps.
        Subscription entity = new Subscription( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idSubscriptionServer
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // tipus
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // idAllEvents
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // negation
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // csys_birth
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // csys_modified
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // csys_deleted
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // csys_revision
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // csys_syncronized
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // idDevice
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // idMatch
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // idTeam
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // idSML
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Subscription entity, int offset) {
        // Same conversions as the constructor path, writing each field of an existing object in
        // place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdSubscriptionServer(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTipus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setIdAllEvents(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNegation(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCsys_birth(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setCsys_modified(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCsys_deleted(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setCsys_revision(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCsys_syncronized(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setIdDevice(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIdMatch(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIdTeam(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIdSML(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Subscription entity, long rowId) {
        // rowId is the new _id because _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Subscription entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "subscriptionList" to-many relationship of Match. */
    public List<Subscription> _queryMatch_SubscriptionList(Long idMatch) {
        // Locked so only one thread builds the shared query; afterwards the field is always set.
        synchronized (this) {
            if (match_SubscriptionListQuery == null) {
                QueryBuilder<Subscription> queryBuilder = queryBuilder();
                // eq(null) just reserves parameter 0; each call supplies the actual match id.
                queryBuilder.where(Properties.IdMatch.eq(null));
                match_SubscriptionListQuery = queryBuilder.build();
            }
        }
        // Each thread works on its own instance, so setting the parameter here cannot change a
        // query another thread is running.
        Query<Subscription> query = match_SubscriptionListQuery.forCurrentThread();
        query.setParameter(0, idMatch);
        // Returns all subscriptions whose ID_MATCH equals the given id, or an empty list if none
        // match.
        return query.list();
    }

}
