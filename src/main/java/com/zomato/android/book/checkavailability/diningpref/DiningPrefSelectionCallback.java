/*
 * Adapter callback that gives the selection listeners access to the view model and drops options
 * from its repository's selection.
 */
package com.zomato.android.book.checkavailability.diningpref;

import com.zomato.android.book.checkavailability.diningpref.recyclerview.DiningPrefAdapter;

public final class DiningPrefSelectionCallback implements DiningPrefAdapter.SelectionCallback {

    public final DiningPrefViewModel viewModel;

    public DiningPrefSelectionCallback(DiningPrefViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void removeOption(final int optionId) {
        final DiningPrefRepository repository = viewModel.repository;
        // Converting to String makes this call remove(Object), which removes the first matching
        // key; an absent key changes nothing.
        repository.selectedOptionIds.remove(String.valueOf(optionId));
    }

}
