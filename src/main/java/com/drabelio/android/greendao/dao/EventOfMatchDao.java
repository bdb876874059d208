/*
 * Maps EventOfMatch objects to rows of the EVENT_OF_MATCH SQLite table through greenDAO's
 * AbstractDao, with a Long key kept in the _id column. Each field has one column position, and
 * that position is shared by the Properties ordinals, the column order in createTable, the 1-based
 * bind indexes in bindValues and the 0-based cursor offsets in both readEntity methods. Adding or
 * moving a column therefore means changing all four places together. Null fields are left unbound
 * on write and come back as null on read, and dates are stored as epoch milliseconds. attachEntity
 * hands attached entities the DaoSession given to the constructor, and three lazily built queries
 * list the rows whose ID_MATCH, ID_EVENT or ID_TEAM equals a given id.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.EventOfMatch;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "EVENT_OF_MATCH".
*/
public class EventOfMatchDao extends AbstractDao<EventOfMatch, Long> {

    /**
     * The table name is also written out literally inside createTable, dropTable and their SQL
     * strings, so renaming the table means editing those strings as well as this constant.
     */
    public static final String TABLENAME = "EVENT_OF_MATCH";

    /**
     * Properties of entity EventOfMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset used in readEntity and is one less than the
         * bind index used in bindValues. Only Id is flagged as the primary key, and it maps to the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MinuteOfMatch = new Property(1, Integer.class, "minuteOfMatch", false, "MINUTE_OF_MATCH");
        public final static Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        /**
         * Date properties are declared as INTEGER columns in createTable, and their values travel
         * as milliseconds since the epoch through getTime() and new Date(long).
         */
        public final static Property DateIn = new Property(3, java.util.Date.class, "dateIn", false, "DATE_IN");
        public final static Property LocalScore = new Property(4, Long.class, "localScore", false, "LOCAL_SCORE");
        public final static Property VisitorScore = new Property(5, Long.class, "visitorScore", false, "VISITOR_SCORE");
        public final static Property IdPeriod = new Property(6, Long.class, "idPeriod", false, "ID_PERIOD");
        public final static Property ActorTransmitterName = new Property(7, String.class, "actorTransmitterName", false, "ACTOR_TRANSMITTER_NAME");
        public final static Property ActorInTransmitterName = new Property(8, String.class, "actorInTransmitterName", false, "ACTOR_IN_TRANSMITTER_NAME");
        public final static Property ActorReceptorName = new Property(9, String.class, "actorReceptorName", false, "ACTOR_RECEPTOR_NAME");
        public final static Property EventOwner = new Property(10, Long.class, "eventOwner", false, "EVENT_OWNER");
        public final static Property Comments = new Property(11, String.class, "comments", false, "COMMENTS");
        public final static Property UrlGoalFilm = new Property(12, String.class, "urlGoalFilm", false, "URL_GOAL_FILM");
        /**
         * These flag-like columns are typed Long rather than Boolean, so any integer is stored and
         * read back unchanged; nothing here limits them to 0 and 1.
         */
        public final static Property IsOwnGoal = new Property(13, Long.class, "isOwnGoal", false, "IS_OWN_GOAL");
        public final static Property IsPenaltyGoal = new Property(14, Long.class, "isPenaltyGoal", false, "IS_PENALTY_GOAL");
        public final static Property IsPenaltyMissedAtStick = new Property(15, Long.class, "isPenaltyMissedAtStick", false, "IS_PENALTY_MISSED_AT_STICK");
        public final static Property IsPenaltyMissedOut = new Property(16, Long.class, "isPenaltyMissedOut", false, "IS_PENALTY_MISSED_OUT");
        public final static Property IsPenaltyMissedStopped = new Property(17, Long.class, "isPenaltyMissedStopped", false, "IS_PENALTY_MISSED_STOPPED");
        public final static Property Csys_birth = new Property(18, java.util.Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(19, java.util.Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(20, java.util.Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(21, Long.class, "csys_revision", false, "CSYS_REVISION");
        public final static Property Csys_syncronized = new Property(22, Long.class, "csys_syncronized", false, "CSYS_SYNCRONIZED");
        public final static Property IdMatch = new Property(23, Long.class, "idMatch", false, "ID_MATCH");
        public final static Property IdEvent = new Property(24, Long.class, "idEvent", false, "ID_EVENT");
        public final static Property IdTeam = new Property(25, Long.class, "idTeam", false, "ID_TEAM");
    };

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then passes that null
     * on to each entity.
     */
    private DaoSession daoSession;

    /**
     * Each query is built once on first use by its _query method and reused afterwards; it is
     * guarded by the lock on this DAO instance.
     */
    private Query<EventOfMatch> match_EventOfMatchListQuery;
    private Query<EventOfMatch> event_EventOfMatchListQuery;
    private Query<EventOfMatch> team_EventOfMatchListQuery;

    /**
     * Builds the DAO without a session, so daoSession remains null.
     */
    public EventOfMatchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class and also keeps it here so attachEntity can hand it to
     * entities.
     */
    public EventOfMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the concatenated SQL well formed; with false the CREATE fails
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must stay in step with the Properties ordinals. Because _id is declared
        // INTEGER PRIMARY KEY, SQLite treats it as the rowid, so an insert that leaves it NULL
        // gets a generated value.
        db.execSQL("CREATE TABLE " + constraint + "'EVENT_OF_MATCH' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MINUTE_OF_MATCH' INTEGER," + // 1: minuteOfMatch
                "'STATUS' INTEGER," + // 2: status
                "'DATE_IN' INTEGER," + // 3: dateIn
                "'LOCAL_SCORE' INTEGER," + // 4: localScore
                "'VISITOR_SCORE' INTEGER," + // 5: visitorScore
                "'ID_PERIOD' INTEGER," + // 6: idPeriod
                "'ACTOR_TRANSMITTER_NAME' TEXT," + // 7: actorTransmitterName
                "'ACTOR_IN_TRANSMITTER_NAME' TEXT," + // 8: actorInTransmitterName
                "'ACTOR_RECEPTOR_NAME' TEXT," + // 9: actorReceptorName
                "'EVENT_OWNER' INTEGER," + // 10: eventOwner
                "'COMMENTS' TEXT," + // 11: comments
                "'URL_GOAL_FILM' TEXT," + // 12: urlGoalFilm
                "'IS_OWN_GOAL' INTEGER," + // 13: isOwnGoal
                "'IS_PENALTY_GOAL' INTEGER," + // 14: isPenaltyGoal
                "'IS_PENALTY_MISSED_AT_STICK' INTEGER," + // 15: isPenaltyMissedAtStick
                "'IS_PENALTY_MISSED_OUT' INTEGER," + // 16: isPenaltyMissedOut
                "'IS_PENALTY_MISSED_STOPPED' INTEGER," + // 17: isPenaltyMissedStopped
                "'CSYS_BIRTH' INTEGER," + // 18: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 19: csys_modified
                "'CSYS_DELETED' INTEGER," + // 20: csys_deleted
                "'CSYS_REVISION' INTEGER," + // 21: csys_revision
                "'CSYS_SYNCRONIZED' INTEGER," + // 22: csys_syncronized
                "'ID_MATCH' INTEGER," + // 23: idMatch
                "'ID_EVENT' INTEGER," + // 24: idEvent
                "'ID_TEAM' INTEGER);"); // 25: idTeam
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists true produces DROP TABLE IF EXISTS 'EVENT_OF_MATCH'. With false,
        // SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EVENT_OF_MATCH'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, EventOfMatch entity) {
        // Clearing first makes every parameter skipped below bind as NULL. Without it, a value
        // bound for an earlier entity on the same statement would be written again.
        stmt.clearBindings();
 
        // When the id is null, parameter 1 stays NULL, so SQLite assigns the rowid and
        // updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The Integer is unboxed and widened to long, because SQLiteStatement only offers bindLong
        // for integer values.
        Integer minuteOfMatch = entity.getMinuteOfMatch();
        if (minuteOfMatch != null) {
            stmt.bindLong(2, minuteOfMatch);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }
 
        // Dates are bound as epoch milliseconds; a Date one second after the epoch binds the value
        // 1000.
        java.util.Date dateIn = entity.getDateIn();
        if (dateIn != null) {
            stmt.bindLong(4, dateIn.getTime());
        }
 
        Long localScore = entity.getLocalScore();
        if (localScore != null) {
            stmt.bindLong(5, localScore);
        }
 
        Long visitorScore = entity.getVisitorScore();
        if (visitorScore != null) {
            stmt.bindLong(6, visitorScore);
        }
 
        Long idPeriod = entity.getIdPeriod();
        if (idPeriod != null) {
            stmt.bindLong(7, idPeriod);
        }
 
        // Strings use bindString, and a null string is left unbound, so it is stored as NULL and
        // not as an empty string.
        String actorTransmitterName = entity.getActorTransmitterName();
        if (actorTransmitterName != null) {
            stmt.bindString(8, actorTransmitterName);
        }
 
        String actorInTransmitterName = entity.getActorInTransmitterName();
        if (actorInTransmitterName != null) {
            stmt.bindString(9, actorInTransmitterName);
        }
 
        String actorReceptorName = entity.getActorReceptorName();
        if (actorReceptorName != null) {
            stmt.bindString(10, actorReceptorName);
        }
 
        Long eventOwner = entity.getEventOwner();
        if (eventOwner != null) {
            stmt.bindLong(11, eventOwner);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(12, comments);
        }
 
        String urlGoalFilm = entity.getUrlGoalFilm();
        if (urlGoalFilm != null) {
            stmt.bindString(13, urlGoalFilm);
        }
 
        Long isOwnGoal = entity.getIsOwnGoal();
        if (isOwnGoal != null) {
            stmt.bindLong(14, isOwnGoal);
        }
 
        Long isPenaltyGoal = entity.getIsPenaltyGoal();
        if (isPenaltyGoal != null) {
            stmt.bindLong(15, isPenaltyGoal);
        }
 
        Long isPenaltyMissedAtStick = entity.getIsPenaltyMissedAtStick();
        if (isPenaltyMissedAtStick != null) {
            stmt.bindLong(16, isPenaltyMissedAtStick);
        }
 
        Long isPenaltyMissedOut = entity.getIsPenaltyMissedOut();
        if (isPenaltyMissedOut != null) {
            stmt.bindLong(17, isPenaltyMissedOut);
        }
 
        Long isPenaltyMissedStopped = entity.getIsPenaltyMissedStopped();
        if (isPenaltyMissedStopped != null) {
            stmt.bindLong(18, isPenaltyMissedStopped);
        }
 
        java.util.Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            stmt.bindLong(19, csys_birth.getTime());
        }
 
        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(20, csys_modified.getTime());
        }
 
        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(21, csys_deleted.getTime());
        }
 
        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(22, csys_revision);
        }
 
        Long csys_syncronized = entity.getCsys_syncronized();
        if (csys_syncronized != null) {
            stmt.bindLong(23, csys_syncronized);
        }
 
        Long idMatch = entity.getIdMatch();
        if (idMatch != null) {
            stmt.bindLong(24, idMatch);
        }
 
        Long idEvent = entity.getIdEvent();
        if (idEvent != null) {
            stmt.bindLong(25, idEvent);
        }
 
        // This is the last column: ordinal 25 in Properties plus one gives bind index 26.
        Long idTeam = entity.getIdTeam();
        if (idTeam != null) {
            stmt.bindLong(26, idTeam);
        }
    }

    @Override
    protected void attachEntity(EventOfMatch entity) {
        // The base class registers the entity first; the session is set afterwards, even when it
        // is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset. A NULL there yields a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public EventOfMatch readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider cursor, and column
        // offset+n holds the Property with ordinal n. For example, with offset 3 the idTeam value
        // is read from column 28. Every column is checked with isNull first, so SQL NULL becomes a
        // null field instead of 0 or an empty value.
        EventOfMatch entity = new EventOfMatch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // minuteOfMatch
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // dateIn
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // localScore
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // visitorScore
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // idPeriod
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // actorTransmitterName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // actorInTransmitterName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // actorReceptorName
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // eventOwner
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // comments
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // urlGoalFilm
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // isOwnGoal
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // isPenaltyGoal
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // isPenaltyMissedAtStick
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // isPenaltyMissedOut
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // isPenaltyMissedStopped
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // csys_birth
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // csys_modified
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)), // csys_deleted
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // csys_revision
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // csys_syncronized
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // idMatch
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // idEvent
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25) // idTeam
        );
        // A new instance is returned on each call; the caller decides whether to attach or cache
        // it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EventOfMatch entity, int offset) {
        // Refreshes an existing instance in place using the same offset rule as the constructor
        // form. Every field is overwritten, and a NULL column clears the matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMinuteOfMatch(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // Rebuilds the Date from the stored milliseconds, mirroring the getTime() call in
        // bindValues.
        entity.setDateIn(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setLocalScore(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setVisitorScore(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIdPeriod(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setActorTransmitterName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setActorInTransmitterName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setActorReceptorName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEventOwner(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setComments(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUrlGoalFilm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsOwnGoal(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIsPenaltyGoal(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setIsPenaltyMissedAtStick(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setIsPenaltyMissedOut(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setIsPenaltyMissedStopped(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setCsys_birth(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setCsys_modified(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setCsys_deleted(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
        entity.setCsys_revision(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setCsys_syncronized(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setIdMatch(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setIdEvent(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setIdTeam(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EventOfMatch entity, long rowId) {
        // rowId is the value SQLite produced for the insert. Writing it into the entity gives a
        // previously keyless entity its key, so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(EventOfMatch entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet and
        // so has no id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class that rows of this type may be updated, not only
        // inserted and deleted.
        return true;
    }
    
    /** Internal query to resolve the "eventOfMatchList" to-many relationship of Match. */
    public List<EventOfMatch> _queryMatch_EventOfMatchList(Long idMatch) {
        // Locking the DAO stops two threads from both building the cached query at once. The
        // eq(null) builds a condition with a single parameter that each call fills in through
        // setParameter.
        synchronized (this) {
            if (match_EventOfMatchListQuery == null) {
                QueryBuilder<EventOfMatch> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdMatch.eq(null));
                match_EventOfMatchListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a query instance belonging to the calling thread, so setting its
        // parameter does not disturb other threads using the shared query.
        Query<EventOfMatch> query = match_EventOfMatchListQuery.forCurrentThread();
        // Parameter index 0 is the only placeholder, namely the ID_MATCH condition added above.
        query.setParameter(0, idMatch);
        // No ordering is set on the builder, so the rows come back in whatever order SQLite
        // returns them.
        return query.list();
    }

    /** Internal query to resolve the "eventOfMatchList" to-many relationship of Event. */
    public List<EventOfMatch> _queryEvent_EventOfMatchList(Long idEvent) {
        // Same lazy, locked build as the match query, but the single condition is on ID_EVENT.
        synchronized (this) {
            if (event_EventOfMatchListQuery == null) {
                QueryBuilder<EventOfMatch> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdEvent.eq(null));
                event_EventOfMatchListQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps the setParameter call below separate from other threads.
        Query<EventOfMatch> query = event_EventOfMatchListQuery.forCurrentThread();
        // Fills the ID_EVENT placeholder at index 0 with the id passed in.
        query.setParameter(0, idEvent);
        return query.list();
    }

    /** Internal query to resolve the "eventOfMatchList" to-many relationship of Team. */
    public List<EventOfMatch> _queryTeam_EventOfMatchList(Long idTeam) {
        // Same lazy, locked build again, here filtering on ID_TEAM.
        synchronized (this) {
            if (team_EventOfMatchListQuery == null) {
                QueryBuilder<EventOfMatch> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdTeam.eq(null));
                team_EventOfMatchListQuery = queryBuilder.build();
            }
        }
        // A per-thread copy keeps the parameter value from being shared across threads.
        Query<EventOfMatch> query = team_EventOfMatchListQuery.forCurrentThread();
        // Fills the ID_TEAM placeholder at index 0 for this call only.
        query.setParameter(0, idTeam);
        // Returns every matching row with no ordering applied.
        return query.list();
    }

}
