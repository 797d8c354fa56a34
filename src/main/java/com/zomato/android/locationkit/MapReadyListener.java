/*
 * Wraps a map-ready callback. The fragment's CustomMapView gets its gestures set up and the Maps
 * SDK is initialized before the wrapped callback receives the map.
 */
package com.zomato.android.locationkit;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyListener implements OnMapReadyCallback {
    public final CustomMapFragment fragment;
    public final OnMapReadyCallback callback;

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // fragment.mapView must already exist, so onCreateView has to have run.
        this.fragment.mapView.setupGestures(googleMap);
        MapsInitializer.initialize(this.fragment.getActivity());
        this.callback.onMapReady(googleMap);
    }

    public MapReadyListener(CustomMapFragment customMapFragment, OnMapReadyCallback onMapReadyCallback) {
        this.fragment = customMapFragment;
        this.callback = onMapReadyCallback;
    }
}
