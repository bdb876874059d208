/*
 * Holds one TOURNAMENT row: name, image name, start and end dates, and five Integer columns for
 * sort order, league, status, year and app visibility. Every field is nullable. The ten-argument
 * constructor or the setters fill them, and the class keeps whatever values it receives.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "TOURNAMENT".
 */
public class Tournament {

    private Long id;
    private String name;
    private String imageName;
    /**
     * dateStart and dateEnd are mutable Dates. The getters return the stored instance, so changing
     * the returned object changes this entity.
     */
    private java.util.Date dateStart;
    private java.util.Date dateEnd;
    /**
     * orderBy is an Integer, so sorting on it has to handle null.
     */
    private Integer orderBy;
    /**
     * isLeague and visibleApp are Integers rather than Booleans, so callers test them against a
     * number and may also meet null.
     */
    private Integer isLeague;
    private Integer status;
    private Integer yearTournament;
    private Integer visibleApp;

    public Tournament() {
    }

    /**
     * The last five arguments are all Integer, so swapping any two of them compiles and stores
     * them in the wrong fields without error.
     */
    public Tournament(Long id, String name, String imageName, java.util.Date dateStart, java.util.Date dateEnd, Integer orderBy, Integer isLeague, Integer status, Integer yearTournament, Integer visibleApp) {
        this.id = id;
        this.name = name;
        this.imageName = imageName;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.orderBy = orderBy;
        this.isLeague = isLeague;
        this.status = status;
        this.yearTournament = yearTournament;
        this.visibleApp = visibleApp;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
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

    public Integer getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(Integer orderBy) {
        this.orderBy = orderBy;
    }

    public Integer getIsLeague() {
        return isLeague;
    }

    public void setIsLeague(Integer isLeague) {
        this.isLeague = isLeague;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getYearTournament() {
        return yearTournament;
    }

    public void setYearTournament(Integer yearTournament) {
        this.yearTournament = yearTournament;
    }

    public Integer getVisibleApp() {
        return visibleApp;
    }

    public void setVisibleApp(Integer visibleApp) {
        this.visibleApp = visibleApp;
    }

}
