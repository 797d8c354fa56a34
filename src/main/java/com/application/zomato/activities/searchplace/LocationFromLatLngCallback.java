/*
 * Response callback bound to one ZomatoLocation. On success it reports that location's own
 * coordinates and display subtitle to the activity, reaching it through the repository bridge and
 * its callback. Failures are ignored.
 */
package com.application.zomato.activities.searchplace;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.network.ResponseCallback;

public final class LocationFromLatLngCallback implements ResponseCallback {
    public final SearchPlaceRepository repository;
    public final ZomatoLocation location;

    public LocationFromLatLngCallback(SearchPlaceRepository repository, ZomatoLocation location) {
        this.repository = repository;
        this.location = location;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast only checks the response type. The coordinates and subtitle reported below come
        // from the stored location, not from the response.
        LocationFromLatLngResponse response = (LocationFromLatLngResponse) data;

        if (repository.repositoryListener != null) {
            ZLatLng latLng = new ZLatLng(location.getEntityLatitude(), location.getEntityLongitude());
            String displaySubtitle = location.getDisplaySubtitle();

            SearchPlaceViewModel.SearchPlaceViewCallback callback = ((SearchPlaceRepositoryBridge) repository.repositoryListener).callback;

            if (callback != null)
                ((SearchPlaceActivity.SearchPlaceCallback) callback).onLocationResolved(latLng, displaySubtitle);
        }
    }

    @Override
    public void onFailure(Throwable error) {}
}
