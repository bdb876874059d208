/*
 * Holds one PREVIOUS_WINNER row that carries only its Long key, which is null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "PREVIOUS_WINNER".
 */
public class PreviousWinner {

    private Long id;

    public PreviousWinner() {
    }

    public PreviousWinner(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
