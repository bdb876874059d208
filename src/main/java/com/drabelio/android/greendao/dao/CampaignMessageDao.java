/*
 * A greenDAO access object for CAMPAIGN_MESSAGE: an _id key, SCREEN and ID_MODE integers, MESSAGE
 * and MESSAGE_EXT text, and an ID_CAMPAIGN integer. createTable and dropTable build the SQL.
 * bindValues writes the six fields into a reused statement, and readKey and both readEntity
 * methods read them back from a cursor offset. updateKeyAfterInsert stores the new row id in the
 * entity. Property ordinals, bind indexes, cursor offsets and the CREATE TABLE order all follow
 * one sequence, and the methods depend on it.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.CampaignMessage;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CAMPAIGN_MESSAGE".
*/
public class CampaignMessageDao extends AbstractDao<CampaignMessage, Long> {

    public static final String TABLENAME = "CAMPAIGN_MESSAGE";

    /**
     * Properties of entity CampaignMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal n maps to bind index n + 1 in bindValues and to cursor column offset + n in
         * the readers. This list, those methods and the CREATE TABLE column order have to change
         * together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * screen and idMode are Integer in the entity. They are bound with bindLong and read back
         * with getInt.
         */
        public final static Property Screen = new Property(1, Integer.class, "screen", false, "SCREEN");
        public final static Property IdMode = new Property(2, Integer.class, "idMode", false, "ID_MODE");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property MessageExt = new Property(4, String.class, "messageExt", false, "MESSAGE_EXT");
        /**
         * ID_CAMPAIGN holds a Long, the same type as CampaignDao's key, and the table declares no
         * foreign-key constraint for it.
         */
        public final static Property IdCampaign = new Property(5, Long.class, "idCampaign", false, "ID_CAMPAIGN");
    }

    public CampaignMessageDao(DaoConfig config) {
        super(config);
    }

    public CampaignMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order. A new column here needs a matching Property, bind
        // index and cursor offset.
        db.execSQL("CREATE TABLE " + constraint + "'CAMPAIGN_MESSAGE' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'SCREEN' INTEGER," + // 1: screen
                "'ID_MODE' INTEGER," + // 2: idMode
                "'MESSAGE' TEXT," + // 3: message
                "'MESSAGE_EXT' TEXT," + // 4: messageExt
                "'ID_CAMPAIGN' INTEGER);"); // 5: idCampaign
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAMPAIGN_MESSAGE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CampaignMessage entity) {
        // The statement is reused, so clearing it first means every null field below leaves its
        // index NULL rather than holding the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer screen = entity.getScreen();
        if (screen != null) {
            // The Integer unboxes and widens to long for binding, and SQLite stores it as INTEGER.
            stmt.bindLong(2, screen);
        }

        Integer idMode = entity.getIdMode();
        if (idMode != null) {
            stmt.bindLong(3, idMode);
        }

        String message = entity.getMessage();
        if (message != null) {
            // A null message is skipped and index 4 stays NULL because of the clear above.
            stmt.bindString(4, message);
        }

        String messageExt = entity.getMessageExt();
        if (messageExt != null) {
            stmt.bindString(5, messageExt);
        }

        Long idCampaign = entity.getIdCampaign();
        if (idCampaign != null) {
            // Index 6 is the last column, so the statement expects exactly six bindings.
            stmt.bindLong(6, idCampaign);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0, the key, is read, so this works with a projection that begins at
        // the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CampaignMessage readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's order, which here matches columns 0 to 5.
        // Every NULL column becomes a null field.
        CampaignMessage entity = new CampaignMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // screen
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // idMode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // messageExt
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // idCampaign
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CampaignMessage entity, int offset) {
        // Refills an existing instance field by field, with the same offsets as the constructor
        // path above. Any NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScreen(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIdMode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessageExt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdCampaign(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CampaignMessage entity, long rowId) {
        // Example: an insert with a null id that SQLite gives rowId 15 leaves the entity with id
        // 15, and 15 is the returned key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CampaignMessage entity) {
        // A null entity gives a null key rather than throwing.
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
