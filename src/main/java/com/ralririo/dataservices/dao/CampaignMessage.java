/*
 * Mutable holder for one piece of campaign text, keyed by a campaign id, an int screen and an int
 * language id, with a main text and a second text field. Only accessors and a toString are
 * defined, so two instances compare by identity.
 */
package com.ralririo.dataservices.dao;

public class CampaignMessage {
	
	private Long			idCampaign;
	/**
	 * screen and idLanguage are primitives, so an unset value reads as 0 rather than null, unlike
	 * idCampaign.
	 */
	private int 			screen;
	private int 			idLanguage;
	private String 			text;
	private String 			textExt;
	
	public CampaignMessage() {
		super();
	}
	
	public Long getIdCampaign() {
		return idCampaign;
	}
	public void setIdCampaign(Long idCampaign) {
		this.idCampaign = idCampaign;
	}
	
	public int getScreen() {
		return screen;
	}

	public void setScreen(int screen) {
		this.screen = screen;
	}

	public int getIdLanguage() {
		return idLanguage;
	}
	public void setIdLanguage(int idLanguage) {
		this.idLanguage = idLanguage;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getTextExt() {
		return textExt;
	}
	public void setTextExt(String textExt) {
		this.textExt = textExt;
	}

	@Override
	public String toString() {
		return "CampaignMessage [idCampaign=" + idCampaign + ", screen=" + screen
				+ ", idLanguage=" + idLanguage + ", text=" + text
				+ ", textExt=" + textExt + "]";
	}
	

}
