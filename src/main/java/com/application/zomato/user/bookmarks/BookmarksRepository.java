/*
 * Holds the bookmarks list and the paging and search state that every bookmarks screen shares
 * through the static instance. Browsing pages are requested by fetchPage from offset, and search
 * pages by search from pageStart, both ten at a time. Upload events for added or removed bookmarks
 * edit wishlistItems in place and push the new list to the adapter. The view side sets the
 * listeners from outside, and notifyListeners fans page events out to the PageListener list.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.bookmarks.data.Searchbar;
import com.application.zomato.data.Restaurant;
import com.application.zomato.helpers.UserPrefsHelper;
import com.application.zomato.newRestaurant.models.RestaurantItemRVData;
import com.application.zomato.upload.UploadManager;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.network.FollowApi;
import com.library.zomato.ordering.data.FilterData;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.zdatakit.upload.UploadListener;
import com.zomato.zdatakit.userModals.Wishlistitem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BookmarksRepository extends DataRepository implements UploadListener {

    // events passed to notifyListeners
    public static final int LOAD_START = 1;
    public static final int LOAD_SUCCESS = 2;
    public static final int RESET = 3;

    /**
     * Shared by all view models; the first BookmarksViewModel creates it and onDestroy sets it
     * back to null.
     */
    public static BookmarksRepository instance;

    public Searchbar searchBar;
    public BookmarksButtonData headerButtonData;
    public TextData titleData;
    public BookmarkEmptyStateConfig emptyStateConfig;

    public boolean cancelled;
    /**
     * Last query passed to search; the scroll listener reuses it to fetch further result pages.
     */
    public String searchQuery = "";
    public WishlistChangeListener changeListener;

    public interface LoadStateListener {
    }

    public interface PageListener {
        void onReset();
        void onLoadFailed();
        void onPageLoaded();
    }

    public interface WishlistChangeListener {
    }

    /**
     * Upload add and remove events adjust it and refresh resets it to 0; the view binder shows the
     * empty state when it is 0.
     */
    public int wishlistCount = 0;
    /**
     * Start position of the latest search request; getNewItems slices loadedItems from here.
     */
    public int pageStart;
    public boolean loadingMore; // set when a further page is being fetched
    public int totalCount; // total number of items available at the server
    public int userId = UserPrefsHelper.getUid();
    public double latitude, longitude;
    public int cityId;

    /**
     * Set true by search; scroll paging of search results waits while it is set, and cancelSearch
     * acts only while it is set.
     */
    public boolean requestInFlight;

    public List<WishListItemV2> loadedItems;
    /**
     * Start index for fetchPage; refresh resets it to 0 and the scroll listener sets it to the
     * current item count.
     */
    public int offset;
    public boolean hasMore = false; // true while further pages can be fetched
    public ArrayList<PageListener> listeners;
    public LoadStateListener loadStateListener;
    public FilterData filterData;
    public FollowApi api;
    public retrofit2.Call<BookmarksResponse> searchCall;
    public retrofit2.Call<BookmarksResponse> fetchCall;
    public String searchKey;
    public List<WishListItemV2> wishlistItems;

    public BookmarksRepository(BookmarksViewBinder listener) {
        // Registers for upload events; BookmarksViewModel.onDestroy unregisters it, so the
        // registration lasts as long as the instance.
        UploadManager.registerListener(this);
        this.listener = listener;

        api = RetrofitHelper.createRetrofitService(FollowApi.class, "Zomato");
        wishlistItems = new ArrayList<>(0);

        // City and coordinates are read once here, so a later change in the app is not seen until
        // a new repository is built.
        ZomatoApp app = ZomatoApp.instance;
        cityId = app.cityId;
        latitude = app.savedLatitude;
        longitude = app.savedLongitude;
    }

    // caller 600 adds a bookmarked restaurant, caller 601 removes one
    @Override
    public void onUploadStatus(int callerId, int callerMode, int uploadState, Object object, int totalDataSize, boolean success, String message) {
        // Only successful events whose object is a Restaurant are handled; any other caller id is
        // ignored.
        if (success && callerId == 600 && object != null && object instanceof Restaurant) {
            Restaurant resInfo = (Restaurant) object;
            boolean found = false;
            // Skips the add when an item with the same id is already present, so a repeated add
            // event neither duplicates the bookmark nor raises the count.
            for (Wishlistitem item : wishlistItems) {
                if (item.get_id() == resInfo.getId()) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                // New bookmarks go to the front of the list.
                wishlistItems.add(0, new WishListItemV2(resInfo));
                wishlistCount++;
                if (changeListener != null) {
                    // changeListener must be a WishlistChangeHandler for this cast to succeed.
                    BookmarksViewModel viewModel = ((WishlistChangeHandler) changeListener).viewModel;
                    // While searching, the adapter shows search results, so the list is pushed
                    // only when browsing.
                    if (!viewModel.isSearching && !ListUtils.isNullOrEmpty(viewModel.repository.getWishlistItems())) {
                        viewModel.adapter.replaceItems(viewModel.repository.getWishlistItems());
                        if (viewModel.adapter.getItemCount() > 0) viewModel.setEmptyState(false);
                    }
                }
            }

        } else if (success && callerId == 601 && object != null && object instanceof Restaurant) {
            final Restaurant resInfo = (Restaurant) object;
            boolean removed = false;

            // Removes the first item with a matching id and stops, so the removal never shifts
            // indices under the running loop.
            for (int i = 0, length = wishlistItems.size(); i < length; i++) {
                if (wishlistItems.get(i).get_id() == resInfo.getId()) {
                    wishlistItems.remove(i);
                    removed = true;
                    break;
                }
            }

            if (removed) {
                wishlistCount--;
                if (changeListener != null) {
                    BookmarksViewModel viewModel = ((WishlistChangeHandler) changeListener).viewModel;
                    if (!viewModel.isSearching) {
                        // getWishlistItems returns null once the last item is gone, so the adapter
                        // is cleared instead of replaced.
                        if (viewModel.repository.getWishlistItems() == null) {
                            viewModel.adapter.clearItems();
                        } else {
                            viewModel.adapter.replaceItems(viewModel.repository.getWishlistItems());
                        }
                        if (viewModel.adapter.getItemCount() == 0) viewModel.setEmptyState(true);
                    }
                }
            }
        }
    }

    @Override
    public void onUploadResult(int questionId, int optionId, Object object) {

    }

    /**
     * Returns null rather than an empty list when there are no items; callers test the result with
     * ListUtils.isNullOrEmpty.
     */
    public ArrayList<CustomUserBeenThereData> getWishlistItems() {
        if (ListUtils.isNullOrEmpty(wishlistItems)) return null;
        final ArrayList<CustomUserBeenThereData> list = new ArrayList<>(wishlistItems.size());
        for (WishListItemV2 item : wishlistItems) {
            list.add(new RestaurantItemRVData(item));
        }
        return list;
    }

    /**
     * Builds rows for loadedItems from pageStart to the end; with pageStart 10 and 14 loaded items
     * it returns four rows.
     */
    public ArrayList<CustomUserBeenThereData> getNewItems() {
        final ArrayList<CustomUserBeenThereData> list = new ArrayList<>(loadedItems.size() - pageStart);
        for (int i = pageStart, length = loadedItems.size(); i < length; i++) {
            list.add(new RestaurantItemRVData(loadedItems.get(i)));
        }
        return list;
    }

    /**
     * Null when loadedItems is null or empty; otherwise one row per loaded search item.
     */
    public ArrayList<CustomUserBeenThereData> getLoadedItems() {
        if (ListUtils.isNullOrEmpty(loadedItems)) return null;

        final ArrayList<CustomUserBeenThereData> list = new ArrayList<>(loadedItems.size());
        for (WishListItemV2 item : loadedItems) {
            list.add(new RestaurantItemRVData(item));
        }
        return list;
    }

    public void fetchPage(Map<String, String> extras) {
        // Requests ten items from offset, passing the parsed searchKey and the selected filters,
        // or an empty map when no filter is set.
        fetchCall = api.fetchBookmarks(
                NetworkUtils.parseQueryString(searchKey), "",
                filterData == null ? new HashMap<String, String>() : filterData.getSelectedMap(),
                NetworkUtils.getLocaleParams(),
                offset, 10);
        fetchCall.enqueue(new BookmarksRefreshCallback(this));
    }

    public void search(int start, String query, boolean isLoadMore) {
        searchQuery = query;
        // Marked before the call is made, so the scroll listener does not start a second search
        // page in the meantime.
        requestInFlight = true;
        // Only a fresh search, not a further page, turns on the view model's refreshing state; the
        // cast requires the load listener to be a BookmarksLoadListener.
        if (!isLoadMore) {
            if (loadStateListener != null) {
                BookmarksViewModel viewModel = ((BookmarksLoadListener) loadStateListener).viewModel;
                viewModel.isRefreshing = true;
                viewModel.notifyPropertyChanged(588);
            }
        }
        pageStart = start;
        final int count = 10;
        searchCall = api.searchBookmarks(
                userId, userId, "wishlist",
                start, count, cityId, latitude, longitude, query,
                filterData == null ? new HashMap<String, String>() : filterData.getSelectedMap(), NetworkUtils.getLocaleParams());
        searchCall.enqueue(new BookmarksLoadMoreCallback(this, isLoadMore));
    }

    public void cancelSearch() {
        // Does nothing until a search call exists, has been executed and is still marked in
        // flight; cancelled is set just before the call is cancelled.
        if (searchCall != null && searchCall.isExecuted() && requestInFlight) {
            cancelled = true;
            searchCall.cancel();
        }
    }


    public void notifyListeners(int event) {
        // A null or empty listener list makes this a no-op.
        if (ListUtils.isNullOrEmpty(listeners)) return;
        switch (event) {
            // LOAD_START makes each listener run onLoadFailed, which adds the adapter's loading
            // row and sets loading to true.
            case LOAD_START:
                for (PageListener pl : listeners) {
                    pl.onLoadFailed();
                }
                break;
            case LOAD_SUCCESS:
                for (PageListener pl : listeners) {
                    if (pl != null) pl.onPageLoaded();
                }
                break;
            case RESET:
                for (PageListener pl : listeners) {
                    if (pl != null) pl.onReset();
                }
                break;
        }
    }

    public void refresh() {
        if (listener != null) {
            listener.onRefresh();
        }
        // onRefresh has already cleared the adapter; offset and wishlistCount then restart from
        // zero, so the first page is fetched from position 0.
        offset = 0;
        wishlistCount = 0;
        fetchPage(null);
    }
}
