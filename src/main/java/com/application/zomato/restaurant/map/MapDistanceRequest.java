/*
 * Distance-matrix request whose result goes to the map fragment: a non-null response is stored on
 * it and shown as directions, and a null one produces a long error toast.
 */
package com.application.zomato.restaurant.map;

import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.data.DistanceResponse;
import com.application.zomato.restaurant.DistanceMatrixTask;
import com.zomato.commons.ZLatLng;

public final class MapDistanceRequest extends DistanceMatrixTask {
    public final MapFragment fragment;

    public MapDistanceRequest(MapFragment fragment, ZLatLng origin, ZLatLng destination,
                              Boolean useMetric) {
        super(origin, destination, useMetric);
        this.fragment = fragment;
    }

    /**
     * Nothing needs preparing before the request starts.
     */
    @Override public final void onBegin() {
    }

    @Override public final void onDistanceResult(DistanceResponse result) {
        // Results that arrive after the fragment is detached are dropped, since
        // Fragment.getResources throws when the fragment is not attached.
        if (!fragment.isAdded()) {
            return;
        }
        if (result != null) {
            fragment.distanceResponse = result;

            fragment.showDirections();
        } else {
            Toast.makeText(fragment.getContext(),
                    this.fragment.getResources().getString(R.string.error_directions),
                    Toast.LENGTH_LONG).show();
        }
    }
}
