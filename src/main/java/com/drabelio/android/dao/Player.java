/*
 * Holds one PLAYER row: a Long key and an Integer playerOrder. Both are boxed, so either can be
 * null.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "PLAYER".
 */
public class Player {

    private Long id;
    private Integer playerOrder;

    public Player() {
    }

    /**
     * Arguments are stored as given, with no range check on playerOrder.
     */
    public Player(Long id, Integer playerOrder) {
        this.id = id;
        this.playerOrder = playerOrder;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getPlayerOrder() {
        return playerOrder;
    }

    public void setPlayerOrder(Integer playerOrder) {
        this.playerOrder = playerOrder;
    }

}
