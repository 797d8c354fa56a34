/*
 * Handles the result of a typed place search. Success merges the location suggestions of every
 * returned country into one list. Through the repository bridge, it then clears the searching
 * flag, hides results, resets locationReady, and replaces the adapter's rows with a
 * current-location item followed by one row per suggestion. A null or empty country list goes to
 * onFailure, which only clears the searching flag.
 */
package com.application.zomato.activities.searchplace;

import com.application.zomato.R;
import com.application.zomato.activities.searchplace.recyclerview.LocationListAdapter;
import com.application.zomato.activities.searchplace.recyclerview.PredictedLocationRvItem;
import com.library.zomato.ordering.location.model.CountryModel;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.model.LocationSearchViewModelImpl;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.ResponseCallback;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;

import java.util.ArrayList;
import java.util.List;

public final class LocationSearchCallback implements ResponseCallback {
    public final SearchPlaceRepository repository;

    public LocationSearchCallback(SearchPlaceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // With no bridge attached there is no view model to update, so the failure is dropped.
        if (repository.repositoryListener != null) {
            SearchPlaceViewModel viewModel = ((SearchPlaceRepositoryBridge) repository.repositoryListener).viewModel;
            viewModel.searching = false;
            viewModel.notifyPropertyChanged(605);
        }
    }

    @Override
    public void onSuccess(Object response) {
        List<CountryModel> countries = ((LocationSearchViewModelImpl.LocationSearchResponse) response).countries;

        if (!ListUtils.isNullOrEmpty(countries)) {
            List<ZomatoLocation> items = new ArrayList<>();

            for (int i = 0; i < countries.size(); i++) {
                ArrayList<ZomatoLocation> suggestions = countries.get(i).getLocationSuggestions();

                // Countries without suggestions are skipped. If no country has any, items stays
                // empty.
                if (suggestions != null) {
                    items.addAll(suggestions);
                }
            }

            if (repository.repositoryListener != null) {
                SearchPlaceViewModel viewModel = ((SearchPlaceRepositoryBridge) repository.repositoryListener).viewModel;

                viewModel.searching = false;
                viewModel.notifyPropertyChanged(605);
                viewModel.setResultsVisible(false);
                viewModel.locationReady = false;
                viewModel.notifyPropertyChanged(327);

                LocationListAdapter adapter = viewModel.adapter;

                // When items is empty the flags are still reset, but the old adapter rows stay as
                // they were.
                if (!ListUtils.isNullOrEmpty(items)) {
                    // The list is notified once after clearing and again after refilling, so it is
                    // redrawn twice per result.
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();

                    CurrentLocationItem currentLocationItem = new CurrentLocationItem(
                            ResourceHelper.getString(R.string.app_use_my_current_location)
                    );

                    // The current-location entry always sits at position 0, ahead of the
                    // predictions. For two suggestions the adapter ends with three items.
                    adapter.getItems().add(currentLocationItem);

                    for (ZomatoLocation item : items) {
                        adapter.getItems().add(new PredictedLocationRvItem(item));
                    }

                    adapter.notifyDataSetChanged();
                }
            }
        } else
            onFailure(new Throwable("Empty response"));
    }
}
