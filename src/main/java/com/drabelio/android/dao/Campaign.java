/*
 * Entity holding only a boxed id. The no-argument constructor leaves it null; the other
 * constructor and setId set it.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "CAMPAIGN".
 */
public class Campaign {

    private Long id;

    public Campaign() {
    }

    public Campaign(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
