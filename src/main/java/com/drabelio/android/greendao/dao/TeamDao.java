/*
 * Maps Team objects to the TEAM SQLite table for greenDAO's AbstractDao, which calls these
 * overrides when it inserts, loads or refreshes teams. bindValues writes the twelve fields into a
 * prepared statement and the readEntity overloads read them back, both relying on one shared
 * column order: Properties ordinal n is bind index n+1 and cursor column offset+n. Strings map to
 * TEXT; Integer, Long and java.util.Date fields all map to INTEGER, with dates held as epoch
 * milliseconds. A null field is stored as NULL and read back as null.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Team;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "TEAM".
*/
public class TeamDao extends AbstractDao<Team, Long> {

    public static final String TABLENAME = "TEAM";

    /**
     * Properties of entity Team.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NameTiny = new Property(2, String.class, "nameTiny", false, "NAME_TINY");
        public final static Property NameShort = new Property(3, String.class, "nameShort", false, "NAME_SHORT");
        public final static Property UrlImage = new Property(4, String.class, "urlImage", false, "URL_IMAGE");
        public final static Property IsNationalTeam = new Property(5, Integer.class, "isNationalTeam", false, "IS_NATIONAL_TEAM");
        /**
         * Properties 6 to 8 are java.util.Date in the entity but sit in INTEGER columns, holding
         * the millisecond counts bindValues writes.
         */
        public final static Property Csys_birth = new Property(6, java.util.Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(7, java.util.Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(8, java.util.Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(9, Long.class, "csys_revision", false, "CSYS_REVISION");
        public final static Property Csys_syncronized = new Property(10, Long.class, "csys_syncronized", false, "CSYS_SYNCRONIZED");
        public final static Property IdMode = new Property(11, Long.class, "idMode", false, "ID_MODE");
    }

    public TeamDao(DaoConfig config) {
        super(config);
    }

    public TeamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only column types are declared, with no NOT NULL or DEFAULT clauses, so every column
        // besides _id accepts NULL, matching the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "'TEAM' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'NAME_TINY' TEXT," + // 2: nameTiny
                "'NAME_SHORT' TEXT," + // 3: nameShort
                "'URL_IMAGE' TEXT," + // 4: urlImage
                "'IS_NATIONAL_TEAM' INTEGER," + // 5: isNationalTeam
                "'CSYS_BIRTH' INTEGER," + // 6: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 7: csys_modified
                "'CSYS_DELETED' INTEGER," + // 8: csys_deleted
                "'CSYS_REVISION' INTEGER," + // 9: csys_revision
                "'CSYS_SYNCRONIZED' INTEGER," + // 10: csys_syncronized
                "'ID_MODE' INTEGER);"); // 11: idMode
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TEAM'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Team entity) {
        // Clearing first makes each parameter skipped for a null field bind as NULL instead of a
        // value left from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 NULL; because _id is an INTEGER PRIMARY KEY, SQLite then
        // picks a new rowid, which updateKeyAfterInsert copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String nameTiny = entity.getNameTiny();
        if (nameTiny != null) {
            stmt.bindString(3, nameTiny);
        }

        String nameShort = entity.getNameShort();
        if (nameShort != null) {
            stmt.bindString(4, nameShort);
        }

        String urlImage = entity.getUrlImage();
        if (urlImage != null) {
            stmt.bindString(5, urlImage);
        }

        Integer isNationalTeam = entity.getIsNationalTeam();
        if (isNationalTeam != null) {
            // The Integer is widened to long for binding; the column is INTEGER either way, and
            // readEntity narrows it back with getInt.
            stmt.bindLong(6, isNationalTeam);
        }

        java.util.Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            // Dates are stored as getTime() milliseconds: a Date whose getTime() is 1000 binds
            // 1000, and readEntity rebuilds it with new Date(1000).
            stmt.bindLong(7, csys_birth.getTime());
        }

        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(8, csys_modified.getTime());
        }

        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(9, csys_deleted.getTime());
        }

        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(10, csys_revision);
        }

        Long csys_syncronized = entity.getCsys_syncronized();
        if (csys_syncronized != null) {
            stmt.bindLong(11, csys_syncronized);
        }

        Long idMode = entity.getIdMode();
        if (idMode != null) {
            stmt.bindLong(12, idMode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Team readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, which lets a row carry
        // other columns first; with offset 2, name is read from column 3 and idMode from column
        // 13.
        Team entity = new Team( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameTiny
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nameShort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // urlImage
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isNationalTeam
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // csys_birth
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // csys_modified
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // csys_deleted
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // csys_revision
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // csys_syncronized
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // idMode
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Team entity, int offset) {
        // Overwrites all twelve fields of an existing object, so a NULL column clears a value the
        // object held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNameTiny(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameShort(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrlImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsNationalTeam(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCsys_birth(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCsys_modified(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setCsys_deleted(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setCsys_revision(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCsys_syncronized(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setIdMode(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Team entity, long rowId) {
        // Called after an insert with the rowid SQLite reports; storing it in the entity lets
        // later getKey calls return the id of the row just written.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Team entity) {
        // A null entity gives a null key rather than a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO write cursor values into Team objects it already holds,
        // through the three-argument readEntity.
        return true;
    }

}
