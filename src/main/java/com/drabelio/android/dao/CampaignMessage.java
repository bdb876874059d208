/*
 * Entity for one campaign message row: numeric screen and mode values, two text columns and the
 * owning campaign's id. It is filled at once by the six-argument constructor or field by field
 * through setters, and each field stays null until set.
 */
package com.drabelio.android.dao;

/**
 * Entity mapped to table "CAMPAIGN_MESSAGE".
 */
public class CampaignMessage {

    private Long id;
    private Integer screen;
    private Integer idMode;
    private String message;
    private String messageExt;
    /**
     * The campaign is held as a raw Long id rather than a Campaign object, so loading the campaign
     * is left to the caller.
     */
    private Long idCampaign;

    public CampaignMessage() {
    }

    /**
     * screen and idMode are both Integer, and message and messageExt both String, so swapping
     * either pair still compiles.
     */
    public CampaignMessage(Long id, Integer screen, Integer idMode, String message, String messageExt, Long idCampaign) {
        this.id = id;
        this.screen = screen;
        this.idMode = idMode;
        this.message = message;
        this.messageExt = messageExt;
        this.idCampaign = idCampaign;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getScreen() {
        return screen;
    }

    public void setScreen(Integer screen) {
        this.screen = screen;
    }

    public Integer getIdMode() {
        return idMode;
    }

    public void setIdMode(Integer idMode) {
        this.idMode = idMode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageExt() {
        return messageExt;
    }

    public void setMessageExt(String messageExt) {
        this.messageExt = messageExt;
    }

    public Long getIdCampaign() {
        return idCampaign;
    }

    public void setIdCampaign(Long idCampaign) {
        this.idCampaign = idCampaign;
    }

}
