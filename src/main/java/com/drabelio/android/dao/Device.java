/*
 * Entity for one device row: version and model strings, a token, two Integer status columns and an
 * owning player id. It can be built empty, with only an id and the rest null, or fully filled.
 * Setters can change any column afterwards.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "DEVICE".
 */
public class Device {

    private Long id;
    private String appVer;
    private String model;
    private String osVer;
    private String token;
    /**
     * Integer rather than boolean, so it may be null or any number; code that tests it must check
     * for null before unboxing.
     */
    private Integer isHacked;
    private Integer status;
    /**
     * The player is linked by a raw Long id, not by an object reference.
     */
    private Long idPlayer;

    public Device() {
    }

    public Device(Long id) {
        this.id = id;
    }

    /**
     * Four String parameters in a row (appVer, model, osVer, token) mean that two of them swapped
     * still compiles.
     */
    public Device(Long id, String appVer, String model, String osVer, String token, Integer isHacked, Integer status, Long idPlayer) {
        this.id = id;
        this.appVer = appVer;
        this.model = model;
        this.osVer = osVer;
        this.token = token;
        this.isHacked = isHacked;
        this.status = status;
        this.idPlayer = idPlayer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getIsHacked() {
        return isHacked;
    }

    public void setIsHacked(Integer isHacked) {
        this.isHacked = isHacked;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getIdPlayer() {
        return idPlayer;
    }

    public void setIdPlayer(Long idPlayer) {
        this.idPlayer = idPlayer;
    }

}
