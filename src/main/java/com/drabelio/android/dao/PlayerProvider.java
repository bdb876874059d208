/*
 * Holds one PLAYER_PROVIDER row that carries only its Long key, which is null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "PLAYER_PROVIDER".
 */
public class PlayerProvider {

    private Long id;

    public PlayerProvider() {
    }

    public PlayerProvider(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
