/*
 * Switches the bookmarks screen between search mode and the plain bookmark list as the search bar
 * text changes. A non-empty query clears the list and starts a new search from position 0. An
 * empty query leaves search mode and restores the cached bookmarks.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.molecules.VSearchBar;

import java.util.ArrayList;

public final class SearchBarListener implements VSearchBar.VSearchBarListener {


    public final BookmarksViewModel viewModel;

    public SearchBarListener(BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextBeforeChange(String string) {

    }

    @Override
    public void onSearchQuery(String query) {
        // Queries that are only whitespace trim to empty and are ignored here, as are queries made
        // while offline.
        query = query.trim();

        if (query.length() > 0) {
            if (NetworkUtils.isNetworkConnected()) {
                viewModel.isSearching = true;

                if (viewModel.adapter.getItemCount() > 0) {
                    viewModel.adapter.clearItems();
                }
                viewModel.setOfflineVisible(false);
                // Any search still in flight is cancelled before the new one starts, so only the
                // new query's request stays active.
                viewModel.repository.cancelSearch();
                viewModel.repository.search(0, query, false);
            }
        }
    }


    @Override
    public void onEmptyQuery(String s) {
        viewModel.isRefreshing = false;
        viewModel.notifyPropertyChanged(588);

        viewModel.setOfflineVisible(false);

        viewModel.isSearching = false;

        viewModel.repository.cancelSearch();
        ArrayList<CustomUserBeenThereData> list = viewModel.repository.getWishlistItems();
        // With no cached bookmarks, the empty state is shown and the adapter is left as it was.
        if (ListUtils.isNullOrEmpty(list)) {
            viewModel.setEmptyState(true);
        } else {
            viewModel.adapter.replaceItems(list);
        }
    }

    @Override
    public void onMicClicked() {

    }

    @Override
    public void onFocusChanged() {

    }

    @Override
    public void onSearchCancelled() {

    }
}
