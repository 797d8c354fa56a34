/*
 * Data source for the place search screen. It keeps the screen arguments, the search API, the
 * address and the last chosen coordinates, and it listens for device location results.
 * enableLocation asks the application for a location. onLocationFound then clears the suggestion
 * list, marks the location ready and reports the coordinates to the activity, or shows a network
 * error toast when no location came back.
 */
package com.application.zomato.activities.searchplace;

import android.location.Location;
import android.os.Bundle;

import com.application.zomato.activities.searchplace.recyclerview.LocationListAdapter;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.LocationCallback;
import com.library.zomato.ordering.location.search.api.LocationSearchApi;
import com.library.zomato.ordering.location.search.api.LocationSearchApiImpl;
import com.zomato.commons.ZLatLng;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.utils.AppIntentUtils;

public final class SearchPlaceRepository extends DataRepository implements LocationCallback {
    public SearchPlaceRepositoryListener repositoryListener;
    public LocationSearchApi searchApi;
    public String address;
    /**
     * Set from the arguments in start, by a device fix and by the map camera, and read by the done
     * button.
     */
    public ZLatLng lastLocation;

    public SearchPlaceRepository(Bundle arguments, SearchPlaceRepositoryBridge listener, LocationSearchApiImpl searchApi) {
        this.arguments = arguments;
        this.repositoryListener = listener;
        this.searchApi = searchApi;
        // Registering here means the repository receives location callbacks from the moment it is
        // created.
        ZomatoApp.getInstance().getLocationListener().listeners.add(this);
    }

    @Override
    public void onLocationFound(Location location) {
        if (location != null) {
            // Stored even with no bridge attached, so the done button can still return it.
            lastLocation = new ZLatLng(location.getLatitude(), location.getLongitude());

            if (repositoryListener != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                SearchPlaceRepositoryBridge bridge = (SearchPlaceRepositoryBridge) repositoryListener;

                bridge.viewModel.setResultsVisible(false);

                SearchPlaceViewModel viewModel = bridge.viewModel;
                LocationListAdapter adapter = viewModel.adapter;
                adapter.getItems().clear();
                adapter.notifyDataSetChanged();

                viewModel.setResultsVisible(false);
                // While locationReady is true, SearchTextWatcher skips remote searches for
                // non-empty text until the field is cleared.
                viewModel.locationReady = true;
                viewModel.notifyPropertyChanged(327);

                ZLatLng latLng = new ZLatLng(latitude, longitude);
                SearchPlaceViewModel.SearchPlaceViewCallback callback = bridge.callback;

                if (callback != null)
                    ((SearchPlaceActivity.SearchPlaceCallback) callback).onLocationResolved(latLng, "");
            }
        } else if (repositoryListener != null) {
            SearchPlaceRepositoryBridge bridge = (SearchPlaceRepositoryBridge) repositoryListener;

            bridge.viewModel.setResultsVisible(false);

            SearchPlaceViewModel.SearchPlaceViewCallback callback = bridge.callback;

            if (callback != null)
                AppIntentUtils.showNetworkErrorToast(((SearchPlaceActivity.SearchPlaceCallback) callback).activity);
        }
    }

    @Override
    public void onLocationReset() {}

    @Override
    public void onLocationFetching() {}

    @Override
    public void onLocationError(String s) {}

    @Override
    public void onLocationUnavailable() {}

    @Override
    public void onLocationStopped() {}

    @Override
    public void onSettingsResolved() {}

    public void enableLocation() {
        if (repositoryListener != null) {
            SearchPlaceViewModel.SearchPlaceViewCallback callback = ((SearchPlaceRepositoryBridge) repositoryListener).callback;

            if (callback != null) {
                SearchPlaceActivity activity = ((SearchPlaceActivity.SearchPlaceCallback) callback).activity;
                ZomatoApp app = ZomatoApp.instance;
                // The flag is set on the shared location listener before the request is made with
                // the activity. The result comes back through onLocationFound.
                app.locationListener.locationRequested = true;
                app.requestLocation(activity, Boolean.FALSE);
            }
        }
    }

    public interface SearchPlaceRepositoryListener extends DataRepository.ActionListener {}
}
