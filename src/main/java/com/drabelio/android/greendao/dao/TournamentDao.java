/*
 * Maps Tournament objects to the TOURNAMENT SQLite table for greenDAO's AbstractDao, which calls
 * these overrides to insert, load and refresh tournaments. bindValues and the readEntity overloads
 * share one column order across ten columns: Properties ordinal n is bind index n+1 and cursor
 * column offset+n. Strings map to TEXT, while the Long id, the two java.util.Date fields and the
 * five Integer fields map to INTEGER, with dates kept as epoch milliseconds. A null field is
 * stored as NULL and comes back as null.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Tournament;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TOURNAMENT".
*/
public class TournamentDao extends AbstractDao<Tournament, Long> {

    public static final String TABLENAME = "TOURNAMENT";

    /**
     * Properties of entity Tournament.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImageName = new Property(2, String.class, "imageName", false, "IMAGE_NAME");
        /**
         * DateStart and DateEnd are Date in the entity but INTEGER in the table, holding the
         * millisecond values bindValues writes.
         */
        public final static Property DateStart = new Property(3, java.util.Date.class, "dateStart", false, "DATE_START");
        public final static Property DateEnd = new Property(4, java.util.Date.class, "dateEnd", false, "DATE_END");
        public final static Property OrderBy = new Property(5, Integer.class, "orderBy", false, "ORDER_BY");
        public final static Property IsLeague = new Property(6, Integer.class, "isLeague", false, "IS_LEAGUE");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property YearTournament = new Property(8, Integer.class, "yearTournament", false, "YEAR_TOURNAMENT");
        public final static Property VisibleApp = new Property(9, Integer.class, "visibleApp", false, "VISIBLE_APP");
    }

    public TournamentDao(DaoConfig config) {
        super(config);
    }

    public TournamentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only types are declared, with no NOT NULL, DEFAULT or CHECK clause, so any column
        // besides _id accepts NULL and the table enforces no order between DATE_START and
        // DATE_END.
        db.execSQL("CREATE TABLE " + constraint + "'TOURNAMENT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'IMAGE_NAME' TEXT," + // 2: imageName
                "'DATE_START' INTEGER," + // 3: dateStart
                "'DATE_END' INTEGER," + // 4: dateEnd
                "'ORDER_BY' INTEGER," + // 5: orderBy
                "'IS_LEAGUE' INTEGER," + // 6: isLeague
                "'STATUS' INTEGER," + // 7: status
                "'YEAR_TOURNAMENT' INTEGER," + // 8: yearTournament
                "'VISIBLE_APP' INTEGER);"); // 9: visibleApp
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TOURNAMENT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Tournament entity) {
        // Clearing first makes each parameter skipped for a null field bind as NULL instead of a
        // value left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh rowid to the INTEGER
        // PRIMARY KEY on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(3, imageName);
        }

        java.util.Date dateStart = entity.getDateStart();
        if (dateStart != null) {
            // getTime() gives milliseconds since the epoch; a dateStart whose getTime() is
            // 86400000 is stored as 86400000 and read back as new Date(86400000).
            stmt.bindLong(4, dateStart.getTime());
        }

        java.util.Date dateEnd = entity.getDateEnd();
        if (dateEnd != null) {
            stmt.bindLong(5, dateEnd.getTime());
        }

        Integer orderBy = entity.getOrderBy();
        if (orderBy != null) {
            // Integer fields are widened to long for binding and narrowed back with getInt in
            // readEntity.
            stmt.bindLong(6, orderBy);
        }

        Integer isLeague = entity.getIsLeague();
        if (isLeague != null) {
            stmt.bindLong(7, isLeague);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }

        Integer yearTournament = entity.getYearTournament();
        if (yearTournament != null) {
            stmt.bindLong(9, yearTournament);
        }

        Integer visibleApp = entity.getVisibleApp();
        if (visibleApp != null) {
            stmt.bindLong(10, visibleApp);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Tournament readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, dateStart
        // comes from column 3 and visibleApp from column 9.
        Tournament entity = new Tournament( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageName
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // dateStart
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // dateEnd
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // orderBy
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // isLeague
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // yearTournament
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // visibleApp
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Tournament entity, int offset) {
        // Overwrites all ten fields of an existing object, so a NULL column clears whatever value
        // it held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateStart(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setDateEnd(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setOrderBy(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIsLeague(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setYearTournament(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setVisibleApp(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Tournament entity, long rowId) {
        // Stores the rowid SQLite assigned, so later getKey calls return the id of the row just
        // inserted.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Tournament entity) {
        // A null entity yields a null key instead of throwing.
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

}
