/*
 * Adapts the platform LocationListener to LocationCallback by relaying location and status changes
 * to the wrapped callback. Provider enable and disable events are ignored. LocationUtils registers
 * one instance per start call and removes it again to end updates.
 */
package com.app.game.platform.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class LocationForwarder implements LocationListener {
    /**
     * May be null; each relay method checks it, so a forwarder built with null drops every event.
     */
    private LocationCallback listener;

    public LocationForwarder(LocationCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        if (listener != null) {
            listener.onStatusChanged(provider, status, extras);
        }
    }

    /**
     * Empty, so LocationCallback users are never told when a provider is switched on.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
