/*
 * Maps Device entities to and from the DEVICE table for the DAO base class. The Properties
 * ordinals, the createTable column order, the bindValues indexes and the readEntity offsets must
 * all describe the same eight columns in the same order. Four fields are text and travel through
 * bindString and getString; the rest use integer binds. Every column except _id may be NULL.
 * Unlike ClassificationDao, this DAO keeps no session field and does not override attachEntity.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Device;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE".
*/
public class DeviceDao extends AbstractDao<Device, Long> {

    /**
     * createTable and dropTable spell the table name literally, so they do not read this constant.
     */
    public static final String TABLENAME = "DEVICE";

    /**
     * Properties of entity Device.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal equals the column position: bindValues binds at ordinal plus one, and
         * readEntity reads at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppVer = new Property(1, String.class, "appVer", false, "APP_VER");
        public final static Property Model = new Property(2, String.class, "model", false, "MODEL");
        public final static Property OsVer = new Property(3, String.class, "osVer", false, "OS_VER");
        public final static Property Token = new Property(4, String.class, "token", false, "TOKEN");
        /**
         * IsHacked and Status are Integer fields stored in INTEGER columns and bound with
         * bindLong.
         */
        public final static Property IsHacked = new Property(5, Integer.class, "isHacked", false, "IS_HACKED");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        /**
         * IdPlayer is a nullable Long, and ID_PLAYER has no NOT NULL constraint, so a device can
         * be saved without a player id.
         */
        public final static Property IdPlayer = new Property(7, Long.class, "idPlayer", false, "ID_PLAYER");
    }

    public DeviceDao(DaoConfig config) {
        super(config);
    }

    public DeviceDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the base class; this DAO keeps no copy of it.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With false, execSQL throws if DEVICE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, it aliases the rowid, so a NULL id on
        // insert gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "'DEVICE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'APP_VER' TEXT," + // 1: appVer
                "'MODEL' TEXT," + // 2: model
                "'OS_VER' TEXT," + // 3: osVer
                "'TOKEN' TEXT," + // 4: token
                "'IS_HACKED' INTEGER," + // 5: isHacked
                "'STATUS' INTEGER," + // 6: status
                "'ID_PLAYER' INTEGER);"); // 7: idPlayer
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DEVICE'";
        db.execSQL(sql);
    }

    /**
     * Placeholders follow the column order; for example, token (ordinal 4) binds at index 5.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Device entity) {
        // The statement is reused, so clearing it is what turns a skipped null field into NULL
        // instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // A null string stays unbound and is stored as NULL, while an empty string is bound and
        // stored as text.
        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(2, appVer);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }

        String osVer = entity.getOsVer();
        if (osVer != null) {
            stmt.bindString(4, osVer);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(5, token);
        }

        Integer isHacked = entity.getIsHacked();
        if (isHacked != null) {
            stmt.bindLong(6, isHacked);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Long idPlayer = entity.getIdPlayer();
        if (idPlayer != null) {
            stmt.bindLong(8, idPlayer);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than reading a number from it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Device readEntity(Cursor cursor, int offset) {
        // offset shifts every column, so with offset 3 the token (ordinal 4) is read from cursor
        // column 7.
        Device entity = new Device( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appVer
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // model
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // osVer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // token
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // isHacked
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // idPlayer
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Device entity, int offset) {
        // Overwrites every field of the given instance, id included, using the same offsets as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppVer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOsVer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setToken(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsHacked(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIdPlayer(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Device entity, long rowId) {
        // Stores the SQLite rowId as the id so later updates and deletes target the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Device entity) {
        // Returns null for a null entity or for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back through
        // updateKeyAfterInsert.
        return true;
    }

}
