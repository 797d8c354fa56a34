/*
 * Handles the reply to a bookmarks page request. It stores the wishlist items in the shared
 * repository and, while the view model is searching, pushes them into its adapter. The append flag
 * chooses between adding the page to the items already loaded and replacing them. Every path first
 * clears the repository's in-flight flag. Failures and unusable replies call the load listener's
 * onLoadFinished, which is cast to BookmarksLoadListener, whose viewModel field reaches the
 * adapter and the repository.
 */
package com.application.zomato.user.bookmarks;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter;

import java.util.ArrayList;

import retrofit2.Response;

public final class BookmarksLoadMoreCallback extends BaseRetrofitCallback<BookmarksResponse> {
    public final BookmarksRepository repository;
    /**
     * True adds the reply's items after those already loaded; false replaces them.
     */
    public final boolean append;

    public BookmarksLoadMoreCallback(BookmarksRepository repository, boolean append) {
        this.repository = repository;
        this.append = append;
    }

    @Override
    public final void onFailureImpl(final retrofit2.Call<BookmarksResponse> call, Throwable t) {
        // Cleared on both the failure and the success path, so the repository no longer counts
        // this request as pending.
        repository.requestInFlight = false;
        // A cancelled request uses up the cancelled flag and skips the listener, so a later
        // failure is reported normally.
        if (repository.cancelled) {
            repository.cancelled = false;
        } else {
            BookmarksRepository.LoadStateListener listener = repository.loadStateListener;
            if (listener != null) {
                BookmarksLoadListener bookmarksLoadListener = (BookmarksLoadListener) listener;
                bookmarksLoadListener.onLoadFinished();
            }
        }
    }

    @Override
    public final void onResponseImpl(final retrofit2.Call<BookmarksResponse> call, Response<BookmarksResponse> response) {
        repository.requestInFlight = false;
        // Needs an HTTP status in the 2xx range, a parsed body and a non-null wishlist list; an
        // empty list still passes.
        if ((response.raw().isSuccessful()) && (response.body() != null) &&
            (response.body().getWishlists() != null)) {
            // numFound is the server's total, not this page's size; the branches below test it
            // against zero.
            repository.totalCount = response.body().getNumFound();
            // With no listener attached, totalCount is stored but loadedItems is left as it was.
            if (repository.loadStateListener != null) {
                if (append) {
                    // Unlike the replace branch, this path does not create loadedItems, so it
                    // relies on an earlier load having set it.
                    repository.loadedItems.addAll(response.body().getWishlists());
                    BookmarksLoadListener bookmarksLoadListener = (BookmarksLoadListener) repository.loadStateListener;
                    BookmarksViewModel viewModel = bookmarksLoadListener.viewModel;
                    // Clears the refreshing flag and notifies bound views before the adapter is
                    // touched.
                    viewModel.isRefreshing = false;
                    viewModel.notifyPropertyChanged(588);

                    // The adapter changes only while isSearching is true; otherwise the new data
                    // stays in the repository.
                    if (bookmarksLoadListener.viewModel.isSearching) {
                        bookmarksLoadListener.viewModel.adapter.removeLoading();
                        // getNewItems decides what is appended. If it is empty and totalCount is
                        // 0, the view moves to state 2 and shows the offline view. If it is empty
                        // but totalCount is, say, 7, nothing on screen changes.
                        if (bookmarksLoadListener.viewModel.repository.getNewItems().size() != 0) {
                            bookmarksLoadListener.viewModel.setOfflineVisible(false);
                            BookmarksViewModel currentViewModel = bookmarksLoadListener.viewModel;
                            currentViewModel.adapter.appendAll(currentViewModel.repository.getNewItems());
                        } else if (bookmarksLoadListener.viewModel.repository.totalCount == 0) {
                            bookmarksLoadListener.viewModel.setViewState(2);
                            bookmarksLoadListener.viewModel.setOfflineVisible(true);
                        }
                    }
                } else {
                    // Allocates a list sized to this page only when none exists; an existing list
                    // is reused after clearing.
                    if (repository.loadedItems == null) {
                        repository.loadedItems = new ArrayList<>(response.body().getWishlists().size());
                    }
                    repository.loadedItems.clear();
                    repository.loadedItems.addAll(response.body().getWishlists());
                    BookmarksLoadListener bookmarksLoadListener = (BookmarksLoadListener) repository.loadStateListener;
                    BookmarksViewModel viewModel = bookmarksLoadListener.viewModel;
                    viewModel.isRefreshing = false;
                    viewModel.notifyPropertyChanged(588);

                    if (bookmarksLoadListener.viewModel.isSearching) {
                        bookmarksLoadListener.viewModel.adapter.removeLoading();
                        BookmarksRepository bookmarksRepository = bookmarksLoadListener.viewModel.repository;
                        // Either test alone leads to state 2 with the offline view. For example,
                        // numFound 0 with 3 loaded items still takes this branch.
                        if ((bookmarksRepository.totalCount == 0) || (ListUtils.isNullOrEmpty(bookmarksRepository.getLoadedItems()))) {
                            bookmarksLoadListener.viewModel.setViewState(2);
                            bookmarksLoadListener.viewModel.setOfflineVisible(true);
                        } else {
                            BookmarksViewModel currentViewModel = bookmarksLoadListener.viewModel;
                            // The adapter contents are replaced before the offline view is hidden.
                            currentViewModel.adapter.replaceItems(currentViewModel.repository.getLoadedItems());
                            bookmarksLoadListener.viewModel.setOfflineVisible(false);
                        }
                    }
                }
            }
        } else {
            // A non-2xx status, a null body or a null wishlist list ends loading as a failure
            // does, but without checking the cancelled flag.
            BookmarksRepository.LoadStateListener listener = repository.loadStateListener;
            if (listener != null) {
                BookmarksLoadListener bookmarksLoadListener = (BookmarksLoadListener) listener;
                bookmarksLoadListener.onLoadFinished();
            }
        }
    }
}
