/*
 * Persists LineUp entities in the LINE_UP table through greenDAO's AbstractDao. bindValues writes
 * the eleven fields into a statement, readKey and the readEntity pair build or refresh entities
 * from cursor rows, and updateKeyAfterInsert stores the generated row id. The DAO also resolves a
 * match's list of lineups with a query on ID_MATCH. That query is built once, cached in
 * match_LineUpListQuery and shared between threads through per-thread copies. Property ordinals,
 * table column order, bind indexes and cursor offsets all follow the same sequence.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.LineUp;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/** 
 * DAO for table "LINE_UP".
*/
public class LineUpDao extends AbstractDao<LineUp, Long> {

    /**
     * Must equal the table literal used in createTable and dropTable.
     */
    public static final String TABLENAME = "LINE_UP";

    /**
     * Properties of entity LineUp.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Foreign id of the owning match; _queryMatch_LineUpList filters on this column.
         */
        public final static Property IdMatch = new Property(1, Long.class, "idMatch", false, "ID_MATCH");
        public final static Property IdTeam = new Property(2, Long.class, "idTeam", false, "ID_TEAM");
        /**
         * Text columns from here to ordinal 10 are bound with bindString and read with getString,
         * with NULL kept as null.
         */
        public final static Property Goalkeeper = new Property(3, String.class, "goalkeeper", false, "GOALKEEPER");
        public final static Property Defenders = new Property(4, String.class, "defenders", false, "DEFENDERS");
        public final static Property Midfielder = new Property(5, String.class, "midfielder", false, "MIDFIELDER");
        public final static Property Midfielder2 = new Property(6, String.class, "midfielder2", false, "MIDFIELDER2");
        public final static Property Striker = new Property(7, String.class, "striker", false, "STRIKER");
        public final static Property Reserve = new Property(8, String.class, "reserve", false, "RESERVE");
        public final static Property Coach = new Property(9, String.class, "coach", false, "COACH");
        public final static Property Formation = new Property(10, String.class, "formation", false, "FORMATION");
    }

    /**
     * Lazily built query shared by all callers; it is created under the DAO's monitor, and each
     * call works on a thread-local copy rather than on this instance.
     */
    private Query<LineUp> match_LineUpListQuery;

    public LineUpDao(DaoConfig config) {
        super(config);
    }

    public LineUpDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the cursor offsets 0 to 10 that the readEntity methods rely on.
        db.execSQL("CREATE TABLE " + constraint + "'LINE_UP' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_MATCH' INTEGER," + // 1: idMatch
                "'ID_TEAM' INTEGER," + // 2: idTeam
                "'GOALKEEPER' TEXT," + // 3: goalkeeper
                "'DEFENDERS' TEXT," + // 4: defenders
                "'MIDFIELDER' TEXT," + // 5: midfielder
                "'MIDFIELDER2' TEXT," + // 6: midfielder2
                "'STRIKER' TEXT," + // 7: striker
                "'RESERVE' TEXT," + // 8: reserve
                "'COACH' TEXT," + // 9: coach
                "'FORMATION' TEXT);"); // 10: formation
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LINE_UP'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LineUp entity) {
        // Null fields are not bound below, so clearing first leaves them NULL instead of keeping
        // values from an earlier entity on a reused statement.
        stmt.clearBindings();

        // Leaving slot 1 NULL for a new entity lets SQLite pick the row id, since _id is INTEGER
        // PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A lineup with no match id is stored with NULL in ID_MATCH, and _queryMatch_LineUpList
        // then never returns it, because NULL never equals a bound parameter.
        Long idMatch = entity.getIdMatch();
        if (idMatch != null) {
            stmt.bindLong(2, idMatch);
        }

        Long idTeam = entity.getIdTeam();
        if (idTeam != null) {
            stmt.bindLong(3, idTeam);
        }

        String goalkeeper = entity.getGoalkeeper();
        if (goalkeeper != null) {
            stmt.bindString(4, goalkeeper);
        }

        String defenders = entity.getDefenders();
        if (defenders != null) {
            stmt.bindString(5, defenders);
        }

        String midfielder = entity.getMidfielder();
        if (midfielder != null) {
            stmt.bindString(6, midfielder);
        }

        String midfielder2 = entity.getMidfielder2();
        if (midfielder2 != null) {
            stmt.bindString(7, midfielder2);
        }

        String striker = entity.getStriker();
        if (striker != null) {
            stmt.bindString(8, striker);
        }

        String reserve = entity.getReserve();
        if (reserve != null) {
            stmt.bindString(9, reserve);
        }

        String coach = entity.getCoach();
        if (coach != null) {
            stmt.bindString(10, coach);
        }

        String formation = entity.getFormation();
        if (formation != null) {
            stmt.bindString(11, formation);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, the first of this entity's columns in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public LineUp readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, so SQL NULL becomes a null field
        // instead of an implementation-defined default.
        LineUp entity = new LineUp( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idMatch
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // idTeam
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // goalkeeper
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // defenders
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // midfielder
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // midfielder2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // striker
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // reserve
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // coach
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // formation
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LineUp entity, int offset) {
        // Same mapping as the constructing readEntity, applied to an existing instance; keep both
        // in step when columns change.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMatch(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdTeam(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setGoalkeeper(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDefenders(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMidfielder(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMidfielder2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStriker(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReserve(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCoach(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFormation(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(LineUp entity, long rowId) {
        // Writes the new row id back so the entity can later be found by key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(LineUp entity) {
        // Null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class update LineUp rows in place by key.
        return true;
    }

    /** Internal query to resolve the "lineUpList" to-many relationship of Match. */
    public List<LineUp> _queryMatch_LineUpList(Long idMatch) {
        // Synchronizing on the DAO means concurrent first calls build the shared query only once.
        synchronized (this) {
            if (match_LineUpListQuery == null) {
                QueryBuilder<LineUp> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which every call overwrites with
                // setParameter before running the query.
                queryBuilder.where(Properties.IdMatch.eq(null));
                match_LineUpListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy bound to the calling thread, so setting the parameter
        // here cannot disturb a concurrent call with another idMatch.
        Query<LineUp> query = match_LineUpListQuery.forCurrentThread();
        // A null idMatch compares as SQL NULL, so the result is an empty list.
        query.setParameter(0, idMatch);
        return query.list();
    }

}
