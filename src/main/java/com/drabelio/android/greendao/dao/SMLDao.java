/*
 * Maps SML objects to a four-column SQLite table: an _id key and the nullable integer columns
 * MESSAGE, SOUND and LANGUAGE. bindValues writes an entity into a statement and the readEntity
 * pair reads one back. Both rely on the column order that createTable declares and that Properties
 * numbers 0 to 3.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.SML;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "SML".
*/
public class SMLDao extends AbstractDao<SML, Long> {

    public static final String TABLENAME = "SML";

    /**
     * Properties of entity SML.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Property ordinals are 0-based cursor positions while statement parameters are 1-based,
         * so Message at ordinal 1 is bound at index 2 and read at offset + 1.
         */
        public final static Property Message = new Property(1, Integer.class, "message", false, "MESSAGE");
        public final static Property Sound = new Property(2, Integer.class, "sound", false, "SOUND");
        public final static Property Language = new Property(3, Integer.class, "language", false, "LANGUAGE");
    }

    public SMLDao(DaoConfig config) {
        super(config);
    }

    public SMLDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, the bind indexes and the cursor
        // offsets, or values would land in the wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "'SML' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'MESSAGE' INTEGER," + // 1: message
                "'SOUND' INTEGER," + // 2: sound
                "'LANGUAGE' INTEGER);"); // 3: language
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SML'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SML entity) {
        // After clearing, any field left null is simply not bound and is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer message = entity.getMessage();
        if (message != null) {
            // The Integer is widened to long for bindLong and comes back through getInt when read.
            stmt.bindLong(2, message);
        }

        Integer sound = entity.getSound();
        if (sound != null) {
            stmt.bindLong(3, sound);
        }

        Integer language = entity.getLanguage();
        if (language != null) {
            stmt.bindLong(4, language);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public SML readEntity(Cursor cursor, int offset) {
        // Each column is null-checked on its own, so a NULL SOUND gives a null sound while message
        // and language still read normally.
        SML entity = new SML( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // message
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sound
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // language
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SML entity, int offset) {
        // Same mapping as the constructor path, but it overwrites the fields of an existing object
        // in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSound(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLanguage(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SML entity, long rowId) {
        // With an INTEGER PRIMARY KEY, rowId is the new _id.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SML entity) {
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
