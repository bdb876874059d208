/*
 * Entity for one message row: a Long row id, a separate Integer message number, platform and
 * locale, the message text, and the csys_deleted, csys_modified and csys_revision columns. It is
 * filled at once by the constructor or field by field through setters, and every field starts
 * null.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "MESSAGE".
 */
public class Message {

    private Long id;
    /**
     * Integer while the row id above is a Long; Integer.equals(Long) is false even for equal
     * numbers such as 5, so compare intValue() or longValue() results rather than the boxed
     * objects.
     */
    private Integer idMessage;
    private Integer platform;
    /**
     * A plain String; no locale format is checked here.
     */
    private String locale;
    private String message;
    private java.util.Date csys_deleted;
    private java.util.Date csys_modified;
    private Long csys_revision;

    public Message() {
    }

    /**
     * csys_deleted comes before csys_modified, in field order; both are Dates, so swapping them
     * compiles silently.
     */
    public Message(Long id, Integer idMessage, Integer platform, String locale, String message, java.util.Date csys_deleted, java.util.Date csys_modified, Long csys_revision) {
        this.id = id;
        this.idMessage = idMessage;
        this.platform = platform;
        this.locale = locale;
        this.message = message;
        this.csys_deleted = csys_deleted;
        this.csys_modified = csys_modified;
        this.csys_revision = csys_revision;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdMessage() {
        return idMessage;
    }

    public void setIdMessage(Integer idMessage) {
        this.idMessage = idMessage;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public java.util.Date getCsys_deleted() {
        return csys_deleted;
    }

    public void setCsys_deleted(java.util.Date csys_deleted) {
        this.csys_deleted = csys_deleted;
    }

    public java.util.Date getCsys_modified() {
        return csys_modified;
    }

    public void setCsys_modified(java.util.Date csys_modified) {
        this.csys_modified = csys_modified;
    }

    public Long getCsys_revision() {
        return csys_revision;
    }

    public void setCsys_revision(Long csys_revision) {
        this.csys_revision = csys_revision;
    }

}
