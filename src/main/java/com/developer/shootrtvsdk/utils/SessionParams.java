/*
 * Mutable holder for a session event's type, id and timestamp, filled through setters. Every field
 * starts null until set. The timestamp is a boxed Long, so an unset time stays null instead of
 * reading as zero.
 */
package com.developer.shootrtvsdk.utils;

/**
 * A session start or end event before it becomes a session command.
 */
public class SessionParams {

    private String sessionType;
    private String sessionId;
    private Long timestamp;

    public String getSessionType() {
        return sessionType;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
