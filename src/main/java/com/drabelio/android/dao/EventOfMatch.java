/*
 * Holds one match event as a mutable entity: minute and status, an entry date, local and visitor
 * scores, a period id, three actor names, an owner value, comments and a film URL, five Long flag
 * fields, audit dates, revision and sync markers, and nullable match, event and team ids. The
 * getters and setters read and write fields with no checks. Attaching a DaoSession through
 * __setDaoSession caches its EventOfMatchDao. delete, update and refresh then pass this object to
 * that DAO, throwing DaoException while none is attached.
 */
package com.drabelio.android.dao;

import com.drabelio.android.greendao.dao.DaoSession;
import com.drabelio.android.greendao.dao.EventOfMatchDao;

import de.greenrobot.dao.DaoException;

/**
 * Entidad de la tabla EventOfMatch.
 */
public class EventOfMatch {
    /**
     * Transient, so Java serialization drops the session and a deserialized copy stays detached
     * until __setDaoSession runs again.
     */
    private transient DaoSession daoSession;
    
    /**
     * Null until assigned, since the no-argument and id-only constructors are the only other ways
     * to build the object.
     */
    private Long id;
    /**
     * Boxed Integer values, so minuteOfMatch and status can be null and no range is enforced on
     * either.
     */
    private Integer minuteOfMatch;
    private Integer status;
    private java.util.Date dateIn;
    /**
     * Both scores are nullable Long, and nothing here keeps them consistent with the five goal and
     * penalty flags below.
     */
    private Long localScore;
    private Long visitorScore;
    private Long idPeriod;
    /**
     * The three name strings and comments accept null or empty text, because no setter checks
     * them.
     */
    private String actorTransmitterName;
    private String actorInTransmitterName;
    private String actorReceptorName;
    private Long eventOwner;
    private String comments;
    /**
     * Stored as a plain string, so nothing checks that it holds a well-formed URL.
     */
    private String urlGoalFilm;
    /**
     * These five flags are Long rather than boolean, so any number or null is accepted and their
     * meaning rests on the code that reads them.
     */
    private Long isOwnGoal;
    private Long isPenaltyGoal;
    private Long isPenaltyMissedAtStick;
    private Long isPenaltyMissedOut;
    private Long isPenaltyMissedStopped;
    /**
     * The audit dates and csys fields change only through setters or the full constructor, never
     * automatically.
     */
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    private Long csys_revision;
    private Long csys_syncronized;
    /**
     * All three ids are boxed Long, so unlike primitive ids they default to null rather than 0.
     */
    private Long idMatch;
    private Long idEvent;
    private Long idTeam;
    /** Used for active entity operations. */
    private transient EventOfMatchDao myDao;


    /**
     * Leaves every field null, including all ids.
     */
    public EventOfMatch() {
    }

