/*
 * Entity for one team's line-up in one match. The match and team are raw ids, and each position
 * group, the coach and the formation are held as a single String each. It is filled at once by the
 * eleven-argument constructor or field by field through setters, and every field starts null.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "LINE_UP".
 */
public class LineUp {

    private Long id;
    /**
     * Match and team are held as raw Long ids, so the line-up is linked to them only through these
     * two values.
     */
    private Long idMatch;
    private Long idTeam;
    private String goalkeeper;
    /**
     * A whole position group is one String; this class neither splits nor checks its contents.
     */
    private String defenders;
    private String midfielder;
    private String midfielder2;
    private String striker;
    private String reserve;
    private String coach;
    private String formation;

    public LineUp() {
    }

    /**
     * Three Longs, then eight Strings in field order. Swapping two String arguments, for example
     * defenders and midfielder, compiles silently and stores the groups under the wrong columns.
     */
    public LineUp(Long id, Long idMatch, Long idTeam, String goalkeeper, String defenders, String midfielder, String midfielder2, String striker, String reserve, String coach, String formation) {
        this.id = id;
        this.idMatch = idMatch;
        this.idTeam = idTeam;
        this.goalkeeper = goalkeeper;
        this.defenders = defenders;
        this.midfielder = midfielder;
        this.midfielder2 = midfielder2;
        this.striker = striker;
        this.reserve = reserve;
        this.coach = coach;
        this.formation = formation;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getGoalkeeper() {
        return goalkeeper;
    }

    public void setGoalkeeper(String goalkeeper) {
        this.goalkeeper = goalkeeper;
    }

    public String getDefenders() {
        return defenders;
    }

    public void setDefenders(String defenders) {
        this.defenders = defenders;
    }

    public String getMidfielder() {
        return midfielder;
    }

    public void setMidfielder(String midfielder) {
        this.midfielder = midfielder;
    }

    public String getMidfielder2() {
        return midfielder2;
    }

    public void setMidfielder2(String midfielder2) {
        this.midfielder2 = midfielder2;
    }

    public String getStriker() {
        return striker;
    }

    public void setStriker(String striker) {
        this.striker = striker;
    }

    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getFormation() {
        // Free-form String; no format is enforced here.
        return formation;
    }

    public void setFormation(String formation) {
        this.formation = formation;
    }

}
