/*
 * Holds one subscription row as a greenDAO entity with plain getters and setters and no relation
 * lists of its own. Every column is a boxed type, so each one can be null. delete, update and
 * refresh need a DAO obtained through __setDaoSession and throw DaoException without one. In this
 * document, subscriptions are loaded per match id by Match.getSubscriptionList.
 */
package com.drabelio.android.dao;

import com.drabelio.android.greendao.dao.DaoSession;
import com.drabelio.android.greendao.dao.SubscriptionDao;

import de.greenrobot.dao.DaoException;

public class Subscription {

    /**
     * The no-arg and four-argument constructors leave this null; only the id-only constructor, the
     * full constructor or setId set it.
     */
    private Long id;
    private Long idSubscriptionServer;
    private Integer tipus;
    private Long idAllEvents;
    private Integer negation;
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    private Long csys_revision;
    private Long csys_syncronized;
    private Long idDevice;
    private Long idMatch;
    private Long idTeam;
    private Long idSML;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient SubscriptionDao myDao;

    /**
     * Leaves every field null and no DAO attached, so delete, update and refresh throw until a
     * session is set.
     */
    public Subscription() {
    }

    public Subscription(Long id) {
        this.id = id;
    }

    /**
     * Sets only these four ids. id, every csys_ field and the other columns remain null.
     */
    public Subscription(Long idAllEvents, Long idDevice, Long idMatch, Long idTeam) {
        this.idAllEvents = idAllEvents;
        this.idDevice = idDevice;
        this.idMatch = idMatch;
        this.idTeam = idTeam;
    }

    /**
     * Fills every column in the order the fields are declared. The entity stays detached until
     * __setDaoSession is called.
     */
    public Subscription(Long id, Long idSubscriptionServer, Integer tipus, Long idAllEvents, Integer negation, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision, Long csys_syncronized, Long idDevice, Long idMatch, Long idTeam, Long idSML) {
        this.id = id;
        this.idSubscriptionServer = idSubscriptionServer;
        this.tipus = tipus;
        this.idAllEvents = idAllEvents;
        this.negation = negation;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
        this.csys_syncronized = csys_syncronized;
        this.idDevice = idDevice;
        this.idMatch = idMatch;
        this.idTeam = idTeam;
        this.idSML = idSML;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // daoSession is kept, but only myDao is read in this class. A null session clears both,
        // after which delete, update and refresh throw. Both fields are transient, so a
        // deserialized copy starts detached.
        myDao = daoSession != null ? daoSession.getSubscriptionDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdSubscriptionServer() {
        return idSubscriptionServer;
    }

    public void setIdSubscriptionServer(Long idSubscriptionServer) {
        this.idSubscriptionServer = idSubscriptionServer;
    }

    public Integer getTipus() {
        return tipus;
    }

    public void setTipus(Integer tipus) {
        this.tipus = tipus;
    }

    public Long getIdAllEvents() {
        return idAllEvents;
    }

    public void setIdAllEvents(Long idAllEvents) {
        this.idAllEvents = idAllEvents;
    }

    public Integer getNegation() {
        return negation;
    }

    public void setNegation(Integer negation) {
        this.negation = negation;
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

    public Long getIdDevice() {
        return idDevice;
    }

    public void setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
    }

    public Long getIdMatch() {
        return idMatch;
    }

    public void setIdMatch(Long idMatch) {
        this.idMatch = idMatch;
    }

    public Long getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(Long idTeam) {
        this.idTeam = idTeam;
    }

    public Long getIdSML() {
        return idSML;
    }

    public void setIdSML(Long idSML) {
        this.idSML = idSML;
    }

    /**
    * Convenient call for the DAO's delete.
    * Entity must be attached to an entity context.
    */
    public void delete() {
        // The local copy keeps the null check and the call on the same DAO if __setDaoSession runs
        // concurrently.
        SubscriptionDao myDao = this.myDao;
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
        // Same detached check as delete: without a session this throws before anything is written.
        SubscriptionDao myDao = this.myDao;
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
        // Same detached check as delete. Without a session the fields are left as they are and
        // DaoException is thrown.
        SubscriptionDao myDao = this.myDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
