/*
 * Base of a chain of notification aspects, each reading one token of a shared string array: a
 * constructor stores position, array and parent, then hands the token at that position to the
 * subclass's processPosition. Icon, tap intent and context are all reached by walking up the
 * parents to the nearest GolesNotif ancestor, so each aspect must be built beneath one.
 */
package com.drabelio.android.fcm.events;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

public abstract class LocationAspect implements NotificationEditor {

    protected int position;
    protected String[] locationArray;
    private Bundle mExtraBundle;

    private LocationAspect parent;

    protected LocationAspect(int _position, String[] _locationArray, LocationAspect _parent) {
        setParent(_parent);
        this.position = _position;
        this.locationArray = _locationArray;

        // The array must be non-null here; a position past its end builds the aspect without
        // processing anything.
        if(_position < _locationArray.length) {
            // processPosition runs before the subclass's own field initializers, and its returned
            // aspect is dropped; a following aspect does its work inside its own constructor.
            this.processPosition(_locationArray[_position]);
        }
    }

    protected LocationAspect(int _position, String[] _locationArray, LocationAspect _parent, Bundle _mExtraBundle) {
        setParent(_parent);
        this.position = _position;
        this.locationArray = _locationArray;
        this.mExtraBundle = _mExtraBundle;

        // This constructor also accepts a null array, which just skips processing.
        if(_locationArray != null && _position < _locationArray.length) {
            this.processPosition(_locationArray[_position]);
        }
    }

    protected abstract LocationAspect processPosition(String wordProcess);

    @Override
    public void setNotifIconResID(int resID) {
        this.getGolesNotif().largeIconResID = resID;
    }

    // Walks up the parent chain to the root notification
    private GolesNotif getGolesNotif() {
        LocationAspect obj = this.getParent();
        // Starts at the parent, so this aspect itself is never returned; with no such ancestor the
        // result is null.
        while (obj != null && !(obj instanceof GolesNotif)) {
            obj = obj.getParent();
        }
        return (GolesNotif) obj;
    }

    @Override
    public void setNotifPendingIntent(PendingIntent _pushPendingIntent) {
        this.getGolesNotif().pushPendingIntent = _pushPendingIntent;
    }

    public Context getParentNotifContext() {
        return this.getGolesNotif().getContext();
    }

    public LocationAspect getParent() {
        return parent;
    }

    public void setParent(LocationAspect parent) {
        this.parent = parent;
    }

    public Bundle getExtras(){
        return this.mExtraBundle;
    }
}
