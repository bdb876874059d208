/*
 * Converts Message entities to and from rows of the MESSAGE table for greenDAO's AbstractDao. The
 * base class writes rows through bindValues, loads them through readKey and the two readEntity
 * methods, and handles keys with updateKeyAfterInsert and getKey. Eight columns are mapped in the
 * same order in Properties, createTable, the bind indexes and the cursor offsets. The two date
 * fields are stored as epoch milliseconds.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Message;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * Must match the table literal in createTable and dropTable.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * idMessage is its own INTEGER column, separate from the _id key; like platform, it is
         * bound as a long and read with getInt.
         */
        public final static Property IdMessage = new Property(1, Integer.class, "idMessage", false, "ID_MESSAGE");
        public final static Property Platform = new Property(2, Integer.class, "platform", false, "PLATFORM");
        public final static Property Locale = new Property(3, String.class, "locale", false, "LOCALE");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        /**
         * In this DAO, CSYS_DELETED comes before CSYS_MODIFIED, so it uses ordinal 5, bind index 6
         * and cursor offset 5; all four places must keep that order.
         */
        public final static Property Csys_deleted = new Property(5, java.util.Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_modified = new Property(6, java.util.Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_revision = new Property(7, Long.class, "csys_revision", false, "CSYS_REVISION");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_MESSAGE' INTEGER," + // 1: idMessage
                "'PLATFORM' INTEGER," + // 2: platform
                "'LOCALE' TEXT," + // 3: locale
                "'MESSAGE' TEXT," + // 4: message
                "'CSYS_DELETED' INTEGER," + // 5: csys_deleted
                "'CSYS_MODIFIED' INTEGER," + // 6: csys_modified
                "'CSYS_REVISION' INTEGER);"); // 7: csys_revision
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Message entity) {
        // Null fields are skipped below, so clearing first leaves them NULL rather than keeping an
        // earlier entity's values on a reused statement.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so SQLite assigns the row id for the INTEGER PRIMARY KEY
        // column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer idMessage = entity.getIdMessage();
        if (idMessage != null) {
            stmt.bindLong(2, idMessage);
        }

        Integer platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindLong(3, platform);
        }

        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(4, locale);
        }

        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }

        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            // Epoch milliseconds; a Date 1500 ms after the epoch is stored as 1500 and read back
            // as the same instant.
            stmt.bindLong(6, csys_deleted.getTime());
        }

        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(7, csys_modified.getTime());
        }

        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(8, csys_revision);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor; the key is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // isNull is checked before each getter so that SQL NULL becomes null instead of an
        // implementation-defined default.
        Message entity = new Message( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // idMessage
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // platform
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // locale
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // csys_deleted
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // csys_modified
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // csys_revision
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Uses the same offsets as the constructing readEntity; the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMessage(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPlatform(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLocale(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCsys_deleted(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setCsys_modified(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setCsys_revision(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Message entity, long rowId) {
        // Stores the SQLite row id, which equals _id here, so the entity can later be found by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Message entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true lets the base class update Message rows in place by key.
        return true;
    }

}
