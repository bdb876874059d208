/*
 * Holds one classification row as a mutable entity: twelve nullable Long counters in two groups of
 * six suffixed l and v, Integer points, ordre, color and orderColor values, a Long weight, audit
 * dates, revision and sync markers, and primitive team and tournament ids. The getters and setters
 * read and write fields with no checks. Attaching a DaoSession through __setDaoSession caches its
 * ClassificationDao. delete, update and refresh then hand this object to that DAO, and they throw
 * DaoException while no DAO is attached.
 */
package com.drabelio.android.dao;

import com.drabelio.android.greendao.dao.ClassificationDao;
import com.drabelio.android.greendao.dao.DaoSession;

import de.greenrobot.dao.DaoException;

/**
 * No setter validates input, so negative counters, null counters or inconsistent points are stored
 * exactly as given.
 */
public class Classification{//entidad
    /**
     * Transient keeps the session out of Java serialization, so a deserialized copy starts
     * detached and needs __setDaoSession again.
     */
    private transient DaoSession daoSession;
    /**
     * Null until the caller or the DAO assigns a key, because the two short constructors leave it
     * unset.
     */
    private Long id;
    /**
     * These six l-suffixed counters mirror the six v-suffixed ones below with the same prefixes,
     * and all twelve are nullable Long.
     */
    private Long pjl;
    private Long pgl;
    private Long ppl;
    private Long pel;
    private Long gfl;
    private Long gcl;
    private Long pjv;
    private Long pgv;
    private Long ppv;
    private Long pev;
    private Long gfv;
    private Long gcv;
    /**
     * Boxed Integer, so each of these four values can be null and callers must check before
     * unboxing.
     */
    private Integer points;
    private Integer ordre;
    private Integer color;
    private Integer orderColor;
    private Long weight;
    /**
     * Audit dates are stored as given, and nothing here updates csys_modified when a setter runs.
     */
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    private Long csys_revision;
    private Long csys_syncronized;
    /**
     * Primitive long, so these two ids can never be null and read as 0 when no constructor or
     * setter sets them.
     */
    private long idTeam;
    private long idTournament;
    /**
     * Null while detached, and the three DAO operations below test only this field.
     */
    private transient ClassificationDao myDao;
    
    /**
     * Leaves every object field null and both primitive ids at 0.
     */
    public Classification() {
    }

    public Classification(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and many share a type, so swapping two Long or Integer arguments
     * still compiles but stores values in the wrong fields; orderColor and weight sit between
     * color and csys_birth.
     */
    public Classification(Long id, Long pjl, Long pgl, Long ppl, Long pel, Long gfl, Long gcl, Long pjv, Long pgv, Long ppv, Long pev, Long gfv, Long gcv, Integer points, Integer ordre, Integer color,Integer orderColor,Long weight, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision, Long csys_syncronized, long idTeam, long idTournament) {
        this.id = id;
        this.pjl = pjl;
        this.pgl = pgl;
        this.ppl = ppl;
        this.pel = pel;
        this.gfl = gfl;
        this.gcl = gcl;
        this.pjv = pjv;
        this.pgv = pgv;
        this.ppv = ppv;
        this.pev = pev;
        this.gfv = gfv;
        this.gcv = gcv;
        this.points = points;
        this.ordre = ordre;
        this.color = color;
        this.orderColor = orderColor;
        this.weight = weight;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
        this.csys_syncronized = csys_syncronized;
        this.idTeam = idTeam;
        this.idTournament = idTournament;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Deriving the DAO from the session keeps both in step, so passing null detaches the
        // entity and makes the later DAO calls throw.
        myDao = daoSession != null ? daoSession.getClassificationDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPjl() {
        return pjl;
    }

    public void setPjl(Long pjl) {
        this.pjl = pjl;
    }

    public Long getPgl() {
        return pgl;
    }

    public void setPgl(Long pgl) {
        this.pgl = pgl;
    }

    public Long getPpl() {
        return ppl;
    }

    public void setPpl(Long ppl) {
        this.ppl = ppl;
    }

    public Long getPel() {
        return pel;
    }

    public void setPel(Long pel) {
        this.pel = pel;
    }

    public Long getGfl() {
        return gfl;
    }

    public void setGfl(Long gfl) {
        this.gfl = gfl;
    }

    public Long getGcl() {
        return gcl;
    }

    public void setGcl(Long gcl) {
        this.gcl = gcl;
    }

    public Long getPjv() {
        return pjv;
    }

    public void setPjv(Long pjv) {
        this.pjv = pjv;
    }

    public Long getPgv() {
        return pgv;
    }

    public void setPgv(Long pgv) {
        this.pgv = pgv;
    }

    public Long getPpv() {
        return ppv;
    }

    public void setPpv(Long ppv) {
        this.ppv = ppv;
    }

    public Long getPev() {
        return pev;
    }

    public void setPev(Long pev) {
        this.pev = pev;
    }

    public Long getGfv() {
        return gfv;
    }

    public void setGfv(Long gfv) {
        this.gfv = gfv;
    }

    public Long getGcv() {
        return gcv;
    }

    public void setGcv(Long gcv) {
        this.gcv = gcv;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getOrdre() {
        return ordre;
    }

    public void setOrdre(Integer ordre) {
        this.ordre = ordre;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }
    
    public Integer getOrderColor() {
        return this.orderColor;
    }

    public void setOrderColor(Integer orderColor) {
        this.orderColor = orderColor;
    } 
    
    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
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
     * Returns 0 when the id was never set, since the field is primitive.
     */
    public long getIdTeam() {
        return idTeam;
    }

    public void setIdTeam(long idTeam) {
        this.idTeam = idTeam;
    }
    
    public long getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(long idTournament) {
        this.idTournament = idTournament;
    }
    
    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails fast with a message instead of a NullPointerException when the entity was never
        // attached or was detached with a null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // The DAO writes this object's current field values, so unsaved setter changes are
        // persisted by this call.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        // greenDAO's refresh reloads the entity's fields from the stored row, overwriting any
        // unsaved changes made through the setters.
        myDao.refresh(this);
    }

}
