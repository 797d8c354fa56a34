/*
 * Applies a bookmarks reply to the repository's page state: title, navigation button, search bar,
 * empty-state config, filters and the accumulated wishlist items. The repository's loadingMore
 * flag picks between a paged append, reported through notifyListeners, and a full refresh,
 * reported through the action listener's onCancel. Failures follow the same split, and onError is
 * used only outside load-more.
 */
package com.application.zomato.user.bookmarks;

import com.library.zomato.ordering.data.FilterData;
import com.library.zomato.ordering.data.FilterResponse;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.ui.android.mvvm.repository.DataRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public final class BookmarksRefreshCallback extends BaseRetrofitCallback<BookmarksResponse> {
    public final BookmarksRepository repository;

    public BookmarksRefreshCallback(BookmarksRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onFailureImpl(final retrofit2.Call<BookmarksResponse> call, Throwable t) {
        // During load-more, a failure resets the flag and notifies code 3 instead of reporting an
        // error.
        if (repository.loadingMore) {
            repository.loadingMore = false;
            repository.notifyListeners(3);
        } else {
            DataRepository.ActionListener listener = repository.listener;
            if (listener != null) {
                // Errors carry an empty message, and the call is skipped when no listener is set.
                listener.onError("");
            }
        }
    }

    @Override
    public final void onResponseImpl(final retrofit2.Call<BookmarksResponse> call, Response<BookmarksResponse> response) {
        if ((response.raw().isSuccessful()) && (response.body() != null)) {
            BookmarksResponse bookmarksResponse = response.body();
            // These header fields are overwritten on every successful reply, so a key missing from
            // the JSON sets the field to null.
            repository.titleData = bookmarksResponse.getTitle();
            repository.headerButtonData = bookmarksResponse.getRightNavigationButton();
            repository.searchBar = bookmarksResponse.getSearchBar();
            repository.emptyStateConfig = bookmarksResponse.getEmptyStateConfig();
            final List<WishListItemV2> wishlists = bookmarksResponse.getWishlists();
            if (wishlists != null) {
                // A full page of 10 items means more may follow
                repository.hasMore = bookmarksResponse.getWishlists().size() == 10;
                // wishlistCount adds up page sizes. For example, pages of 10, 10 and 4 give 24; only
                // the null-list branch below resets it.
                repository.wishlistCount += bookmarksResponse.getWishlists().size();
                // Filters are replaced only when the reply includes them; otherwise the previous
                // filterData stays.
                FilterResponse filterResponse = bookmarksResponse.getAvailableFilters();
                if (filterResponse != null) {
                    repository.filterData = new FilterData(filterResponse.getFiltersData());
                }
                // The list is created once, sized to the first page, and reused after that.
                if (repository.wishlistItems == null) {
                    repository.wishlistItems = new ArrayList<>(wishlists.size());
                }
                // Load-more appends the page and notifies code 2 before clearing loadingMore, so
                // listeners still see the flag set.
                if (repository.loadingMore) {
                    repository.wishlistItems.addAll(wishlists);
                    repository.notifyListeners(2);
                    repository.loadingMore = false;
                } else {
                    // A refresh clears and refills the list, then reports completion through
                    // onCancel.
                    repository.wishlistItems.clear();
                    repository.wishlistItems.addAll(wishlists);
                    DataRepository.ActionListener listener = repository.listener;
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            } else {
                // A null wishlist list resets the running count and stops paging, but leaves
                // wishlistItems and loadingMore as they were.
                repository.wishlistCount = 0;
                repository.hasMore = false;
            }
        } else {
            DataRepository.ActionListener listener = repository.listener;
            listener.onError("");
        }
    }
}
