/*
 * Maps Fixture entities to and from rows of the SQLite table FIXTURE for greenDAO's AbstractDao.
 * The base class calls bindValues to fill its statements, readKey and the two readEntity methods
 * to turn cursor rows into objects, and updateKeyAfterInsert to copy the new row id back into the
 * entity. Column order is a shared contract: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indexes (ordinal plus one) and the cursor offsets must all agree. Date
 * fields are stored as INTEGER epoch milliseconds, and every column may hold NULL, which maps to a
 * null field.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Fixture;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "FIXTURE".
*/
public class FixtureDao extends AbstractDao<Fixture, Long> {

    /**
     * Table name used by the base class; it has to match the literal quoted in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "FIXTURE";

    /**
     * Properties of entity Fixture.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 carries the primary-key flag, and '_id' is the key column that getKey, readKey
         * and updateKeyAfterInsert all work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Date properties are persisted as INTEGER milliseconds since the epoch, as bindValues and
         * readEntity show.
         */
        public final static Property DateStart = new Property(2, java.util.Date.class, "dateStart", false, "DATE_START");
        public final static Property DateEnd = new Property(3, java.util.Date.class, "dateEnd", false, "DATE_END");
        public final static Property FixtureType = new Property(4, Integer.class, "fixtureType", false, "FIXTURE_TYPE");
        public final static Property Number = new Property(5, Integer.class, "number", false, "NUMBER");
        public final static Property IdTournament = new Property(6, Long.class, "idTournament", false, "ID_TOURNAMENT");
        public final static Property Csys_birth = new Property(7, java.util.Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(8, java.util.Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(9, java.util.Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(10, Long.class, "csys_revision", false, "CSYS_REVISION");
    }

    public FixtureDao(DaoConfig config) {
        super(config);
    }

    public FixtureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The optional clause lets callers run this against a database where the table may already
        // exist without getting an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order so that a full-row cursor lines up with the offsets
        // read in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "'FIXTURE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'DATE_START' INTEGER," + // 2: dateStart
                "'DATE_END' INTEGER," + // 3: dateEnd
                "'FIXTURE_TYPE' INTEGER," + // 4: fixtureType
                "'NUMBER' INTEGER," + // 5: number
                "'ID_TOURNAMENT' INTEGER," + // 6: idTournament
                "'CSYS_BIRTH' INTEGER," + // 7: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 8: csys_modified
                "'CSYS_DELETED' INTEGER," + // 9: csys_deleted
                "'CSYS_REVISION' INTEGER);"); // 10: csys_revision
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw an
        // SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FIXTURE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Fixture entity) {
        // Null fields are skipped below rather than bound, so clearing first leaves them NULL; on
        // a reused statement a value from an earlier entity would otherwise be written in their
        // place.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, and because _id is INTEGER PRIMARY KEY, SQLite then
        // assigns the next row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        java.util.Date dateStart = entity.getDateStart();
        if (dateStart != null) {
            // Stored as epoch milliseconds; for example, a Date one and a half seconds after the
            // epoch is written as 1500.
            stmt.bindLong(3, dateStart.getTime());
        }

        java.util.Date dateEnd = entity.getDateEnd();
        if (dateEnd != null) {
            stmt.bindLong(4, dateEnd.getTime());
        }

        Integer fixtureType = entity.getFixtureType();
        if (fixtureType != null) {
            // Integer values are widened to long for binding and read back with getInt.
            stmt.bindLong(5, fixtureType);
        }

        Integer number = entity.getNumber();
        if (number != null) {
            stmt.bindLong(6, number);
        }

        Long idTournament = entity.getIdTournament();
        if (idTournament != null) {
            stmt.bindLong(7, idTournament);
        }

        java.util.Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            stmt.bindLong(8, csys_birth.getTime());
        }

        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(9, csys_modified.getTime());
        }

        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(10, csys_deleted.getTime());
        }

        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(11, csys_revision);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code can read rows
        // where its columns do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Fixture readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because what getLong and getInt return for NULL
        // is implementation-defined, and a null field must come back as null rather than 0 or the
        // epoch date.
        Fixture entity = new Fixture( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // dateStart
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // dateEnd
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // fixtureType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // number
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // idTournament
            cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)), // csys_birth
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // csys_modified
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // csys_deleted
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // csys_revision
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Fixture entity, int offset) {
        // Refreshes an existing instance with the same column mapping as the constructing form, so
        // the two readEntity methods must be changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateStart(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setDateEnd(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setFixtureType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNumber(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setIdTournament(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCsys_birth(cursor.isNull(offset + 7) ? null : new java.util.Date(cursor.getLong(offset + 7)));
        entity.setCsys_modified(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setCsys_deleted(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setCsys_revision(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Fixture entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes find it by key;
        // rowId equals _id because _id is INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Fixture entity) {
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
        // Returning true tells the base class that Fixture instances can be updated in place by
        // key.
        return true;
    }

}
