/*
 * Handles a tap on the current-location row. If the adapter has a listener, it hides the keyboard
 * through the activity callback when one is set, then marks the search results visible and asks
 * the repository to enable location. With no listener the tap does nothing.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;
import com.application.zomato.activities.searchplace.SearchPlaceAdapterListener;
import com.application.zomato.activities.searchplace.SearchPlaceViewModel;
import com.zomato.commons.helpers.KeyboardPaddingHelper;

public final class CurrentLocationClickListener implements View.OnClickListener {
    public final LocationListAdapter adapter;

    public CurrentLocationClickListener(LocationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LocationListAdapter.LocationAdapterListener locationAdapterListener = adapter.listener;
        if (locationAdapterListener != null) {
            // The cast requires the adapter's listener to be a SearchPlaceAdapterListener; any
            // other implementation throws ClassCastException here.
            SearchPlaceAdapterListener searchPlaceAdapterListener = (SearchPlaceAdapterListener) locationAdapterListener;
            SearchPlaceViewModel searchPlaceViewModel = searchPlaceAdapterListener.viewModel;
            SearchPlaceActivity.SearchPlaceCallback searchPlaceCallback = (SearchPlaceActivity.SearchPlaceCallback) searchPlaceViewModel.callback;
            // A missing callback only skips hiding the keyboard; the remaining steps still run.
            if (searchPlaceCallback != null) {
                KeyboardPaddingHelper.hideKeyboardForActivity(searchPlaceCallback.activity);
            }
            searchPlaceAdapterListener.viewModel.setResultsVisible(true);
            searchPlaceAdapterListener.viewModel.repository.enableLocation();
        }
    }
}
