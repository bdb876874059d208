/*
 * Holds one match row as a greenDAO entity: plain getters and setters for the columns, plus five
 * to-many relation lists that are loaded lazily and cached. A DaoSession must be attached through
 * __setDaoSession before the relation getters or delete, update and refresh can work; until then
 * they throw DaoException. Each relation getter queries a related DAO with this match's id on
 * first use and keeps the result until its reset method clears it. The store into each cache and
 * each reset lock the same object, so a reset cannot land between a getter's re-check and its
 * store.
 */
package com.drabelio.android.dao;

import com.drabelio.android.greendao.dao.DaoSession;
import com.drabelio.android.greendao.dao.MatchDao;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class Match {

    /**
     * Key passed as the argument of every relation query below; the no-arg constructor leaves it
     * null.
     */
    private Long id;
    private java.util.Date dateMatch;
    private Long scoreLocal;
    private Long scoreVisitor;
    private Long matchType;
    private Long elapsedMinutes;
    private Long scoreTeamLocalPenalties;
    private Long scoreTeamVisitorPenalties;
    private java.util.Date dateStart;
    private java.util.Date dateEnd;
    private Long idMatchOffer;
    private Integer twitterLocal;
    private Integer twitterVisitor;
    private String referee;
    private Integer matchState;
    private Integer matchSubstate;
    private Long previousScoreLocal;
    private Long previousScoreVisitor;
    private Integer idTeamWinner;
    private Long isDateMatchNotConfirmed;
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    private Long csys_revision;
    private Long csys_syncronized;
    /**
     * These three ids are primitive long, so unlike the boxed fields above they can never hold
     * null. The no-arg and id-only constructors leave them at 0.
     */
    private long idTeamLocal;
    private long idTeamVisitor;
    private long idFixture;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MatchDao myDao;

    /**
     * Cached relation results. Null means not yet loaded or reset, and the matching getter queries
     * again on its next call. A stored empty list is not null, so it stays cached and is not
     * re-queried.
     */
    private List<LineUp> lineUpList;
    private List<EventOfMatch> eventOfMatchList;
    private List<TVMatch> tVMatchList;
    private List<SpecialEventOfMatch> specialEventOfMatchList;
    private List<Subscription> subscriptionList;

    /**
     * Leaves every boxed field and relation cache null, the three primitive ids at 0, and no
     * session attached. Relation getters and delete, update and refresh therefore throw until
     * __setDaoSession receives a session.
     */
    public Match() {
    }

    public Match(Long id) {
        this.id = id;
    }

    /**
     * Fills every column in the order the fields are declared. The session and relation caches
     * stay unset, so the entity is still detached after this constructor.
     */
    public Match(Long id, java.util.Date dateMatch, Long scoreLocal, Long scoreVisitor, Long matchType, Long elapsedMinutes, Long scoreTeamLocalPenalties, Long scoreTeamVisitorPenalties, java.util.Date dateStart, java.util.Date dateEnd, Long idMatchOffer, Integer twitterLocal, Integer twitterVisitor, String referee, Integer matchState, Integer matchSubstate, Long previousScoreLocal, Long previousScoreVisitor, Integer idTeamWinner, Long isDateMatchNotConfirmed, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision, Long csys_syncronized, long idTeamLocal, long idTeamVisitor, long idFixture) {
        this.id = id;
        this.dateMatch = dateMatch;
        this.scoreLocal = scoreLocal;
        this.scoreVisitor = scoreVisitor;
        this.matchType = matchType;
        this.elapsedMinutes = elapsedMinutes;
        this.scoreTeamLocalPenalties = scoreTeamLocalPenalties;
        this.scoreTeamVisitorPenalties = scoreTeamVisitorPenalties;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.idMatchOffer = idMatchOffer;
        this.twitterLocal = twitterLocal;
        this.twitterVisitor = twitterVisitor;
        this.referee = referee;
        this.matchState = matchState;
        this.matchSubstate = matchSubstate;
        this.previousScoreLocal = previousScoreLocal;
        this.previousScoreVisitor = previousScoreVisitor;
        this.idTeamWinner = idTeamWinner;
        this.isDateMatchNotConfirmed = isDateMatchNotConfirmed;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
        this.csys_syncronized = csys_syncronized;
        this.idTeamLocal = idTeamLocal;
        this.idTeamVisitor = idTeamVisitor;
        this.idFixture = idFixture;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity: delete, update and refresh
        // then throw, and relation getters throw whenever their cache is empty. Both fields are
        // transient, so a Java-deserialized copy also starts detached.
        myDao = daoSession != null ? daoSession.getMatchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getDateMatch() {
        return dateMatch;
    }

    public void setDateMatch(java.util.Date dateMatch) {
        this.dateMatch = dateMatch;
    }

    public Long getScoreLocal() {
        return scoreLocal;
    }

    public void setScoreLocal(Long scoreLocal) {
        this.scoreLocal = scoreLocal;
    }

    public Long getScoreVisitor() {
        return scoreVisitor;
    }

    public void setScoreVisitor(Long scoreVisitor) {
        this.scoreVisitor = scoreVisitor;
    }

    public Long getMatchType() {
        return matchType;
    }

    public void setMatchType(Long matchType) {
        this.matchType = matchType;
    }

    public Long getElapsedMinutes() {
        return elapsedMinutes;
    }

    public void setElapsedMinutes(Long elapsedMinutes) {
        this.elapsedMinutes = elapsedMinutes;
    }

    public Long getScoreTeamLocalPenalties() {
        return scoreTeamLocalPenalties;
    }

    public void setScoreTeamLocalPenalties(Long scoreTeamLocalPenalties) {
        this.scoreTeamLocalPenalties = scoreTeamLocalPenalties;
    }

    public Long getScoreTeamVisitorPenalties() {
        return scoreTeamVisitorPenalties;
    }

    public void setScoreTeamVisitorPenalties(Long scoreTeamVisitorPenalties) {
        this.scoreTeamVisitorPenalties = scoreTeamVisitorPenalties;
    }

    public java.util.Date getDateStart() {
        return dateStart;
    }

    public void setDateStart(java.util.Date dateStart) {
        this.dateStart = dateStart;
    }

    public java.util.Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(java.util.Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Long getIdMatchOffer() {
        return idMatchOffer;
    }

    public void setIdMatchOffer(Long idMatchOffer) {
        this.idMatchOffer = idMatchOffer;
    }

    public Integer getTwitterLocal() {
        return twitterLocal;
    }

    public void setTwitterLocal(Integer twitterLocal) {
        this.twitterLocal = twitterLocal;
    }

    public Integer getTwitterVisitor() {
        return twitterVisitor;
    }

    public void setTwitterVisitor(Integer twitterVisitor) {
        this.twitterVisitor = twitterVisitor;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public Integer getMatchState() {
        return matchState;
    }

    public void setMatchState(Integer matchState) {
        this.matchState = matchState;
    }

    public Integer getMatchSubstate() {
        return matchSubstate;
    }

    public void setMatchSubstate(Integer matchSubstate) {
        this.matchSubstate = matchSubstate;
    }

    public Long getPreviousScoreLocal() {
        return previousScoreLocal;
    }

    public void setPreviousScoreLocal(Long previousScoreLocal) {
        this.previousScoreLocal = previousScoreLocal;
    }

    public Long getPreviousScoreVisitor() {
        return previousScoreVisitor;
    }

    public void setPreviousScoreVisitor(Long previousScoreVisitor) {
        this.previousScoreVisitor = previousScoreVisitor;
    }

    public Integer getIdTeamWinner() {
        return idTeamWinner;
    }

    public void setIdTeamWinner(Integer idTeamWinner) {
        this.idTeamWinner = idTeamWinner;
    }

    public Long getIsDateMatchNotConfirmed() {
        return isDateMatchNotConfirmed;
    }

    public void setIsDateMatchNotConfirmed(Long isDateMatchNotConfirmed) {
        this.isDateMatchNotConfirmed = isDateMatchNotConfirmed;
    }

    public java.util.Date getCsys_birth() {
        return csys_birth;
    }

    public void setCsys_birth(java.util.Date csys_birth) {
        this.csys_birth = csys_birth;
    }

    public java.util.Date getCsys_modified() {
        return csys_modified;
    }

    public void setCsys_modified(java.util.Date csys_modified) {
        this.csys_modified = csys_modified;
    }

    public java.util.Date getCsys_deleted() {
        return csys_deleted;
    }

    public void setCsys_deleted(java.util.Date csys_deleted) {
        this.csys_deleted = csys_deleted;
    }

    public Long getCsys_revision() {
        return csys_revision;
    }

    public void setCsys_revision(Long csys_revision) {
        this.csys_revision = csys_revision;
    }

    public Long getCsys_syncronized() {
        return csys_syncronized;
    }

    public void setCsys_syncronized(Long csys_syncronized) {
        this.csys_syncronized = csys_syncronized;
    }

    public long getIdTeamLocal() {
        return idTeamLocal;
    }

    public void setIdTeamLocal(long idTeamLocal) {
        this.idTeamLocal = idTeamLocal;
    }

    public long getIdTeamVisitor() {
        return idTeamVisitor;
    }

    public void setIdTeamVisitor(long idTeamVisitor) {
        this.idTeamVisitor = idTeamVisitor;
    }

    public long getIdFixture() {
        return idFixture;
    }

    public void setIdFixture(long idFixture) {
        this.idFixture = idFixture;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<LineUp> getLineUpList() {
        // Fast path: once a list is cached, it is returned with no lock and no query, even if the
        // session has since been cleared.
        if (lineUpList == null) {
            // Reads the field once into a local, so the null check and the query use the same
            // session even if __setDaoSession runs concurrently.
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock. Two threads that both see a null cache may
            // therefore each run it, and only the first result to reach the store below is kept.
            List<LineUp> lineUpListNew = daoSession.getLineUpDao()._queryMatch_LineUpList(id);
            synchronized (this) {
                // Re-check under the lock: if another thread stored a list meanwhile, this
                // thread's result is dropped. Both callers then return the list that was stored
                // first.
                if(lineUpList == null) {
                    lineUpList = lineUpListNew;
                }
            }
        }
        return lineUpList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetLineUpList() {
        // Synchronized on the same monitor as the store in getLineUpList, so a reset cannot slip
        // between the re-check and the assignment. Clearing needs no session; only the next get
        // does.
        lineUpList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<EventOfMatch> getEventOfMatchList() {
        // Same lazy pattern as getLineUpList, but the query goes through the EventOfMatch DAO with
        // this match's id.
        if (eventOfMatchList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<EventOfMatch> eventOfMatchListNew = daoSession.getEventOfMatchDao()._queryMatch_EventOfMatchList(id);
            synchronized (this) {
                if(eventOfMatchList == null) {
                    eventOfMatchList = eventOfMatchListNew;
                }
            }
        }
        return eventOfMatchList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetEventOfMatchList() {
        // Shares the lock used by the store in getEventOfMatchList; the next get call queries
        // again.
        eventOfMatchList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<TVMatch> getTVMatchList() {
        // Same lazy pattern as getLineUpList, but the query goes through the TVMatch DAO with this
        // match's id.
        if (tVMatchList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<TVMatch> tVMatchListNew = daoSession.getTVMatchDao()._queryMatch_TVMatchList(id);
            synchronized (this) {
                if(tVMatchList == null) {
                    tVMatchList = tVMatchListNew;
                }
            }
        }
        return tVMatchList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTVMatchList() {
        // Shares the lock used by the store in getTVMatchList; the next get call queries again.
        tVMatchList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<SpecialEventOfMatch> getSpecialEventOfMatchList() {
        // Same lazy pattern as getLineUpList, but the query goes through the SpecialEventOfMatch
        // DAO with this match's id.
        if (specialEventOfMatchList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<SpecialEventOfMatch> specialEventOfMatchListNew = daoSession.getSpecialEventOfMatchDao()._queryMatch_SpecialEventOfMatchList(id);
            synchronized (this) {
                if(specialEventOfMatchList == null) {
                    specialEventOfMatchList = specialEventOfMatchListNew;
                }
            }
        }
        return specialEventOfMatchList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSpecialEventOfMatchList() {
        // Shares the lock used by the store in getSpecialEventOfMatchList; the next get call
        // queries again.
        specialEventOfMatchList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Subscription> getSubscriptionList() {
        // Same lazy pattern as getLineUpList, but the query goes through the Subscription DAO with
        // this match's id.
        if (subscriptionList == null) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Subscription> subscriptionListNew = daoSession.getSubscriptionDao()._queryMatch_SubscriptionList(id);
            synchronized (this) {
                if(subscriptionList == null) {
                    subscriptionList = subscriptionListNew;
                }
            }
        }
        return subscriptionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetSubscriptionList() {
        // Shares the lock used by the store in getSubscriptionList; the next get call queries
        // again.
        subscriptionList = null;
    }

    /**
    * Convenient call for the DAO's delete.
    * Entity must be attached to an entity context.
    */
    public void delete() {
        // Reads myDao once, so the null check and the call use the same DAO even if the session is
        // swapped concurrently. A detached entity fails here rather than inside the DAO.
        MatchDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for the DAO's update.
    * Entity must be attached to an entity context.
    */
    public void update() {
        // Fails with DaoException before reaching the DAO when no session is attached. Nothing
        // here touches the cached relation lists.
        MatchDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for the DAO's refresh.
    * Entity must be attached to an entity context.
    */
    public void refresh() {
        // Nothing in this method clears the five cached relation lists. Call their reset methods
        // if they should be queried again after the fields are reloaded.
        MatchDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
