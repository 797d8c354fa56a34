/*
 * LocationTracker notifies its registered listeners through these methods when location state
 * changes.
 */
package com.application.zomato.location;

import android.location.Location;

public interface LocationCallback {
    void onLocationError(String reason);

    void onLocationFetching();

    void onLocationFound(Location location);

    void onLocationReset();

    void onLocationStopped();

    void onLocationUnavailable();

    void onSettingsResolved();
}
