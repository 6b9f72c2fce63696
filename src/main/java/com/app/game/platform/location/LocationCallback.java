/*
 * Declares the three events that location code delivers to a listener: an immediate last-known
 * fix, later fix changes, and provider status changes.
 */
package com.app.game.platform.location;

import android.location.Location;
import android.os.Bundle;

public interface LocationCallback {
    /**
     * 获取到最后已知位置时的回调
     */
    void onLocationReceived(Location loc);

    /**
     * 定位改变后的回调
     */
    void onLocationChanged(Location loc);

    void onStatusChanged(String provider, int status, Bundle extras);
}
