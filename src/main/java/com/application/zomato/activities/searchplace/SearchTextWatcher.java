/*
 * Drives search from the text field. Clearing the text resets the list to the current-location
 * entry and unmarks a ready location. Any other text starts a place search unless a location is
 * already ready.
 */
package com.application.zomato.activities.searchplace;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.application.zomato.R;
import com.library.zomato.ordering.location.search.SearchType;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.ui.android.nitro.itemcurrentlocation.CurrentLocationItem;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchPlaceViewModel viewModel;

    public SearchTextWatcher(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable textedit) {
        String finalString = textedit.toString();

        // An emptied field resets the list to a single current-location item and clears
        // locationReady, so the next typed text searches again.
        if (TextUtils.isEmpty(finalString)) {
            viewModel.adapter.getItems().clear();
            viewModel.adapter.notifyDataSetChanged();

            CurrentLocationItem currentLocationItem = new CurrentLocationItem(
                    ResourceHelper.getString(R.string.app_use_my_current_location)
            );

            viewModel.adapter.getItems().add(currentLocationItem);
            // After the full refresh above, notifyItemChanged(0) redraws the newly added first
            // row.
            viewModel.adapter.notifyItemChanged(0);

            viewModel.locationReady = false;
            viewModel.notifyPropertyChanged(327);
            viewModel.setResultsVisible(false);

        } else if (!viewModel.locationReady) {
            SearchPlaceRepository repository = viewModel.repository;

            SearchPlaceRepository.SearchPlaceRepositoryListener listener = repository.repositoryListener;

            if (listener != null) {
                SearchPlaceViewModel v = ((SearchPlaceRepositoryBridge) listener).viewModel;
                v.searching = true;
                v.notifyPropertyChanged(605);
            }

            // Each change to non-empty text sends one SearchType.GOOGLE_PLACE search with the full
            // text, and the results go to LocationSearchCallback.
            repository.searchApi.searchLocations(
                    finalString,
                    null,
                    null,
                    SearchType.GOOGLE_PLACE,
                    Boolean.FALSE,
                    new LocationSearchCallback(repository));
        }
    }
}
