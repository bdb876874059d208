/*
 * Groups the timings of one push run: a Timestamp for the start and eight boxed Long figures, each
 * read and written through a plain getter and setter pair with no checks. No field is derived from
 * another, so totalTime is whatever a caller stores and is not summed from the other figures here.
 * It defines no equals or hashCode, and its toString text is what PushStats.toString embeds.
 */
package com.ralririo.dataservices.dao;

import java.sql.Timestamp;

public class PushStatsTimes {
	private Timestamp initTime;
	/**
	 * Each Long defaults to null, so a caller that reads one before it is set must handle null
	 * rather than unboxing it.
	 */
	private Long eventCreation;
	private Long taskCreation;
	private Long prepareSubscriptions;
	private Long pushDeliveryCreation;
	private Long pushDelivery;
	private Long totalTime;
	private Long sendTime;
	private Long retryTime;
	
	public Timestamp getInitTime() {
		return initTime;
	}
	public void setInitTime(Timestamp initTime) {
		this.initTime = initTime;
	}
	public Long getEventCreation() {
		return eventCreation;
	}
	public void setEventCreation(Long eventCreation) {
		this.eventCreation = eventCreation;
	}
	public Long getTaskCreation() {
		return taskCreation;
	}
	public void setTaskCreation(Long taskCreation) {
		this.taskCreation = taskCreation;
	}
	public Long getPrepareSubscriptions() {
		return prepareSubscriptions;
	}
	public void setPrepareSubscriptions(Long prepareSubscriptions) {
		this.prepareSubscriptions = prepareSubscriptions;
	}
	public Long getPushDeliveryCreation() {
		return pushDeliveryCreation;
	}
	public void setPushDeliveryCreation(Long pushDeliveryCreation) {
		this.pushDeliveryCreation = pushDeliveryCreation;
	}
	public Long getPushDelivery() {
		return pushDelivery;
	}
	public void setPushDelivery(Long pushDelivery) {
		this.pushDelivery = pushDelivery;
	}
	public Long getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(Long totalTime) {
		this.totalTime = totalTime;
	}
	public Long getSendTime() {
		return sendTime;
	}
	public void setSendTime(Long sendTime) {
		this.sendTime = sendTime;
	}
	public Long getRetryTime() {
		return retryTime;
	}
	public void setRetryTime(Long retryTime) {
		this.retryTime = retryTime;
	}
	
	/**
	 * Lists all nine fields, showing null for any that has not been set.
	 */
	@Override
	public String toString() {
		return "PushStatsTimes [initTime=" + initTime + ", eventCreation=" + eventCreation + ", taskCreation="
				+ taskCreation + ", prepareSubscriptions=" + prepareSubscriptions + ", pushDeliveryCreation="
				+ pushDeliveryCreation + ", pushDelivery=" + pushDelivery + ", totalTime=" + totalTime + ", sendTime="
				+ sendTime + ", retryTime=" + retryTime + "]";
	}
}
