/*
 * Holds one TVMATCH row that pairs an idMatch with an idTVs value under its own key. All three are
 * boxed Long and null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "TVMATCH".
 */
public class TVMatch {

    private Long id;
    private Long idMatch;
    /**
     * idTVs holds one Long value, not a collection.
     */
    private Long idTVs;

    public TVMatch() {
    }

    /**
     * All three arguments are Long, so a call that passes them in the wrong order still compiles.
     */
    public TVMatch(Long id, Long idMatch, Long idTVs) {
        this.id = id;
        this.idMatch = idMatch;
        this.idTVs = idTVs;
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

    public Long getIdTVs() {
        return idTVs;
    }

    public void setIdTVs(Long idTVs) {
        this.idTVs = idTVs;
    }

}
