/*
 * Listener handed to the location list adapter. It keeps the view model and declares no methods of
 * its own.
 */
package com.application.zomato.activities.searchplace;

import com.application.zomato.activities.searchplace.recyclerview.LocationListAdapter;

public final class SearchPlaceAdapterListener implements LocationListAdapter.LocationAdapterListener {
    public final SearchPlaceViewModel viewModel;

    public SearchPlaceAdapterListener(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
