/*
 * Database entity for one advice row. Every column is a boxed type or a Date, so a column holding
 * NULL maps to null instead of a default value. It can be built empty and filled through setters,
 * or filled at once by the full constructor. The DAO layer hands it a DaoSession through
 * __setDaoSession, and that field is transient, so Java serialization leaves it out.
 */
package com.drabelio.android.dao;

import com.drabelio.android.greendao.dao.DaoSession;

/**
 * Entity mapped to table "APP_ADVICE".
 */
public class AppAdvice {

    private Long id;
    private java.util.Date startDate;
    private Integer platform;
    private java.util.Date endDate;
    private Integer status;
    private String path;
    private Long weight;
    private Integer visibleButton;
    private Integer startVersion;
    private Integer endVersion;
    private Integer buttonTextId;
    private String buttonData;
    private String buttonAction;
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    private Long csys_revision;
    private Long csys_syncronized;
    private Long idMessage;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /**
     * Leaves every field null; the setters then fill the columns one by one.
     */
    public AppAdvice() {
    }

    /**
     * Parameters follow the field declaration order exactly and include long runs of the same type
     * (three Dates, then two Longs, before idMessage). Passing two of them in the wrong order
     * compiles silently, so callers must keep this order.
     */
    public AppAdvice(Long id, java.util.Date startDate, Integer platform, java.util.Date endDate, Integer status, String path, Long weight, Integer visibleButton, Integer startVersion, Integer endVersion, Integer buttonTextId, String buttonData, String buttonAction, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision, Long csys_syncronized, Long idMessage) {
        this.id = id;
        this.startDate = startDate;
        this.platform = platform;
        this.endDate = endDate;
        this.status = status;
        this.path = path;
        this.weight = weight;
        this.visibleButton = visibleButton;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.buttonTextId = buttonTextId;
        this.buttonData = buttonData;
        this.buttonAction = buttonAction;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
        this.csys_syncronized = csys_syncronized;
        this.idMessage = idMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Because the field is transient, an instance rebuilt by Java deserialization has a null
        // session until this is called again.
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored Date instance, so changing it with setTime also changes this entity's
     * start date.
     */
    public java.util.Date getStartDate() {
        return startDate;
    }

    public void setStartDate(java.util.Date startDate) {
        this.startDate = startDate;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public java.util.Date getEndDate() {
        return endDate;
    }

    /**
     * Stores the caller's Date instance as is; no check is made that it falls after startDate.
     */
    public void setEndDate(java.util.Date endDate) {
        this.endDate = endDate;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Boxed Long: unboxing a null weight, for example in weight > 0, throws NullPointerException,
     * so readers must test for null first.
     */
    public Long getWeight() {
        return weight;
    }

    public void setWeight(Long weight) {
        this.weight = weight;
    }

    /**
     * Kept as an Integer rather than a boolean, so it can be null or any number, not only two
     * states.
     */
    public Integer getVisibleButton() {
        return visibleButton;
    }

    public void setVisibleButton(Integer visibleButton) {
        this.visibleButton = visibleButton;
    }

    /**
     * Together with getEndVersion this gives two boxed bounds that may each be null; comparing
     * them with < when either is null throws NullPointerException.
     */
    public Integer getStartVersion() {
        return startVersion;
    }

    public void setStartVersion(Integer startVersion) {
        this.startVersion = startVersion;
    }

    public Integer getEndVersion() {
        return endVersion;
    }

    public void setEndVersion(Integer endVersion) {
        this.endVersion = endVersion;
    }

    public Integer getButtonTextId() {
        return buttonTextId;
    }

    public void setButtonTextId(Integer buttonTextId) {
        this.buttonTextId = buttonTextId;
    }

    public String getButtonData() {
        return buttonData;
    }

    public void setButtonData(String buttonData) {
        this.buttonData = buttonData;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    /**
     * The csys_ Dates, like the other Dates here, are handed out by reference, not copied.
     */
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

    /**
     * Boxed Long; a null value stays null and is not turned into 0.
     */
    public Long getCsys_syncronized() {
        return csys_syncronized;
    }

    public void setCsys_syncronized(Long csys_syncronized) {
        this.csys_syncronized = csys_syncronized;
    }

    /**
     * A Long here, while Message.getIdMessage returns an Integer, and Long.equals(Integer) is
     * false even for equal numbers such as 5, so compare their longValue() results instead.
     */
    public Long getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(Long idMessage) {
        this.idMessage = idMessage;
    }

}
