/*
 * Maps PlayerProvider objects to a SQLite table whose only column is the _id key. The static
 * createTable and dropTable methods manage the schema. AbstractDao calls the other methods:
 * bindValues fills insert and update statements, readKey and readEntity rebuild objects from
 * cursor rows, and updateKeyAfterInsert copies the new row id back into the object.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.PlayerProvider;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "PLAYER_PROVIDER".
*/
public class PlayerProviderDao extends AbstractDao<PlayerProvider, Long> {

    public static final String TABLENAME = "PLAYER_PROVIDER";

    /**
     * Properties of entity PlayerProvider.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The 0 is the column's position from the cursor offset, and true marks _id as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public PlayerProviderDao(DaoConfig config) {
        super(config);
    }

    public PlayerProviderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true this runs CREATE TABLE IF NOT EXISTS 'PLAYER_PROVIDER' ('_id'
        // INTEGER PRIMARY KEY ); so a repeated call is a no-op instead of an error.
        db.execSQL("CREATE TABLE " + constraint + "'PLAYER_PROVIDER' (" + //
                "'_id' INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PLAYER_PROVIDER'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PlayerProvider entity) {
        // A statement can be reused across entities, so earlier bindings are cleared first; a null
        // id then stays unbound, goes in as NULL, and SQLite chooses the row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL column as a null Long, since getLong alone would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public PlayerProvider readEntity(Cursor cursor, int offset) {
        PlayerProvider entity = new PlayerProvider( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayerProvider entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PlayerProvider entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid is the _id value, so after this the
        // entity's id matches its stored row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(PlayerProvider entity) {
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
