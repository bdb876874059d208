/*
 * Holds one TEAM_TOURNAMENT row that carries only its Long key, which is null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "TEAM_TOURNAMENT".
 */
public class TeamTournament {

    private Long id;

    public TeamTournament() {
    }

    public TeamTournament(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
