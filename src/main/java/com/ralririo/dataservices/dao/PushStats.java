/*
 * Carries the statistics of one push delivery run as a mutable bean. It holds a delivery id and
 * instance number, the first message text, message and delivery counts, a nested PushStatsTimes,
 * engine and mode, a cache key, paging values, a timestamp, and the event, match and team ids it
 * relates to. It defines no equals or hashCode, so two instances compare by identity only. The
 * PushStatsTimes instance is held by reference, and toString embeds its text.
 */
package com.ralririo.dataservices.dao;

import java.sql.Timestamp;

public class PushStats {
	private String pushDeliveryId;
	/**
	 * instanceNum is the only field left out of toString.
	 */
	private Long instanceNum;
	
	private String firstTextMessage;
	
	private Integer messages;
	private Long deliverySize;
	private Long deliveryOk;
	private Long deliveryError;
	
	/**
	 * The same instance is stored and returned, so timings set on it after setTimes are visible
	 * through this object; it is null until set.
	 */
	private PushStatsTimes times;
	
	private Long idPushEngine;
	/**
	 * A primitive boolean, so it reads false until set and can never be null, unlike the boxed
	 * fields around it.
	 */
	private boolean productionMode;
	
	private String cacheKey;
	
	/**
	 * startIndex and pageSize are stored as given, with no range check in their setters, so they
	 * may be null or hold any Long value.
	 */
	private Long startIndex;
	private Long pageSize;
	
	private Timestamp statsDate;
	
	private Long idEvent;
	private Long idMatch;
	private Long idTeam;
	
	
	public String getFirstTextMessage() {
		return firstTextMessage;
	}
	public void setFirstTextMessage(String firstTextMessage) {
		this.firstTextMessage = firstTextMessage;
	}
	public Integer getMessages() {
		return messages;
	}
	public void setMessages(Integer messages) {
		this.messages = messages;
	}
	public Long getDeliverySize() {
		return deliverySize;
	}
	public void setDeliverySize(Long deliverySize) {
		this.deliverySize = deliverySize;
	}
	public Long getDeliveryOk() {
		return deliveryOk;
	}
	public void setDeliveryOk(Long deliveryOk) {
		this.deliveryOk = deliveryOk;
	}
	public Long getDeliveryError() {
		return deliveryError;
	}
	public void setDeliveryError(Long deliveryError) {
		this.deliveryError = deliveryError;
	}
	public PushStatsTimes getTimes() {
		return times;
	}
	public void setTimes(PushStatsTimes times) {
		this.times = times;
	}
	public Long getIdPushEngine() {
		return idPushEngine;
	}
	public void setIdPushEngine(Long idPushEngine) {
		this.idPushEngine = idPushEngine;
	}
	public boolean isProductionMode() {
		return productionMode;
	}
	public void setProductionMode(boolean productionMode) {
		this.productionMode = productionMode;
	}
	public String getCacheKey() {
		return cacheKey;
	}
	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
	public Long getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(Long startIndex) {
		this.startIndex = startIndex;
	}
	public Long getPageSize() {
		return pageSize;
	}
	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}
	public Timestamp getStatsDate() {
		return statsDate;
	}
	public void setStatsDate(Timestamp statsDate) {
		this.statsDate = statsDate;
	}
	public Long getIdEvent() {
		return idEvent;
	}
	public void setIdEvent(Long idEvent) {
		this.idEvent = idEvent;
	}
	public Long getIdMatch() {
		return idMatch;
	}
	public void setIdMatch(Long idMatch) {
		this.idMatch = idMatch;
	}
	public Long getIdTeam() {
		return idTeam;
	}
	public void setIdTeam(Long idTeam) {
		this.idTeam = idTeam;
	}
	public String getPushDeliveryId() {
		return pushDeliveryId;
	}
	public void setPushDeliveryId(String pushDeliveryId) {
		this.pushDeliveryId = pushDeliveryId;
	}
	
	public Long getInstanceNum() {
		return instanceNum;
	}
	
	public void setInstanceNum(Long instanceNum) {
		this.instanceNum = instanceNum;
	}
	
	/**
	 * Prints times through PushStatsTimes.toString, or null when none is set.
	 */
	@Override
	public String toString() {
		return "PushStats [pushDeliveryId=" + pushDeliveryId + ", firstTextMessage=" + firstTextMessage + ", messages=" + messages + ", deliverySize=" + deliverySize + ", deliveryOk="
				+ deliveryOk + ", deliveryError=" + deliveryError + ", times=" + times + ", idPushEngine=" + idPushEngine
				+ ", productionMode=" + productionMode + ", cacheKey=" + cacheKey + ", startIndex=" + startIndex
				+ ", pageSize=" + pageSize + ", statsDate=" + statsDate + ", idEvent=" + idEvent + ", idMatch=" + idMatch + ", idTeam=" + idTeam + "]";
	}

	
	
}
