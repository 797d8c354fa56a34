/*
 * Handles a tap on a predicted-location row. It reads the suggestion bound to the row and hides
 * the keyboard. Then, through the repository's bridge, it empties the list, hides the results and
 * marks the location ready. When both of the suggestion's coordinates are nonzero, they go
 * straight to the activity callback; otherwise the repository fetches the location first and
 * LocationFromLatLngCallback takes over.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.application.zomato.activities.searchplace.LocationFromLatLngCallback;
import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.application.zomato.activities.searchplace.SearchPlaceAdapterListener;
import com.application.zomato.activities.searchplace.SearchPlaceRepository;
import com.application.zomato.activities.searchplace.SearchPlaceRepositoryBridge;
import com.application.zomato.activities.searchplace.SearchPlaceViewModel;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.helpers.CommonExtensions;
import com.zomato.commons.helpers.KeyboardPaddingHelper;

public final class PredictedLocationClickListener implements View.OnClickListener {
    public final LocationListAdapter adapter;
    public final PredictedLocationViewModel viewModel;

    public PredictedLocationClickListener(LocationListAdapter adapter, PredictedLocationViewModel viewModel) {
        this.adapter = adapter;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        LocationListAdapter.LocationAdapterListener locationAdapterListener = adapter.listener;
        // With no adapter listener nothing happens, including no list reset and no lookup.
        if (locationAdapterListener != null) {
            // Requires setItem to have bound an item to this view model before the tap.
            ZomatoLocation zomatoLocation = viewModel.item.location;
            SearchPlaceAdapterListener searchPlaceAdapterListener = (SearchPlaceAdapterListener) locationAdapterListener;
            SearchPlaceViewModel searchPlaceViewModel = searchPlaceAdapterListener.viewModel;
            SearchPlaceActivity.SearchPlaceCallback searchPlaceCallback = (SearchPlaceActivity.SearchPlaceCallback) searchPlaceViewModel.callback;
            if (searchPlaceCallback != null) {
                KeyboardPaddingHelper.hideKeyboardForActivity(searchPlaceCallback.activity);
            }
            SearchPlaceRepository searchPlaceRepository = searchPlaceViewModel.repository;
            SearchPlaceRepository.SearchPlaceRepositoryListener searchPlaceRepositoryListener = searchPlaceRepository.repositoryListener;
            // This reset runs before either resolution path, so the list is already empty and
            // hidden while a location fetch is pending.
            if (searchPlaceRepositoryListener != null) {
                SearchPlaceViewModel searchPlaceViewModel2 = ((SearchPlaceRepositoryBridge) searchPlaceRepositoryListener).viewModel;
                LocationListAdapter locationListAdapter = searchPlaceViewModel2.adapter;
                locationListAdapter.getItems().clear();
                // Without this notification the RecyclerView would keep drawing rows for the items
                // just removed.
                locationListAdapter.notifyDataSetChanged();
                searchPlaceViewModel2.setResultsVisible(false);
                searchPlaceViewModel2.locationReady = true;
                searchPlaceViewModel2.notifyPropertyChanged(327);
            }
            // Both coordinates must be nonzero. For latitude 28.6 and longitude 0.0 the longitude
            // check fails, and the code falls through to fetchLocation even though one coordinate
            // is present.
            if (CommonExtensions.isNonZero(zomatoLocation.getEntityLatitude()) && CommonExtensions.isNonZero(zomatoLocation.getEntityLongitude())) {
                SearchPlaceRepository.SearchPlaceRepositoryListener searchPlaceRepositoryListener2 = searchPlaceRepository.repositoryListener;
                ZLatLng latLng = new ZLatLng(zomatoLocation.getEntityLatitude(), zomatoLocation.getEntityLongitude());
                // The subtitle goes to the callback along with the coordinates; if the callback is
                // null, neither is delivered.
                String displaySubtitle = zomatoLocation.getDisplaySubtitle();
                SearchPlaceActivity.SearchPlaceCallback locationCallback = (SearchPlaceActivity.SearchPlaceCallback) ((SearchPlaceRepositoryBridge) searchPlaceRepositoryListener2).callback;
                if (locationCallback != null) {
                    locationCallback.onLocationResolved(latLng, displaySubtitle);
                }
                // Returning here keeps the fetch below from also running for a suggestion that
                // already has coordinates.
                return;
            }
            // No coordinates on the suggestion, so they are fetched first
            searchPlaceRepository.searchApi.fetchLocation(null, zomatoLocation, Boolean.FALSE, null, new LocationFromLatLngCallback(searchPlaceRepository, zomatoLocation));
        }
    }
}
