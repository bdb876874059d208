/*
 * Maps TVMatch rows, each pairing an ID_MATCH value with an ID_TVS value under its own _id, to the
 * TVMATCH SQLite table for greenDAO's AbstractDao. Schema creation, statement binding and cursor
 * reading share one column order across the Properties ordinals, the CREATE statement, the bind
 * indexes and the cursor offsets. _queryMatch_TVMatchList adds a lookup of all rows with a given
 * ID_MATCH, building its query once and caching it in match_TVMatchListQuery for later calls from
 * any thread.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.TVMatch;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "TVMATCH".
*/
public class TVMatchDao extends AbstractDao<TVMatch, Long> {

    public static final String TABLENAME = "TVMATCH";

    /**
     * Properties of entity TVMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IdMatch = new Property(1, Long.class, "idMatch", false, "ID_MATCH");
        public final static Property IdTVs = new Property(2, Long.class, "idTVs", false, "ID_TVS");
    }

    /**
     * Null until the first _queryMatch_TVMatchList call; from then on it holds the built query,
     * which later calls only read.
     */
    private Query<TVMatch> match_TVMatchListQuery;

    public TVMatchDao(DaoConfig config) {
        super(config);
    }

    public TVMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TVMATCH' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_MATCH' INTEGER," + // 1: idMatch
                "'ID_TVS' INTEGER);"); // 2: idTVs
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TVMATCH'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TVMatch entity) {
        // Clearing first makes each parameter skipped for a null field bind as NULL instead of a
        // value left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idMatch = entity.getIdMatch();
        if (idMatch != null) {
            stmt.bindLong(2, idMatch);
        }

        Long idTVs = entity.getIdTVs();
        if (idTVs != null) {
            stmt.bindLong(3, idTVs);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TVMatch readEntity(Cursor cursor, int offset) {
        TVMatch entity = new TVMatch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idMatch
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // idTVs
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TVMatch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMatch(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdTVs(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TVMatch entity, long rowId) {
        // The rowid SQLite assigned becomes the entity's id; for example, inserting with a null id
        // that lands as row 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TVMatch entity) {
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

    /** Internal query to resolve the "tVMatchList" to-many relationship of Match. */
    public List<TVMatch> _queryMatch_TVMatchList(Long idMatch) {
        synchronized (this) {
            if (match_TVMatchListQuery == null) {
                QueryBuilder<TVMatch> queryBuilder = queryBuilder();
                // The condition is built with a null value; each call replaces parameter 0 with
                // the requested idMatch before running, so one built query serves every match id.
                queryBuilder.where(Properties.IdMatch.eq(null));
                match_TVMatchListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a query instance owned by the calling thread, so setting
        // parameter 0 here cannot change a query another thread is running; building inside the
        // synchronized block keeps two threads from both creating it.
        Query<TVMatch> query = match_TVMatchListQuery.forCurrentThread();
        query.setParameter(0, idMatch);
        return query.list();
    }

}
