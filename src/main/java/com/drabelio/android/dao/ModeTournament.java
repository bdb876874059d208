/*
 * Holds one MODE_TOURNAMENT row: its own key plus an idMode and an idTournament, all boxed Long
 * values that stay null until a constructor or setter fills them.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "MODE_TOURNAMENT".
 */
public class ModeTournament {

    private Long id;
    private Long idMode;
    private Long idTournament;

    /**
     * With no arguments every field stays null until its setter is called.
     */
    public ModeTournament() {
    }

    public ModeTournament(Long id, Long idMode, Long idTournament) {
        this.id = id;
        this.idMode = idMode;
        this.idTournament = idTournament;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdMode() {
        return idMode;
    }

    public void setIdMode(Long idMode) {
        this.idMode = idMode;
    }

    public Long getIdTournament() {
        return idTournament;
    }

    public void setIdTournament(Long idTournament) {
        this.idTournament = idTournament;
    }

}
