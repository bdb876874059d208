/*
 * Entity with a single boxed Long id; the no-argument constructor leaves it null, the other
 * constructor sets it, and setId can change it later.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "EVENT".
 */
public class Event {

    private Long id;

    public Event() {
    }

    public Event(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
