/*
 * Links the repository back to its view model and activity callback. Other classes cast the
 * repository's listener to this type to reach them, while every ActionListener event is ignored.
 */
package com.application.zomato.activities.searchplace;

public final class SearchPlaceRepositoryBridge implements SearchPlaceRepository.SearchPlaceRepositoryListener {
    public final SearchPlaceViewModel viewModel;
    public final SearchPlaceViewModel.SearchPlaceViewCallback callback;

    public SearchPlaceRepositoryBridge(SearchPlaceViewModel viewModel, SearchPlaceActivity.SearchPlaceCallback callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        // no-op
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public void onCancel() {
        // no-op
    }

    /**
     * The repository never sends a dismiss to this listener.
     */
    @Override
    public void onDismiss() {
    }
}
