/*
 * Holds one TEAM row: a key, names at three lengths, an image URL, an Integer national-team value,
 * three csys_ dates, two csys_ Long values and idMode. Every field is a reference type, so each
 * can be null. The twelve-argument constructor takes the values in field order, and a positional
 * caller has to match that order. The class holds whatever values it is given and checks none of
 * them.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "TEAM".
 */
public class Team {

    private Long id;
    private String name;
    /**
     * name, nameTiny and nameShort are three independent strings, and nothing here ties one to
     * another.
     */
    private String nameTiny;
    private String nameShort;
    private String urlImage;
    /**
     * isNationalTeam is an Integer rather than a Boolean, so a caller reads it by comparing it
     * with a number, and null is also possible.
     */
    private Integer isNationalTeam;
    /**
     * The csys_ dates are mutable java.util.Date objects. The getters return the stored instance,
     * so changing the returned Date changes this entity too.
     */
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    /**
     * csys_revision and csys_syncronized are kept as Long, unlike the three csys_ fields before
     * them, which are Dates.
     */
    private Long csys_revision;
    private Long csys_syncronized;
    /**
     * idMode is a Long, the same type that ModeTournament uses for its own idMode.
     */
    private Long idMode;

    public Team() {
    }

    /**
     * Three Strings, three Dates and two trailing Longs sit next to each other, so swapping two of
     * the same type compiles and puts the values into the wrong fields without any error.
     */
    public Team(Long id, String name, String nameTiny, String nameShort, String urlImage, Integer isNationalTeam, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision, Long csys_syncronized, Long idMode) {
        this.id = id;
        this.name = name;
        this.nameTiny = nameTiny;
        this.nameShort = nameShort;
        this.urlImage = urlImage;
        this.isNationalTeam = isNationalTeam;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
        this.csys_syncronized = csys_syncronized;
        this.idMode = idMode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameTiny() {
        return nameTiny;
    }

    public void setNameTiny(String nameTiny) {
        this.nameTiny = nameTiny;
    }

    public String getNameShort() {
        return nameShort;
    }

    public void setNameShort(String nameShort) {
        this.nameShort = nameShort;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public Integer getIsNationalTeam() {
        return isNationalTeam;
    }

    public void setIsNationalTeam(Integer isNationalTeam) {
        this.isNationalTeam = isNationalTeam;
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

    public Long getIdMode() {
        return idMode;
    }

    public void setIdMode(Long idMode) {
        this.idMode = idMode;
    }

}
