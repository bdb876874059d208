/*
 * Entity for one mode row: a boxed id, a name and a device id as a raw Long, set through the
 * three-argument constructor or the setters, each null until given.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "MODE".
 */
public class Mode {

    private Long id;
    private String name;
    /**
     * The device is referenced only by its id, so a Device object has to be looked up separately.
     */
    private Long idDevice;

    public Mode() {
    }

    public Mode(Long id, String name, Long idDevice) {
        this.id = id;
        this.name = name;
        this.idDevice = idDevice;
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

    public Long getIdDevice() {
        return idDevice;
    }

    public void setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
    }

}
