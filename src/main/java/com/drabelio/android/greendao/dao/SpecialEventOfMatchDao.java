/*
 * Maps SpecialEventOfMatch objects to a table holding an _id key and an ID_MATCH column, and lists
 * all such rows for a given match id. That lookup uses one query object, built on the first call
 * and stored in a field shared by all threads. Each call takes a copy for the current thread and
 * sets its single parameter before running it.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.SpecialEventOfMatch;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "SPECIAL_EVENT_OF_MATCH".
*/
public class SpecialEventOfMatchDao extends AbstractDao<SpecialEventOfMatch, Long> {

    public static final String TABLENAME = "SPECIAL_EVENT_OF_MATCH";

    /**
     * Properties of entity SpecialEventOfMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * ID_MATCH is the column the by-match lookup filters on; it is bound at index 2 and read
         * at offset + 1.
         */
        public final static Property IdMatch = new Property(1, Long.class, "idMatch", false, "ID_MATCH");
    }

    /**
     * Built on first use inside _queryMatch_SpecialEventOfMatchList; reads and writes of it happen
     * under the DAO's own lock.
     */
    private Query<SpecialEventOfMatch> match_SpecialEventOfMatchListQuery;

    public SpecialEventOfMatchDao(DaoConfig config) {
        super(config);
    }

    public SpecialEventOfMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order (_id, then ID_MATCH) matches the Property ordinals and the cursor offsets
        // used below.
        db.execSQL("CREATE TABLE " + constraint + "'SPECIAL_EVENT_OF_MATCH' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_MATCH' INTEGER);"); // 1: idMatch
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SPECIAL_EVENT_OF_MATCH'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SpecialEventOfMatch entity) {
        // Clearing first ensures a null field is stored as NULL instead of keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idMatch = entity.getIdMatch();
        // An event without a match id is written with ID_MATCH left NULL.
        if (idMatch != null) {
            stmt.bindLong(2, idMatch);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SpecialEventOfMatch readEntity(Cursor cursor, int offset) {
        // A NULL ID_MATCH comes back as null rather than 0, so such an event is distinguishable
        // from one with match id 0.
        SpecialEventOfMatch entity = new SpecialEventOfMatch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // idMatch
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SpecialEventOfMatch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMatch(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SpecialEventOfMatch entity, long rowId) {
        // rowId equals the new _id, since _id is an INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SpecialEventOfMatch entity) {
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

    /** Internal query to resolve the "specialEventOfMatchList" to-many relationship of Match. */
    public List<SpecialEventOfMatch> _queryMatch_SpecialEventOfMatchList(Long idMatch) {
        // The lock stops two threads from both building the query at once; once the block exits
        // the field is always set.
        synchronized (this) {
            if (match_SpecialEventOfMatchListQuery == null) {
                QueryBuilder<SpecialEventOfMatch> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 in the WHERE clause; the real id is
                // filled in on each call.
                queryBuilder.where(Properties.IdMatch.eq(null));
                match_SpecialEventOfMatchListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance tied to the calling thread, so setting its
        // parameter does not touch the copy another thread is running.
        Query<SpecialEventOfMatch> query = match_SpecialEventOfMatchListQuery.forCurrentThread();
        query.setParameter(0, idMatch);
        // Runs the query with the given id and returns every matching row; with no matches the
        // result is an empty list.
        return query.list();
    }

}
