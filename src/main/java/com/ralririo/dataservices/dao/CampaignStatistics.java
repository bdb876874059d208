/*
 * Mutable holder for one dated statistics row of a campaign: its own id, the campaign id, a date,
 * and separate view and click counters for iOS and Android. Every field is boxed, so each one
 * stays null until it is set.
 */
package com.ralririo.dataservices.dao;

import java.util.Date;

public class CampaignStatistics {
	
	private Long	 	idStatistic;
	private Long 		idCampaign; 
	private Date		date;
	private Long 		iosViews;
	private Long 		iosClicks;
	private Long 		androidViews;
	private Long 		androidClicks;
	
	public CampaignStatistics() {
		super();
	}
	
	public Long getIdStatistic() {
		return idStatistic;
	}
	public void setIdStatistic(Long idStatistic) {
		this.idStatistic = idStatistic;
	}
	public Long getIdCampaign() {
		return idCampaign;
	}

	public void setIdCampaign(Long idCampaign) {
		this.idCampaign = idCampaign;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * The Date reference is stored as given, not copied, so a caller that later mutates the passed
	 * object also changes this record.
	 */
	public void setDate(Date date) {
		this.date = date;
	}

	public Long getIosViews() {
		return iosViews;
	}

	public void setIosViews(Long iosViews) {
		this.iosViews = iosViews;
	}

	public Long getIosClicks() {
		return iosClicks;
	}

	public void setIosClicks(Long iosClicks) {
		this.iosClicks = iosClicks;
	}

	public Long getAndroidViews() {
		return androidViews;
	}

	public void setAndroidViews(Long androidViews) {
		this.androidViews = androidViews;
	}

	public Long getAndroidClicks() {
		return androidClicks;
	}

	public void setAndroidClicks(Long androidClicks) {
		this.androidClicks = androidClicks;
	}

	@Override
	public String toString() {
		// The date is printed through Date's own toString, so the text depends on the default time
		// zone.
		return "CampaignStatistics [idStatistic=" + idStatistic
				+ ", idCampaign=" + idCampaign + ", date=" + date
				+ ", iosViews=" + iosViews + ", iosClicks=" + iosClicks
				+ ", androidViews=" + androidViews + ", androidClicks="
				+ androidClicks + "]";
	}
}
