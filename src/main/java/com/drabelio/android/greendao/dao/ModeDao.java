/*
 * Maps Mode entities to the three-column MODE table (key, name, device id) for greenDAO's
 * AbstractDao. bindValues fills statement slots 1 to 3, readKey and the readEntity pair read
 * cursor offsets 0 to 2 from a given start, and updateKeyAfterInsert copies SQLite's generated row
 * id into the entity. All three columns may be NULL and map to null fields.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Mode;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MODE".
*/
public class ModeDao extends AbstractDao<Mode, Long> {

    /**
     * Must match the table literal in createTable and dropTable.
     */
    public static final String TABLENAME = "MODE";

    /**
     * Properties of entity Mode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Plain INTEGER column with no foreign-key constraint in createTable, so any value, or
         * NULL, is accepted.
         */
        public final static Property IdDevice = new Property(2, Long.class, "idDevice", false, "ID_DEVICE");
    }

    public ModeDao(DaoConfig config) {
        super(config);
    }

    public ModeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MODE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'NAME' TEXT," + // 1: name
                "'ID_DEVICE' INTEGER);"); // 2: idDevice
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Mode entity) {
        // Clearing first means any null field below is written as NULL instead of a leftover
        // binding.
        stmt.clearBindings();

        // With a null id, slot 1 stays NULL and SQLite assigns the INTEGER PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long idDevice = entity.getIdDevice();
        if (idDevice != null) {
            stmt.bindLong(3, idDevice);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Mode readEntity(Cursor cursor, int offset) {
        // Every column is read only after an isNull check, so NULL stays null.
        Mode entity = new Mode( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // idDevice
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Mode entity, int offset) {
        // Same offsets as the constructing readEntity, applied to an existing instance.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdDevice(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Mode entity, long rowId) {
        // Writes the generated row id back into the entity for later key-based access.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Mode entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class update Mode rows in place by key.
        return true;
    }

}
