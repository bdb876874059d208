/*
 * Maps ModeTournament rows, each pairing an ID_MODE with an ID_TOURNAMENT, for greenDAO's
 * AbstractDao. The base class fills statements with bindValues and rebuilds entities with readKey
 * and the readEntity pair, using the shared column order key, mode id, tournament id. It also
 * copies the generated row id back with updateKeyAfterInsert. The table has no uniqueness or
 * foreign-key constraint, so the same pair can be stored more than once and either id may be NULL.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.ModeTournament;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "MODE_TOURNAMENT".
*/
public class ModeTournamentDao extends AbstractDao<ModeTournament, Long> {

    /**
     * Must match the table literal in createTable and dropTable.
     */
    public static final String TABLENAME = "MODE_TOURNAMENT";

    /**
     * Properties of entity ModeTournament.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 and 2 give bind indexes 2 and 3 and cursor offsets 1 and 2.
         */
        public final static Property IdMode = new Property(1, Long.class, "idMode", false, "ID_MODE");
        public final static Property IdTournament = new Property(2, Long.class, "idTournament", false, "ID_TOURNAMENT");
    }

    public ModeTournamentDao(DaoConfig config) {
        super(config);
    }

    public ModeTournamentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeated create a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the key is constrained; duplicate mode and tournament pairs are accepted.
        db.execSQL("CREATE TABLE " + constraint + "'MODE_TOURNAMENT' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'ID_MODE' INTEGER," + // 1: idMode
                "'ID_TOURNAMENT' INTEGER);"); // 2: idTournament
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MODE_TOURNAMENT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ModeTournament entity) {
        // Clearing first means any null id below ends up as NULL rather than a value left from an
        // earlier binding.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL so SQLite assigns the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long idMode = entity.getIdMode();
        if (idMode != null) {
            stmt.bindLong(2, idMode);
        }

        Long idTournament = entity.getIdTournament();
        if (idTournament != null) {
            stmt.bindLong(3, idTournament);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ModeTournament readEntity(Cursor cursor, int offset) {
        // isNull checks keep NULL columns as null ids instead of an implementation-defined
        // default.
        ModeTournament entity = new ModeTournament( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // idMode
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // idTournament
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ModeTournament entity, int offset) {
        // Same mapping as the constructing readEntity; change both together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdMode(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdTournament(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ModeTournament entity, long rowId) {
        // Stores the SQLite row id, equal to _id, in the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ModeTournament entity) {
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
        // true lets the base class update these rows in place by key.
        return true;
    }

}
