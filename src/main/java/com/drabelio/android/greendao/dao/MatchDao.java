/*
 * Maps Match objects to rows of the SQLite table MATCH through greenDAO: the nested Properties
 * class describes the 28 columns, createTable and dropTable manage the table, bindValues writes an
 * entity into a prepared statement, and the readEntity and readKey methods rebuild entities from
 * cursor rows. All of these rely on one shared column order: a property's ordinal is its position
 * in the CREATE TABLE statement, its cursor offset, and one less than its bind index. Three cached
 * queries fetch all matches for a given local team, visitor team or fixture id. Entities attached
 * by the base class receive the DaoSession handed to the constructor.
 */
package com.drabelio.android.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.drabelio.android.dao.Match;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Date;
import java.util.List;

/** 
 * DAO for table "MATCH".
*/
public class MatchDao extends AbstractDao<Match, Long> {

    /**
     * createTable and dropTable spell the table name out inside their SQL strings rather than
     * using this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "MATCH";

    /**
     * Properties of entity Match.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, whether it is the
         * primary key, and the column name; for example DateStart has ordinal 8, so readEntity
         * reads it at offset + 8 and bindValues binds it at index 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DateMatch = new Property(1, Date.class, "dateMatch", false, "DATE_MATCH");
        public final static Property ScoreLocal = new Property(2, Long.class, "scoreLocal", false, "SCORE_LOCAL");
        public final static Property ScoreVisitor = new Property(3, Long.class, "scoreVisitor", false, "SCORE_VISITOR");
        public final static Property MatchType = new Property(4, Long.class, "matchType", false, "MATCH_TYPE");
        public final static Property ElapsedMinutes = new Property(5, Long.class, "elapsedMinutes", false, "ELAPSED_MINUTES");
        public final static Property ScoreTeamLocalPenalties = new Property(6, Long.class, "scoreTeamLocalPenalties", false, "SCORE_TEAM_LOCAL_PENALTIES");
        public final static Property ScoreTeamVisitorPenalties = new Property(7, Long.class, "scoreTeamVisitorPenalties", false, "SCORE_TEAM_VISITOR_PENALTIES");
        public final static Property DateStart = new Property(8, Date.class, "dateStart", false, "DATE_START");
        public final static Property DateEnd = new Property(9, Date.class, "dateEnd", false, "DATE_END");
        public final static Property IdMatchOffer = new Property(10, Long.class, "idMatchOffer", false, "ID_MATCH_OFFER");
        /**
         * Integer-typed properties are stored in INTEGER columns: bindValues widens them with
         * bindLong and the readers narrow them back with cursor.getInt.
         */
        public final static Property TwitterLocal = new Property(11, Integer.class, "twitterLocal", false, "TWITTER_LOCAL");
        public final static Property TwitterVisitor = new Property(12, Integer.class, "twitterVisitor", false, "TWITTER_VISITOR");
        public final static Property Referee = new Property(13, String.class, "referee", false, "REFEREE");
        public final static Property MatchState = new Property(14, Integer.class, "matchState", false, "MATCH_STATE");
        public final static Property MatchSubstate = new Property(15, Integer.class, "matchSubstate", false, "MATCH_SUBSTATE");
        public final static Property PreviousScoreLocal = new Property(16, Long.class, "previousScoreLocal", false, "PREVIOUS_SCORE_LOCAL");
        public final static Property PreviousScoreVisitor = new Property(17, Long.class, "previousScoreVisitor", false, "PREVIOUS_SCORE_VISITOR");
        public final static Property IdTeamWinner = new Property(18, Integer.class, "idTeamWinner", false, "ID_TEAM_WINNER");
        public final static Property IsDateMatchNotConfirmed = new Property(19, Long.class, "isDateMatchNotConfirmed", false, "IS_DATE_MATCH_NOT_CONFIRMED");
        /**
         * Date properties are kept as INTEGER milliseconds; a Date whose getTime() is 1500 is
         * stored as 1500 and read back as new Date(1500).
         */
        public final static Property Csys_birth = new Property(20, Date.class, "csys_birth", false, "CSYS_BIRTH");
        public final static Property Csys_modified = new Property(21, Date.class, "csys_modified", false, "CSYS_MODIFIED");
        public final static Property Csys_deleted = new Property(22, Date.class, "csys_deleted", false, "CSYS_DELETED");
        public final static Property Csys_revision = new Property(23, Long.class, "csys_revision", false, "CSYS_REVISION");
        public final static Property Csys_syncronized = new Property(24, Long.class, "csys_syncronized", false, "CSYS_SYNCRONIZED");
        /**
         * The last three properties use primitive long and map to NOT NULL columns, so they are
         * bound and read without any null checks.
         */
        public final static Property IdTeamLocal = new Property(25, long.class, "idTeamLocal", false, "ID_TEAM_LOCAL");
        public final static Property IdTeamVisitor = new Property(26, long.class, "idTeamVisitor", false, "ID_TEAM_VISITOR");
        public final static Property IdFixture = new Property(27, long.class, "idFixture", false, "ID_FIXTURE");
    }

    /**
     * Session passed to every entity in attachEntity; it is set only by the two-argument
     * constructor and stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so entities attached through it get a null session.
     */
    public MatchDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity hands it to each entity.
     */
    public MatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay the same as the Property ordinals and the argument order
        // in readEntity; quoting every name lets the SQL keyword MATCH be used as the table name.
        db.execSQL("CREATE TABLE " + constraint + "'MATCH' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DATE_MATCH' INTEGER," + // 1: dateMatch
                "'SCORE_LOCAL' INTEGER," + // 2: scoreLocal
                "'SCORE_VISITOR' INTEGER," + // 3: scoreVisitor
                "'MATCH_TYPE' INTEGER," + // 4: matchType
                "'ELAPSED_MINUTES' INTEGER," + // 5: elapsedMinutes
                "'SCORE_TEAM_LOCAL_PENALTIES' INTEGER," + // 6: scoreTeamLocalPenalties
                "'SCORE_TEAM_VISITOR_PENALTIES' INTEGER," + // 7: scoreTeamVisitorPenalties
                "'DATE_START' INTEGER," + // 8: dateStart
                "'DATE_END' INTEGER," + // 9: dateEnd
                "'ID_MATCH_OFFER' INTEGER," + // 10: idMatchOffer
                "'TWITTER_LOCAL' INTEGER," + // 11: twitterLocal
                "'TWITTER_VISITOR' INTEGER," + // 12: twitterVisitor
                "'REFEREE' TEXT," + // 13: referee
                "'MATCH_STATE' INTEGER," + // 14: matchState
                "'MATCH_SUBSTATE' INTEGER," + // 15: matchSubstate
                "'PREVIOUS_SCORE_LOCAL' INTEGER," + // 16: previousScoreLocal
                "'PREVIOUS_SCORE_VISITOR' INTEGER," + // 17: previousScoreVisitor
                "'ID_TEAM_WINNER' INTEGER," + // 18: idTeamWinner
                "'IS_DATE_MATCH_NOT_CONFIRMED' INTEGER," + // 19: isDateMatchNotConfirmed
                "'CSYS_BIRTH' INTEGER," + // 20: csys_birth
                "'CSYS_MODIFIED' INTEGER," + // 21: csys_modified
                "'CSYS_DELETED' INTEGER," + // 22: csys_deleted
                "'CSYS_REVISION' INTEGER," + // 23: csys_revision
                "'CSYS_SYNCRONIZED' INTEGER," + // 24: csys_syncronized
                "'ID_TEAM_LOCAL' INTEGER NOT NULL ," + // 25: idTeamLocal
                "'ID_TEAM_VISITOR' INTEGER NOT NULL ," + // 26: idTeamVisitor
                "'ID_FIXTURE' INTEGER NOT NULL );"); // 27: idFixture
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MATCH'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Match entity) {
        // Clearing first matters because the statement can be reused: a nullable field skipped
        // below would otherwise keep the value bound for the previous entity instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and goes in as NULL, so SQLite assigns a fresh rowid to the
        // INTEGER PRIMARY KEY, and updateKeyAfterInsert copies it back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind index is ordinal + 1 because SQLite statement parameters count from 1 while the
        // property ordinals count from 0.
        Date dateMatch = entity.getDateMatch();
        if (dateMatch != null) {
            stmt.bindLong(2, dateMatch.getTime());
        }
 
        Long scoreLocal = entity.getScoreLocal();
        if (scoreLocal != null) {
            stmt.bindLong(3, scoreLocal);
        }
 
        Long scoreVisitor = entity.getScoreVisitor();
        if (scoreVisitor != null) {
            stmt.bindLong(4, scoreVisitor);
        }
 
        Long matchType = entity.getMatchType();
        if (matchType != null) {
            stmt.bindLong(5, matchType);
        }
 
        Long elapsedMinutes = entity.getElapsedMinutes();
        if (elapsedMinutes != null) {
            stmt.bindLong(6, elapsedMinutes);
        }
 
        Long scoreTeamLocalPenalties = entity.getScoreTeamLocalPenalties();
        if (scoreTeamLocalPenalties != null) {
            stmt.bindLong(7, scoreTeamLocalPenalties);
        }
 
        Long scoreTeamVisitorPenalties = entity.getScoreTeamVisitorPenalties();
        if (scoreTeamVisitorPenalties != null) {
            stmt.bindLong(8, scoreTeamVisitorPenalties);
        }
 
        Date dateStart = entity.getDateStart();
        if (dateStart != null) {
            stmt.bindLong(9, dateStart.getTime());
        }
 
        Date dateEnd = entity.getDateEnd();
        if (dateEnd != null) {
            stmt.bindLong(10, dateEnd.getTime());
        }
 
        Long idMatchOffer = entity.getIdMatchOffer();
        if (idMatchOffer != null) {
            stmt.bindLong(11, idMatchOffer);
        }
 
        // The Integer is widened to long for binding, so an INTEGER column can hold any int value
        // without loss.
        Integer twitterLocal = entity.getTwitterLocal();
        if (twitterLocal != null) {
            stmt.bindLong(12, twitterLocal);
        }
 
        Integer twitterVisitor = entity.getTwitterVisitor();
        if (twitterVisitor != null) {
            stmt.bindLong(13, twitterVisitor);
        }
 
        // referee is the only text column, so it is the only field bound with bindString.
        String referee = entity.getReferee();
        if (referee != null) {
            stmt.bindString(14, referee);
        }
 
        Integer matchState = entity.getMatchState();
        if (matchState != null) {
            stmt.bindLong(15, matchState);
        }
 
        Integer matchSubstate = entity.getMatchSubstate();
        if (matchSubstate != null) {
            stmt.bindLong(16, matchSubstate);
        }
 
        Long previousScoreLocal = entity.getPreviousScoreLocal();
        if (previousScoreLocal != null) {
            stmt.bindLong(17, previousScoreLocal);
        }
 
        Long previousScoreVisitor = entity.getPreviousScoreVisitor();
        if (previousScoreVisitor != null) {
            stmt.bindLong(18, previousScoreVisitor);
        }
 
        Integer idTeamWinner = entity.getIdTeamWinner();
        if (idTeamWinner != null) {
            stmt.bindLong(19, idTeamWinner);
        }
 
        // Although its name reads like a flag, this field is stored as a nullable Long and can
        // take any long value.
        Long isDateMatchNotConfirmed = entity.getIsDateMatchNotConfirmed();
        if (isDateMatchNotConfirmed != null) {
            stmt.bindLong(20, isDateMatchNotConfirmed);
        }
 
        Date csys_birth = entity.getCsys_birth();
        if (csys_birth != null) {
            stmt.bindLong(21, csys_birth.getTime());
        }
 
        Date csys_modified = entity.getCsys_modified();
        if (csys_modified != null) {
            stmt.bindLong(22, csys_modified.getTime());
        }
 
        Date csys_deleted = entity.getCsys_deleted();
        if (csys_deleted != null) {
            stmt.bindLong(23, csys_deleted.getTime());
        }
 
        Long csys_revision = entity.getCsys_revision();
        if (csys_revision != null) {
            stmt.bindLong(24, csys_revision);
        }
 
        Long csys_syncronized = entity.getCsys_syncronized();
        if (csys_syncronized != null) {
            stmt.bindLong(25, csys_syncronized);
        }
        // Primitive getters cannot return null, so these three are always bound, which satisfies
        // the NOT NULL constraints on their columns.
        stmt.bindLong(26, entity.getIdTeamLocal());
        stmt.bindLong(27, entity.getIdTeamVisitor());
        stmt.bindLong(28, entity.getIdFixture());
    }

    @Override
    protected void attachEntity(Match entity) {
        // Base-class attachment runs before the session is set on the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset, returning null when it is NULL, for
        // example when a row comes from an outer join and has no match.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Match readEntity(Cursor cursor, int offset) {
        // Arguments must follow the Match constructor's parameter order, and each one reads offset
        // plus its ordinal; when offset is 5 in a joined cursor, id comes from column 5 and
        // idFixture from column 32.
        Match entity = new Match( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)), // dateMatch
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // scoreLocal
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // scoreVisitor
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // matchType
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // elapsedMinutes
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // scoreTeamLocalPenalties
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // scoreTeamVisitorPenalties
            cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)), // dateStart
            cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)), // dateEnd
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // idMatchOffer
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // twitterLocal
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // twitterVisitor
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // referee
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // matchState
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // matchSubstate
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // previousScoreLocal
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // previousScoreVisitor
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // idTeamWinner
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // isDateMatchNotConfirmed
            cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)), // csys_birth
            cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)), // csys_modified
            cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)), // csys_deleted
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // csys_revision
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // csys_syncronized
            cursor.getLong(offset + 25), // idTeamLocal
            cursor.getLong(offset + 26), // idTeamVisitor
            cursor.getLong(offset + 27) // idFixture
        );
        // A NULL in the three NOT NULL columns cannot occur after inserts through this DAO, which
        // is why the last three arguments skip the isNull check.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Match entity, int offset) {
        // Overwrites every field of an existing instance, including id, so a cached object can be
        // refreshed from the database without allocating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDateMatch(cursor.isNull(offset + 1) ? null : new java.util.Date(cursor.getLong(offset + 1)));
        entity.setScoreLocal(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setScoreVisitor(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setMatchType(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setElapsedMinutes(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setScoreTeamLocalPenalties(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setScoreTeamVisitorPenalties(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDateStart(cursor.isNull(offset + 8) ? null : new java.util.Date(cursor.getLong(offset + 8)));
        entity.setDateEnd(cursor.isNull(offset + 9) ? null : new java.util.Date(cursor.getLong(offset + 9)));
        entity.setIdMatchOffer(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setTwitterLocal(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTwitterVisitor(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setReferee(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMatchState(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setMatchSubstate(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPreviousScoreLocal(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setPreviousScoreVisitor(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setIdTeamWinner(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIsDateMatchNotConfirmed(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setCsys_birth(cursor.isNull(offset + 20) ? null : new java.util.Date(cursor.getLong(offset + 20)));
        entity.setCsys_modified(cursor.isNull(offset + 21) ? null : new java.util.Date(cursor.getLong(offset + 21)));
        entity.setCsys_deleted(cursor.isNull(offset + 22) ? null : new java.util.Date(cursor.getLong(offset + 22)));
        entity.setCsys_revision(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setCsys_syncronized(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        // Read directly with getLong because these columns are NOT NULL and their setters take
        // primitive long.
        entity.setIdTeamLocal(cursor.getLong(offset + 25));
        entity.setIdTeamVisitor(cursor.getLong(offset + 26));
        entity.setIdFixture(cursor.getLong(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(Match entity, long rowId) {
        // The database-assigned rowid replaces any id in the entity, so a Match inserted with a
        // null id carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Match entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base class to run update calls on Match rows instead of
        // treating the table as insert-only.
        return true;
    }

    /**
     * Built on first use by _queryTeam_TeamLocalToMany and reused after that, guarded by the DAO's
     * own monitor.
     */
    private Query<Match> team_TeamLocalToManyQuery;

    /** Internal query to resolve the "teamLocalToMany" to-many relationship of Team. */
    public List<Match> _queryTeam_TeamLocalToMany(long idTeamLocal) {
        // Locking on the DAO means two threads arriving first at the same moment build the query
        // once, and the null check skips the build on later calls.
        synchronized (this) {
            if(team_TeamLocalToManyQuery == null) {
                QueryBuilder<Match> queryBuilder = queryBuilder();
                // eq(null) creates the WHERE clause with a placeholder parameter; the real team id
                // is supplied on each call through setParameter.
                queryBuilder.where(Properties.IdTeamLocal.eq(null));
                team_TeamLocalToManyQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter here
        // cannot change a query another thread is running.
        Query<Match> query = team_TeamLocalToManyQuery.forCurrentThread();
        // Parameter 0 is the single placeholder from the where clause; an id of 7 returns every
        // match whose ID_TEAM_LOCAL is 7.
        query.setParameter(0, idTeamLocal);
        // list() loads all matching rows at once and returns an empty list when none match.
        return query.list();
    }

    /**
     * Same lazy, shared pattern as the local-team query, but filtering on the ID_TEAM_VISITOR
     * column.
     */
    private Query<Match> team_TeamVisitorToManyQuery;

    /** Internal query to resolve the "teamVisitorToMany" to-many relationship of Team. */
    public List<Match> _queryTeam_TeamVisitorToMany(long idTeamVisitor) {
        // Uses the same DAO monitor as the other two queries, so building any one of them briefly
        // blocks the others.
        synchronized (this) {
            if(team_TeamVisitorToManyQuery == null) {
                QueryBuilder<Match> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.IdTeamVisitor.eq(null));
                team_TeamVisitorToManyQuery = queryBuilder.build();
            }
        }
        // The per-thread copy keeps the visitor id bound here apart from calls on other threads.
        Query<Match> query = team_TeamVisitorToManyQuery.forCurrentThread();
        query.setParameter(0, idTeamVisitor);
        return query.list();
    }

    /**
     * Cached query for matches of one fixture, built on first use by _queryFixture_MatchList.
     */
    private Query<Match> fixture_MatchListQuery;

    /** Internal query to resolve the "matchList" to-many relationship of Fixture. */
    public List<Match> _queryFixture_MatchList(long idFixture) {
        synchronized (this) {
            if(fixture_MatchListQuery == null) {
                QueryBuilder<Match> queryBuilder = queryBuilder();
                // Filters on ID_FIXTURE, a NOT NULL column, so every row belongs to exactly one
                // fixture's list.
                queryBuilder.where(Properties.IdFixture.eq(null));
                fixture_MatchListQuery = queryBuilder.build();
            }
        }
        Query<Match> query = fixture_MatchListQuery.forCurrentThread();
        // Passing fixture id 3, for instance, returns all rows whose ID_FIXTURE is 3, loaded in
        // full by list().
        query.setParameter(0, idFixture);
        return query.list();
    }

}
