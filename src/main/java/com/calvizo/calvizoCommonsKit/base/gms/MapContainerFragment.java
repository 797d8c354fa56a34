package com.calvizo.calvizoCommonsKit.base.gms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

/**
 * Map fragment whose view is wrapped in a {@link TouchInterceptFrameLayout}.
 */
public class MapContainerFragment extends MapFragment {
    /** The main container view where the map is added */
    public TouchInterceptFrameLayout container;

    /** The original map view drawn by @link {MapFragment} */
    public View mapContentView;

    /** Custom touch event listener */
    public TouchInterceptFrameLayout.TouchEventListener touchListener;

    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final View getView() {
        // Returns the inner map view, not the container that onCreateView returns. It stays null
        // until onCreateView has run.
        return mapContentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle bundle) {
        mapContentView = super.onCreateView(inflater, root, bundle); // creates the original map view
        // Wraps the map view so every touch passes through the container's dispatchTouchEvent
        // first.
        container = new TouchInterceptFrameLayout(getActivity());
        container.addView(mapContentView);
        return container;
    }

}
