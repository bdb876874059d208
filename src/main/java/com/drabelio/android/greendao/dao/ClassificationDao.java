/*
 * Maps Classification entities to and from rows of the CLASSIFICATION SQLite table for the DAO
 * base class. The Properties ordinals, the column order in createTable, the 1-based bind indexes
 * in bindValues and the cursor offsets in both readEntity methods all describe the same 25 columns
 * in the same order. A column can only be added or moved by changing all four together. Nullable
 * wrapper fields round-trip as SQL NULL, dates are stored as epoch milliseconds, and the two
 * primitive ids map to NOT NULL columns. When a session is supplied, attachEntity passes it to
 * each entity the base class attaches.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Classification;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CLASSIFICATION".
*/
public class ClassificationDao extends AbstractDao<Classification, Long> {

    /**
     * createTable and dropTable spell the table name literally, so renaming the table means
     * editing this constant and both SQL strings.
     */
    public static final String TABLENAME = "CLASSIFICATION";

    /**
     * Properties of entity Classification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the column's position, so it equals the offset added in
         * readEntity and the bindValues index minus one. Only Id is flagged as the key, and it is
         * stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pjl = new Property(1, Long.class, "pjl", false, "PJL");
        public final static Property Pgl = new Property(2, Long.class, "pgl", false, "PGL");
        public final static Property Ppl = new Property(3, Long.class, "ppl", false, "PPL");
        public final static Property Pel = new Property(4, Long.class, "pel", false, "PEL");
        public final static Property Gfl = new Property(5, Long.class, "gfl", false, "GFL");
        public final static Property Gcl = new Property(6, Long.class, "gcl", false, "GCL");
        public final static Property Pjv = new Property(7, Long.class, "pjv", false, "PJV");
        public final static Property Pgv = new Property(8, Long.class, "pgv", false, "PGV");
        public final static Property Ppv = new Property(9, Long.class, "ppv", false, "PPV");
        public final static Property Pev = new Property(10, Long.class, "pev", false, "PEV");
        public final static Property Gfv = new Property(11, Long.class, "gfv", false, "GFV");
        public final static Property Gcv = new Property(12, Long.class, "gcv", false, "GCV");
        /**
         * Points through OrderColor are Integer properties: readEntity reads them with getInt and
         * bindValues binds them with bindLong, which widens them.
         */
        public final static Property Points = new Property(13, Integer.class, "points", false, "POINTS");
        public final static Property Ordre = new Property(14, Integer.class, "ordre", false, "ORDRE");
        public final static Property Color = new Property(15, Integer.class, "color", false, "COLOR");
        public final static Property OrderColor = new Property(16, Integer.class, "orderColor", false, "ORDER_COLOR");
        public final static Property Weight = new Property(17, Long.class, "weight", false, "WEIGHT");
        /**
         * The three Date properties live in INTEGER columns as milliseconds since the epoch, the
         * value Date.getTime returns in bindValues.
         */
        public final static Property Csys_birth = new Property(18, java.util.Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(19, java.util.Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(20, java.util.Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(21, Long.class, "csys_revision", false, "CSYS_REVISION");
        public final static Property Csys_syncronized = new Property(22, Long.class, "csys_syncronized", false, "CSYS_SYNCRONIZED");
        /**
         * IdTeam and IdTournament use primitive long, matching their NOT NULL columns, so neither
         * side ever sees null for them.
         */
        public final static Property IdTeam = new Property(23, long.class, "idTeam", false, "ID_TEAM");
        public final static Property IdTournament = new Property(24, long.class, "idTournament", false, "ID_TOURNAMENT");
    }

    /**
     * Handed to every entity in attachEntity; only the two-argument constructor assigns it.
     */
    private DaoSession daoSession;

    /**
     * With this constructor daoSession stays null, so attachEntity passes null to each entity.
     */
    public ClassificationDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can pass it to each Classification the base class
     * attaches.
     */
    public ClassificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, execSQL throws if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is declared INTEGER PRIMARY KEY, it aliases SQLite's rowid, so an insert
        // with no bound id lets SQLite assign the key. ID_TEAM and ID_TOURNAMENT are the only NOT
        // NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "'CLASSIFICATION' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'PJL' INTEGER," + // 1: pjl
                "'PGL' INTEGER," + // 2: pgl
                "'PPL' INTEGER," + // 3: ppl
                "'PEL' INTEGER," + // 4: pel
                "'GFL' INTEGER," + // 5: gfl
                "'GCL' INTEGER," + // 6: gcl
                "'PJV' INTEGER," + // 7: pjv
                "'PGV' INTEGER," + // 8: pgv
                "'PPV' INTEGER," + // 9: ppv
                "'PEV' INTEGER," + // 10: pev
                "'GFV' INTEGER," + // 11: gfv
                "'GCV' INTEGER," + // 12: gcv
                "'POINTS' INTEGER," + // 13: points
                "'ORDRE' INTEGER," + // 14: ordre
                "'COLOR' INTEGER," + // 15: color
                "'ORDER_COLOR' INTEGER," + // 16: orderColor
                "'WEIGHT' INTEGER," + // 17: weight
                "'CSYS_BIRTH' INTEGER," + // 18: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 19: csys_modified
                "'CSYS_DELETED' INTEGER," + // 20: csys_deleted
                "'CSYS_REVISION' INTEGER," + // 21: csys_revision
                "'CSYS_SYNCRONIZED' INTEGER," + // 22: csys_syncronized
                "'ID_TEAM' INTEGER NOT NULL ," + // 23: idTeam
                "'ID_TOURNAMENT' INTEGER NOT NULL );"); // 24: idTournament
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS the statement throws when the table is missing. The true flag lets a
        // drop run on a schema that is only partly created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CLASSIFICATION'";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement whose placeholders follow the column order, so each
     * field binds at its ordinal plus one. For example, weight (ordinal 17) binds at index 18.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Classification entity) {
        // The statement is reused, and null fields are skipped below rather than bound. Without
        // this reset, a skipped field would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL so SQLite generates the key, and
        // updateKeyAfterInsert then copies that rowid back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long pjl = entity.getPjl();
        if (pjl != null) {
            stmt.bindLong(2, pjl);
        }

        Long pgl = entity.getPgl();
        if (pgl != null) {
            stmt.bindLong(3, pgl);
        }

        Long ppl = entity.getPpl();
        if (ppl != null) {
            stmt.bindLong(4, ppl);
        }

        Long pel = entity.getPel();
        if (pel != null) {
            stmt.bindLong(5, pel);
        }

        Long gfl = entity.getGfl();
        if (gfl != null) {
            stmt.bindLong(6, gfl);
        }

        Long gcl = entity.getGcl();
        if (gcl != null) {
            stmt.bindLong(7, gcl);
        }

        Long pjv = entity.getPjv();
        if (pjv != null) {
            stmt.bindLong(8, pjv);
        }

        Long pgv = entity.getPgv();
        if (pgv != null) {
            stmt.bindLong(9, pgv);
        }

        Long ppv = entity.getPpv();
        if (ppv != null) {
            stmt.bindLong(10, ppv);
        }

        Long pev = entity.getPev();
        if (pev != null) {
            stmt.bindLong(11, pev);
        }

        Long gfv = entity.getGfv();
        if (gfv != null) {
            stmt.bindLong(12, gfv);
        }

        Long gcv = entity.getGcv();
        if (gcv != null) {
            stmt.bindLong(13, gcv);
        }

        Integer points = entity.getPoints();
        if (points != null) {
            // The Integer is widened to long, since SQLite stores every integer width in the same
            // INTEGER storage class.
            stmt.bindLong(14, points);
        }

        Integer ordre = entity.getOrdre();
        if (ordre != null) {
            stmt.bindLong(15, ordre);
        }

        Integer color = entity.getColor();
        if (color != null) {
            stmt.bindLong(16, color);
        }

        Integer orderColor = entity.getOrderColor();
        if (orderColor != null) {
            stmt.bindLong(17, orderColor);
        }

        Long weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(18, weight);
        }

