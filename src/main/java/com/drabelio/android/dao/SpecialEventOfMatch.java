/*
 * Holds one SPECIAL_EVENT_OF_MATCH row: its own Long key and an idMatch Long, both null until a
 * constructor or setter fills them.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "SPECIAL_EVENT_OF_MATCH".
 */
public class SpecialEventOfMatch {

    private Long id;
    private Long idMatch;

    public SpecialEventOfMatch() {
    }

    /**
     * id comes first and idMatch second, and both are Long, so a swap compiles unnoticed.
     */
    public SpecialEventOfMatch(Long id, Long idMatch) {
        this.id = id;
        this.idMatch = idMatch;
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

}
