/*
 * greenDAO mapping between AppAdvice entities and the 19-column APP_ADVICE table: createTable and
 * dropTable manage the schema, bindValues writes an entity into an insert or update statement, and
 * the readEntity methods rebuild one from a cursor row. One column order ties them together:
 * Property ordinal n is cursor offset n and bind index n + 1. Dates are stored as epoch
 * milliseconds in INTEGER columns, and the key idAppAdvice comes back from SQLite after insert.
 * Loaded entities get the DaoSession, and _queryMessage_AppAdviceList serves a Message's list
 * through the ID_MESSAGE column.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.AppAdvice;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/** 
 * DAO for table "APP_ADVICE".
*/
public class AppAdviceDao extends AbstractDao<AppAdvice, Long> {

    /**
     * Must match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "APP_ADVICE";

    /**
     * Properties of entity AppAdvice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * key column's name, idAppAdvice, breaks the upper-case pattern of the rest.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "idAppAdvice");
        public final static Property StartDate = new Property(1, Date.class, "startDate", false, "START_DATE");
        public final static Property Platform = new Property(2, Integer.class, "platform", false, "PLATFORM");
        public final static Property EndDate = new Property(3, Date.class, "endDate", false, "END_DATE");
        public final static Property Status = new Property(4, Integer.class, "status", false, "STATUS");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Weight = new Property(6, Long.class, "weight", false, "WEIGHT");
        public final static Property VisibleButton = new Property(7, Integer.class, "visibleButton", false, "VISIBLE_BUTTON");
        public final static Property StartVersion = new Property(8, Integer.class, "startVersion", false, "START_VERSION");
        public final static Property EndVersion = new Property(9, Integer.class, "endVersion", false, "END_VERSION");
        public final static Property ButtonTextId = new Property(10, Integer.class, "buttonTextId", false, "BUTTON_TEXT_ID");
        public final static Property ButtonData = new Property(11, String.class, "buttonData", false, "BUTTON_DATA");
        public final static Property ButtonAction = new Property(12, String.class, "buttonAction", false, "BUTTON_ACTION");
        public final static Property Csys_birth = new Property(13, Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(14, Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(15, Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(16, Long.class, "csys_revision", false, "CSYS_REVISION");
        public final static Property Csys_syncronized = new Property(17, Long.class, "csys_syncronized", false, "CSYS_SYNCRONIZED");
        /**
         * Ordinal 18 is the last column: cursor offset + 18 and bind index 19; a new column must
         * take the next ordinal here, in createTable, bindValues and both readEntity methods.
         */
        public final static Property IdMessage = new Property(18, Long.class, "idMessage", false, "ID_MESSAGE");
    }

    /**
     * Built once on first use and then shared; see _queryMessage_AppAdviceList.
     */
    private Query<AppAdvice> message_AppAdviceListQuery;
    /**
     * Stays null under the one-argument constructor, and attachEntity then hands null to each
     * loaded entity.
     */
    private DaoSession daoSession;

    public AppAdviceDao(DaoConfig config) {
        super(config);
    }

    public AppAdviceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: true gives CREATE TABLE IF NOT EXISTS 'APP_ADVICE' (...); the trailing space
        // keeps the keyword apart from the table name.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, idAppAdvice aliases SQLite's rowid, so an insert with no id
        // gets one assigned; the other columns have no constraints and accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'APP_ADVICE' (" +
                "'idAppAdvice' INTEGER PRIMARY KEY ," + // 0: id
                "'START_DATE' INTEGER," + // 1: startDate
                "'PLATFORM' INTEGER," + // 2: platform
                "'END_DATE' INTEGER," + // 3: endDate
                "'STATUS' INTEGER," + // 4: status
                "'PATH' TEXT," + // 5: path
                "'WEIGHT' INTEGER," + // 6: weight
                "'VISIBLE_BUTTON' INTEGER," + // 7: visibleButton
                "'START_VERSION' INTEGER," + // 8: startVersion
                "'END_VERSION' INTEGER," + // 9: endVersion
                "'BUTTON_TEXT_ID' INTEGER," + // 10: buttonTextId
                "'BUTTON_DATA' TEXT," + // 11: buttonData
                "'BUTTON_ACTION' TEXT," + // 12: buttonAction
                "'CSYS_BIRTH' INTEGER," + // 13: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 14: csys_modified
                "'CSYS_DELETED' INTEGER," + // 15: csys_deleted
                "'CSYS_REVISION' INTEGER," + // 16: csys_revision
                "'CSYS_SYNCRONIZED' INTEGER," + // 17: csys_syncronized
                "'ID_MESSAGE' INTEGER);"); // 18: idMessage
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'APP_ADVICE'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AppAdvice entity) {
        // Statements are reused and null fields are skipped rather than bound, so without
        // clearing, a null field would keep the previous entity's value; cleared parameters bind
        // as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Bind indexes are 1-based, one above the Property ordinal; a null id stays unbound,
        // letting SQLite assign the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        java.util.Date startDate = entity.getStartDate();
        if (startDate != null) {
            // Dates go in as getTime() milliseconds, which readEntity turns back with new
            // Date(long).
            stmt.bindLong(2, startDate.getTime());
        }

        Integer platform = entity.getPlatform();
        if (platform != null) {
            // The Integer is unboxed and widened to long for the INTEGER column.
            stmt.bindLong(3, platform);
        }

        java.util.Date endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindLong(4, endDate.getTime());
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(5, status);
        }

        String path = entity.getPath();
        if (path != null) {
            // bindString throws on a null value, which the check above prevents.
            stmt.bindString(6, path);
        }

        Long weight = entity.getWeight();
        if (weight != null) {
            stmt.bindLong(7, weight);
        }

        Integer visibleButton = entity.getVisibleButton();
        if (visibleButton != null) {
            stmt.bindLong(8, visibleButton);
        }

        Integer startVersion = entity.getStartVersion();
        if (startVersion != null) {
            stmt.bindLong(9, startVersion);
        }

        Integer endVersion = entity.getEndVersion();
        if (endVersion != null) {
            stmt.bindLong(10, endVersion);
        }

        Integer buttonTextId = entity.getButtonTextId();
        if (buttonTextId != null) {
            stmt.bindLong(11, buttonTextId);
        }

        String buttonData = entity.getButtonData();
        if (buttonData != null) {
            stmt.bindString(12, buttonData);
        }

        String buttonAction = entity.getButtonAction();
        if (buttonAction != null) {
            stmt.bindString(13, buttonAction);
        }

        java.util.Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            stmt.bindLong(14, csys_birth.getTime());
        }

        java.util.Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(15, csys_modified.getTime());
        }

        java.util.Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(16, csys_deleted.getTime());
        }

        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(17, csys_revision);
        }

        Long csys_syncronized = entity.getCsys_syncronized();
        if (csys_syncronized != null) {
            stmt.bindLong(18, csys_syncronized);
        }

        Long idMessage = entity.getIdMessage();
        if (idMessage != null) {
            // Links this advice to its Message; the same column drives
            // _queryMessage_AppAdviceList.
            stmt.bindLong(19, idMessage);
        }
    }

    @Override
    protected void attachEntity(AppAdvice entity) {
        // super runs first, then the entity receives the session stored by the two-argument
        // constructor.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so one cursor row can hold
        // several entities; a NULL key reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AppAdvice readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order and must match the AppAdvice constructor; each column
        // is checked with isNull first so SQL NULL becomes Java null rather than whatever the
        // cursor would return for it.
        AppAdvice entity = new AppAdvice( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // startDate
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // platform
                cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // endDate
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // status
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // weight
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // visibleButton
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // startVersion
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // endVersion
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // buttonTextId
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // buttonData
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // buttonAction
                cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)), // csys_birth
                cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)), // csys_modified
                cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // csys_deleted
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // csys_revision
                cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // csys_syncronized
                cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // idMessage
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, AppAdvice entity, int offset) {
        // Same mapping as the method above, but writes into an existing entity in place instead of
        // allocating one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStartDate(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setPlatform(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setEndDate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWeight(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setVisibleButton(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setStartVersion(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setEndVersion(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setButtonTextId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setButtonData(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setButtonAction(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCsys_birth(cursor.isNull(offset + 13) ? null : new java.util.Date(cursor.getLong(offset + 13)));
        entity.setCsys_modified(cursor.isNull(offset + 14) ? null : new java.util.Date(cursor.getLong(offset + 14)));
        entity.setCsys_deleted(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setCsys_revision(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCsys_syncronized(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setIdMessage(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(AppAdvice entity, long rowId) {
        // rowId is what SQLite returned for the insert; since idAppAdvice is the rowid alias, it
        // is the new key and is written back to the entity.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AppAdvice entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Internal query to resolve the "appAdviceList" to-many relationship of Message. */
    public List<AppAdvice> _queryMessage_AppAdviceList(Long idMessage) {
        // Locking covers only the lazy build, so two threads cannot both build and store the
        // shared query.
        synchronized (this) {
            if (message_AppAdviceListQuery == null) {
                QueryBuilder<AppAdvice> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0; the real value is supplied on each call through
                // setParameter.
                queryBuilder.where(Properties.IdMessage.eq(null));
                message_AppAdviceListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // does not disturb another thread using the shared one.
        Query<AppAdvice> query = message_AppAdviceListQuery.forCurrentThread();
        query.setParameter(0, idMessage);
        // Example: idMessage 7 returns each APP_ADVICE row whose ID_MESSAGE is 7, or an empty list
        // if none.
        return query.list();
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on AppAdvice entities.
        return true;
    }

}
