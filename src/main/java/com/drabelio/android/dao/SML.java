/*
 * Holds one SML row: a Long key and three Integer columns, message, sound and language. Each is
 * boxed, so each can be null.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "SML".
 */
public class SML {

    private Long id;
    /**
     * Each of the three Integer fields is set only by the four-argument constructor or its own
     * setter, and nothing here limits its range.
     */
    private Integer message;
    private Integer sound;
    private Integer language;

    public SML() {
    }

    /**
     * Arguments are positional and three of them are Integer, so swapping two of them still
     * compiles.
     */
    public SML(Long id, Integer message, Integer sound, Integer language) {
        this.id = id;
        this.message = message;
        this.sound = sound;
        this.language = language;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getMessage() {
        return message;
    }

    public void setMessage(Integer message) {
        this.message = message;
    }

    public Integer getSound() {
        return sound;
    }

    public void setSound(Integer sound) {
        this.sound = sound;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

}
