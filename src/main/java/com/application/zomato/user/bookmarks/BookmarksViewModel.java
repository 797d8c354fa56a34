/*
 * Owns the bookmarks screen state that the layout binds to and connects it to the shared
 * BookmarksRepository. The constructor wires the binder, load and page listeners into the
 * repository and starts the first load. The scroll listener drives further pages, by offset while
 * browsing and by search position while searching. onDestroy detaches everything and drops the
 * shared instance, and each setter pairs a field change with a property notification.
 */
package com.application.zomato.user.bookmarks;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.zomato.R;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel;
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData;

import java.util.ArrayList;

public final class BookmarksViewModel extends RecyclerViewViewModel
        implements BeenThereAdapter.HelperInteraction {

    public boolean loading = false;
    public boolean showOffline = false;
    public BeenThereAdapter adapter;
    public boolean showProgress = false;
    public boolean isSearching = false;
    public int viewState = 2;
    public boolean isEmpty = false;
    public BookmarksRepository repository;

    public BookmarksNavigator navigator;

    public boolean hasSearchBar = false;

    public String searchHint = ResourceHelper.getString(R.string.app_search_within_your_bookmarks);

    public boolean isRefreshing = false;


    public interface BookmarksNavigator {

    }

    public BookmarksViewModel(BookmarksActionDelegate navigator, String searchKey) {
        this.navigator = navigator;

        // instantiate all the listeners
        BookmarksViewBinder actionListener = new BookmarksViewBinder(this);
        BookmarksRepository.LoadStateListener loadListener = new BookmarksLoadListener(this);
        BookmarksRepository.PageListener listener = new AdapterPageListener(this);

        // load repository
        if (BookmarksRepository.instance == null) {
            // Only the first view model creates the repository; later ones reuse it and keep the
            // first binder, load listener and searchKey.
            BookmarksRepository.instance = new BookmarksRepository(actionListener);
            BookmarksRepository.instance.loadStateListener = loadListener;
            BookmarksRepository.instance.searchKey = searchKey;
        }

        repository = BookmarksRepository.instance;

        // listeners is created once and each view model appends its own page listener; onDestroy
        // clears the whole list.
        if (repository.listeners == null) {
            repository.listeners = new ArrayList<>(1);
        }
        repository.listeners.add(listener);

        // Replaced on every construction, so upload add and remove events update the newest view
        // model's adapter.
        repository.changeListener = new WishlistChangeHandler(this);

        adapter = new BeenThereAdapter(new BookmarksRestaurantClickListener(this));
        adapter.helperInteraction = this;


        // When offline at start, the view goes to state 0 with the offline view shown and nothing
        // is requested; RetryClickListener can call refresh later.
        if (NetworkUtils.isNetworkConnected()) {
            repository.refresh();   // load first page
        } else {
            showOffline = true;
            setViewState(0);
            notifyPropertyChanged(571);
        }

    }


    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener createItemDecoration() {
        return new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                BookmarksViewModel viewModel = BookmarksViewModel.this;
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Holds the layout manager's item count, which is used as the next page's start.
                int firstVisibleItemPosition = llm.getItemCount();
                if (firstVisibleItemPosition < 0) firstVisibleItemPosition = 0;
                int lastVisibleItemPosition = llm.findLastVisibleItemPosition();

                if (NetworkUtils.isNetworkConnected()) {

                    // Browsing: when the last visible row is within three of the end, the next
                    // page is fetched. For example, 20 items with row 17 visible gives 20 <= 20,
                    // so the fetch starts at offset 20; the return keeps the search branch from
                    // also running.
                    if (!viewModel.loading && firstVisibleItemPosition <= lastVisibleItemPosition + 3 && viewModel.repository.hasMore && !viewModel.isSearching) {
                        viewModel.repository.loadingMore = true;
                        viewModel.repository.offset = firstVisibleItemPosition;
                        viewModel.repository.notifyListeners(BookmarksRepository.LOAD_START);
                        viewModel.repository.fetchPage(null);
                        return;
                    }

                    // Searching: the next result page starts at the current item count, only while
                    // that count is below totalCount and no search request is in flight.
                    if (!viewModel.loading && (firstVisibleItemPosition <= lastVisibleItemPosition + 3)
                            && firstVisibleItemPosition < viewModel.repository.totalCount && viewModel.isSearching
                            && !viewModel.repository.requestInFlight) {
                        viewModel.repository.search(firstVisibleItemPosition, viewModel.repository.searchQuery, true);

                        // A loading row is added unless the last item already has type 2.
                        if (viewModel.adapter.getItemCount() > 0
                                && viewModel.adapter.getItems().get(viewModel.adapter.getItemCount() - 1).getType() != 2
                                && viewModel.isSearching) {
                            viewModel.adapter.addLoading();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        };
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // The progress indicator is only for a first load: with loadingMore set, loading true
        // still leaves showProgress false.
        showProgress = loading && !repository.loadingMore;
        notifyPropertyChanged(572);
    }

    public void setEmptyState(boolean emptyState) {
        isEmpty = emptyState;
        notifyPropertyChanged(367);
        notifyPropertyChanged(528);
    }

    public void setOfflineVisible(boolean offlineVisible) {
        showOffline = offlineVisible;
        notifyPropertyChanged(571);
    }

    public void setViewState(int viewState) {
        this.viewState = viewState;
        notifyPropertyChanged(369);
    }


    @Override
    public void onActionItem1Clicked(ActionItemData actionItem1) {
        if (actionItem1 != null) ((BookmarksActionDelegate)navigator).handleAction(actionItem1);
    }

    @Override
    public void onActionItem2Clicked(ActionItemData actionItem2) {

        if (actionItem2 != null) ((BookmarksActionDelegate)navigator).handleAction(actionItem2);
    }

    @Override
    public void onDestroy() {
        repository.listener = null;
        repository.loadStateListener = null;
        // listeners is never null here because the constructor creates it.
        repository.listeners.clear();

        retrofit2.Call<BookmarksResponse> call = repository.fetchCall;

        // Only a call that has been executed is cancelled; the search call goes through
        // cancelSearch, which also sets cancelled.
        if (call != null && call.isExecuted()) {
            call.cancel();
        }

        repository.cancelSearch();

        UploadManager.unregisterListener(repository);
        // Clearing the shared instance makes the next view model build a fresh repository with its
        // own listeners and searchKey.
        BookmarksRepository.instance = null;
        repository = null;
        navigator = null;

    }

    @Override
    public void onRestaurantClick(ZResCardBaseData data, ActionItemData secondaryActionsData, ActionItemData redirectionData) {
        if (redirectionData != null)
            ((BookmarksActionDelegate)navigator).handleAction(redirectionData);
    }

    @Override
    public void onResume() {
        // Search results take priority while searching; otherwise the bookmarks are restored, and
        // when both are empty the adapter is left untouched.
        if (isSearching && !ListUtils.isNullOrEmpty(repository.getLoadedItems())) {
            adapter.replaceItems(repository.getLoadedItems());
        } else if (!ListUtils.isNullOrEmpty(repository.getWishlistItems())) {
            adapter.replaceItems(repository.getWishlistItems());
        }
    }

    /**
     * Shows the cached bookmarks. With none, view state 2 and the empty state are set only when
     * loading is false, so the empty state is not shown while a load is still in progress.
     */
    public static void updateList(BookmarksViewModel bookmarksViewModel) {
        ArrayList<CustomUserBeenThereData> list = bookmarksViewModel.repository.getWishlistItems();
        if (!ListUtils.isNullOrEmpty(list)) {
            bookmarksViewModel.adapter.replaceItems(list);
        } else {
            if (!bookmarksViewModel.loading && ListUtils.isNullOrEmpty(bookmarksViewModel.repository.wishlistItems)) {
                bookmarksViewModel.setViewState(2);
                bookmarksViewModel.setEmptyState(true);
            }
        }
    }
}
