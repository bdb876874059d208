/*
 * Entity for one fixture row: name, start and end dates, a type and number, the tournament it
 * belongs to as a raw id, and four csys_ columns. It is filled either by the eleven-argument
 * constructor, whose order matches the field order, or field by field through setters. All fields
 * are references, so each one starts null.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "FIXTURE".
 */
public class Fixture {

    private Long id;
    private String name;
    /**
     * The Date fields are mutable objects kept by reference: getters return, and setters keep, the
     * caller's own instance.
     */
    private java.util.Date dateStart;
    private java.util.Date dateEnd;
    private Integer fixtureType;
    private Integer number;
    /**
     * The tournament is held as a raw Long id, not as an object.
     */
    private Long idTournament;
    private java.util.Date csys_birth;
    private java.util.Date csys_modified;
    private java.util.Date csys_deleted;
    /**
     * The only numeric csys_ column here; unboxing it while it is null throws
     * NullPointerException.
     */
    private Long csys_revision;

    public Fixture() {
    }

    /**
     * dateStart and dateEnd, and later the three csys_ Dates, are runs of same-typed parameters,
     * so passing two in the wrong order compiles silently.
     */
    public Fixture(Long id, String name, java.util.Date dateStart, java.util.Date dateEnd, Integer fixtureType, Integer number, Long idTournament, java.util.Date csys_birth, java.util.Date csys_modified, java.util.Date csys_deleted, Long csys_revision) {
        this.id = id;
        this.name = name;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.fixtureType = fixtureType;
        this.number = number;
        this.idTournament = idTournament;
        this.csys_birth = csys_birth;
        this.csys_modified = csys_modified;
        this.csys_deleted = csys_deleted;
        this.csys_revision = csys_revision;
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

    public java.util.Date getDateStart() {
        return dateStart;
    }

    /**
     * Stores the Date as given; nothing checks it against dateEnd.
     */
    public void setDateStart(java.util.Date dateStart) {
        this.dateStart = dateStart;
    }

    public java.util.Date getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(java.util.Date dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Integer getFixtureType() {
        return fixtureType;
    }

    public void setFixtureType(Integer fixtureType) {
        this.fixtureType = fixtureType;
    }

    /**
     * Returns null, not 0, when no number was set, so assigning the result to an int throws
     * NullPointerException.
     */
    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Long getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(Long idTournament) {
        this.idTournament = idTournament;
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

}
