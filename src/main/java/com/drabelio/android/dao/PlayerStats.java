/*
 * Holds one PLAYER_STATS row that carries only its Long key, which is null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "PLAYER_STATS".
 */
public class PlayerStats {

    private Long id;

    public PlayerStats() {
    }

    public PlayerStats(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
