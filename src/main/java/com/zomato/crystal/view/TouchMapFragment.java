/*
 * Wraps the map fragment's own view in a TouchFrameLayout so that touches on the map can be
 * observed through the wrapper. onCreateView keeps the inner view and returns the wrapper to the
 * framework, while getView hands back the inner view rather than the wrapper.
 */
package com.zomato.crystal.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapFragment;

public class TouchMapFragment extends MapFragment {

    public View mContentView;

    public TouchFrameLayout mTouchLayout;

    public TouchFrameLayout.TouchListener dragListener;

    public static final int DEFAULT_CODE = 0;

    /**
     * Returns null until onCreateView has run.
     */
    @Override public final View getView() {
        return mContentView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inner view must be created first, because it is added as the wrapper's only child.
        mContentView = super.onCreateView(inflater, container, savedInstanceState);
        mTouchLayout = new TouchFrameLayout(getActivity());
        mTouchLayout.addView(mContentView);
        return mTouchLayout;
    }
}
