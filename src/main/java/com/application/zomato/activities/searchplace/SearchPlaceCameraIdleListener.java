/*
 * When the map camera stops moving, stores the camera target as the repository's last location and
 * passes it to the activity. This way the done button returns wherever the map was left.
 */
package com.application.zomato.activities.searchplace;

import com.google.android.gms.maps.GoogleMap;
import com.zomato.commons.ZLatLng;

public final class SearchPlaceCameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final SearchPlaceActivity activity;

    public SearchPlaceCameraIdleListener(SearchPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraIdle() {
        activity.viewModel.repository.lastLocation = new ZLatLng(activity.map.getCameraPosition().target);

        if (activity.viewModel.callback != null)
            SearchPlaceActivity.onCameraLocationChanged(((SearchPlaceActivity.SearchPlaceCallback) activity.viewModel.callback).activity, activity.viewModel.repository.lastLocation);
    }
}
