/*
 * When a load finishes, ends the refreshing state and removes the loading row; in search mode with
 * no request pending, it also switches the view to state 1 and shows the offline view.
 */
package com.application.zomato.user.bookmarks;

public final class BookmarksLoadListener implements BookmarksRepository.LoadStateListener {


    public final BookmarksViewModel viewModel;

    public BookmarksLoadListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onLoadFinished() {
        viewModel.isRefreshing = false;
        viewModel.notifyPropertyChanged(588);
        viewModel.adapter.removeLoading();
        if (viewModel.isSearching && !viewModel.repository.requestInFlight) {
            viewModel.setViewState(1);
            viewModel.setOfflineVisible(true);
        }
    }
}