        java.util.Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            // Stored as epoch milliseconds; a Date one second after the epoch binds as 1000.
            stmt.bindLong(19, csys_birth.getTime());
        }

        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(20, csys_modified.getTime());
        }

        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(21, csys_deleted.getTime());
        }

        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(22, csys_revision);
        }

        Long csys_syncronized = entity.getCsys_syncronized();
        if (csys_syncronized != null) {
            stmt.bindLong(23, csys_syncronized);
        }
        // These getters return primitives, so both ids are bound unconditionally, satisfying the
        // NOT NULL constraints on ID_TEAM and ID_TOURNAMENT.
        stmt.bindLong(24, entity.getIdTeam());
        stmt.bindLong(25, entity.getIdTournament());
    }

    /**
     * Runs the base-class attach step first, then gives the entity the session stored by the
     * constructor.
     */
    @Override
    protected void attachEntity(Classification entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null for a NULL _id instead of calling
        // getLong on it.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public Classification readEntity(Cursor cursor, int offset) {
        // offset shifts every column index, so with offset 5, weight (ordinal 17) is read from
        // cursor column 22. The constructor arguments must stay in ordinal order, and each
        // nullable column is checked with isNull before it is read.
        Classification entity = new Classification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // pjl
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // pgl
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // ppl
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // pel
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // gfl
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // gcl
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // pjv
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // pgv
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // ppv
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // pev
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // gfv
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // gcv
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // points
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // ordre
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // color
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // orderColor
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // weight
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // csys_birth
            cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)), // csys_modified
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)), // csys_deleted
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // csys_revision
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // csys_syncronized
            cursor.getLong(offset + 23), // idTeam
            cursor.getLong(offset + 24) // idTournament
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Classification entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null handling as the
        // constructor form. Every field is overwritten, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPjl(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPgl(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPpl(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPel(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setGfl(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setGcl(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPjv(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPgv(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPpv(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPev(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setGfv(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setGcv(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setPoints(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setOrdre(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setColor(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setOrderColor(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setWeight(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        // A NULL column stays null rather than becoming a Date at the epoch.
        entity.setCsys_birth(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setCsys_modified(cursor.isNull(offset + 19) ? null : new java.util.Date(cursor.getLong(offset + 19)));
        entity.setCsys_deleted(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
        entity.setCsys_revision(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setCsys_syncronized(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        // No null check is needed, because ID_TEAM and ID_TOURNAMENT are NOT NULL.
        entity.setIdTeam(cursor.getLong(offset + 23));
        entity.setIdTournament(cursor.getLong(offset + 24));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Classification entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Since _id aliases rowid, it is the
        // entity's primary key, and writing it back lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Classification entity) {
        // Returns null both for a null entity and for one not yet inserted, whose id is still
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class write generated keys back into entities through
        // updateKeyAfterInsert.
        return true;
    }

}
