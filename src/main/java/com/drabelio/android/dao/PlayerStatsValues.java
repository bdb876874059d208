/*
 * Holds one PLAYER_STATS_VALUES row that carries only its Long key, which stays null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "PLAYER_STATS_VALUES".
 */
public class PlayerStatsValues {

    private Long id;

    public PlayerStatsValues() {
    }

    public PlayerStatsValues(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
