package com.zomato.ui.android.aerobar;

/**
 * Marker Interface for AeroBar
 */
public interface AeroBarMarker {
    void onMarkerUpdated();

}