    public EventOfMatch(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and many share the Long or String type, so a swapped pair compiles
     * silently; the order runs from id through the csys fields and ends with idMatch, idEvent,
     * idTeam.
     */
    public EventOfMatch(Long id, Integer minuteOfMatch, Integer status, java.util.Date dateIn, Long localScore, Long visitorScore, Long idPeriod, String actorTransmitterName, String actorInTransmitterName, String actorReceptorName, Long eventOwner, String comments, String urlGoalFilm, Long isOwnGoal, Long isPenaltyGoal, Long isPenaltyMissedAtStick, Long isPenaltyMissedOut, Long isPenaltyMissedStopped, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision, Long csys_syncronized, Long idMatch, Long idEvent, Long idTeam) {
        this.id = id;
        this.minuteOfMatch = minuteOfMatch;
        this.status = status;
        this.dateIn = dateIn;
        this.localScore = localScore;
        this.visitorScore = visitorScore;
        this.idPeriod = idPeriod;
        this.actorTransmitterName = actorTransmitterName;
        this.actorInTransmitterName = actorInTransmitterName;
        this.actorReceptorName = actorReceptorName;
        this.eventOwner = eventOwner;
        this.comments = comments;
        this.urlGoalFilm = urlGoalFilm;
        this.isOwnGoal = isOwnGoal;
        this.isPenaltyGoal = isPenaltyGoal;
        this.isPenaltyMissedAtStick = isPenaltyMissedAtStick;
        this.isPenaltyMissedOut = isPenaltyMissedOut;
        this.isPenaltyMissedStopped = isPenaltyMissedStopped;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
        this.csys_syncronized = csys_syncronized;
        this.idMatch = idMatch;
        this.idEvent = idEvent;
        this.idTeam = idTeam;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Taking the DAO from the session keeps them paired, so a null session clears myDao and
        // makes delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getEventOfMatchDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMinuteOfMatch() {
        return minuteOfMatch;
    }

    public void setMinuteOfMatch(Integer minuteOfMatch) {
        this.minuteOfMatch = minuteOfMatch;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public java.util.Date getDateIn() {
        return dateIn;
    }

    public void setDateIn(java.util.Date dateIn) {
        this.dateIn = dateIn;
    }

    public Long getLocalScore() {
        return localScore;
    }

    public void setLocalScore(Long localScore) {
        this.localScore = localScore;
    }

    public Long getVisitorScore() {
        return visitorScore;
    }

    public void setVisitorScore(Long visitorScore) {
        this.visitorScore = visitorScore;
    }

    public Long getIdPeriod() {
        return idPeriod;
    }

    public void setIdPeriod(Long idPeriod) {
        this.idPeriod = idPeriod;
    }

    public String getActorTransmitterName() {
        return actorTransmitterName;
    }

    public void setActorTransmitterName(String actorTransmitterName) {
        this.actorTransmitterName = actorTransmitterName;
    }

    public String getActorInTransmitterName() {
        return actorInTransmitterName;
    }

    public void setActorInTransmitterName(String actorInTransmitterName) {
        this.actorInTransmitterName = actorInTransmitterName;
    }

    public String getActorReceptorName() {
        return actorReceptorName;
    }

    public void setActorReceptorName(String actorReceptorName) {
        this.actorReceptorName = actorReceptorName;
    }

    public Long getEventOwner() {
        return eventOwner;
    }

    public void setEventOwner(Long eventOwner) {
        this.eventOwner = eventOwner;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getUrlGoalFilm() {
        return urlGoalFilm;
    }

    public void setUrlGoalFilm(String urlGoalFilm) {
        this.urlGoalFilm = urlGoalFilm;
    }

    public Long getIsOwnGoal() {
        return isOwnGoal;
    }

    public void setIsOwnGoal(Long isOwnGoal) {
        this.isOwnGoal = isOwnGoal;
    }

    public Long getIsPenaltyGoal() {
        return isPenaltyGoal;
    }

    public void setIsPenaltyGoal(Long isPenaltyGoal) {
        this.isPenaltyGoal = isPenaltyGoal;
    }

    public Long getIsPenaltyMissedAtStick() {
        return isPenaltyMissedAtStick;
    }

    public void setIsPenaltyMissedAtStick(Long isPenaltyMissedAtStick) {
        this.isPenaltyMissedAtStick = isPenaltyMissedAtStick;
    }

    public Long getIsPenaltyMissedOut() {
        return isPenaltyMissedOut;
    }

    public void setIsPenaltyMissedOut(Long isPenaltyMissedOut) {
        this.isPenaltyMissedOut = isPenaltyMissedOut;
    }

    public Long getIsPenaltyMissedStopped() {
        return isPenaltyMissedStopped;
    }

    public void setIsPenaltyMissedStopped(Long isPenaltyMissedStopped) {
        this.isPenaltyMissedStopped = isPenaltyMissedStopped;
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

    /**
     * Returns null when no match id was set, so callers must check before unboxing.
     */
    public Long getIdMatch() {
        return idMatch;
    }

    public void setIdMatch(Long idMatch) {
        this.idMatch = idMatch;
    }

    public Long getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(Long idEvent) {
        this.idEvent = idEvent;
    }

    public Long getIdTeam() {
        return idTeam;
    }

    /**
     * Accepts null, which clears the team link rather than setting it to 0.
     */
    public void setIdTeam(Long idTeam) {
        this.idTeam = idTeam;
    }
    
	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void delete() {
		// Checks before delegating so a detached entity fails with DaoException instead of a
		// NullPointerException.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void update() {
		// The DAO writes the current field values, so any setter changes since loading are saved
		// by this call.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}.
	 * Entity must attached to an entity context.
	 */
	public void refresh() {
		// greenDAO's refresh reloads fields from the stored row, discarding any unsaved in-memory
		// changes on this object.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
		myDao.refresh(this);
	}

}
