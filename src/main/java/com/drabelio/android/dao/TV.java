/*
 * Holds one TV row: a Long key, a name string and a tvType Long, each null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "TV".
 */
public class TV {

    private Long id;
    private String name;
    /**
     * tvType is a plain Long, so this class does not restrict which values it holds.
     */
    private Long tvType;

    public TV() {
    }

    /**
     * The arguments are taken in field order: key, name, then tvType.
     */
    public TV(Long id, String name, Long tvType) {
        this.id = id;
        this.name = name;
        this.tvType = tvType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getTvType() {
        return tvType;
    }

    public void setTvType(Long tvType) {
        this.tvType = tvType;
    }

}
