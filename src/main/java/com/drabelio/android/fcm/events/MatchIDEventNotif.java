/*
 * Parses its token as a match ID, then builds a MatchEventTypeNotif for the next position; the ID
 * is stored first because that child reads it during construction.
 */
package com.drabelio.android.fcm.events;

public class MatchIDEventNotif extends LocationAspect {

    private Long matchID;

    protected MatchIDEventNotif(int _position, String[] _locationArray, LocationAspect _parent) {
        super(_position, _locationArray, _parent);
    }

    @Override
    protected LocationAspect processPosition(String wordProcess) {
        this.matchID = Long.parseLong(wordProcess);
        return new MatchEventTypeNotif(this.position + 1, this.locationArray, this);
    }

    public Long getMatchID() {
        return matchID;
    }
}
