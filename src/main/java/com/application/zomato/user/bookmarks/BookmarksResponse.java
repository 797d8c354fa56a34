/*
 * Gson model of one bookmarks page reply. Each field carries @Expose and a @SerializedName JSON
 * key, and the class exposes only getters, so nothing here changes a parsed value.
 */
package com.application.zomato.user.bookmarks;

import com.application.zomato.bookmarks.data.Searchbar;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.FilterResponse;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;

public final class BookmarksResponse {
    /**
     * The server's total match count, which can be larger than one page; the callbacks copy it
     * into totalCount.
     */
    @Expose
    @SerializedName("num_found")
    private int numFound;

    /**
     * Accepts either the "wishlists" or the "items" key. If both appear, Gson keeps whichever it
     * reads last.
     */
    @Expose
    @SerializedName(value = "wishlists", alternate = {"items"})
    private List<WishListItemV2> wishlists;

    @Expose
    @SerializedName("available_filters")
    private FilterResponse availableFilters;

    @Expose
    @SerializedName("empty_state_config")
    private BookmarkEmptyStateConfig emptyStateConfig;

    @Expose
    @SerializedName("title")
    private TextData title;

    @Expose
    @SerializedName("right_navigation_button")
    private BookmarksButtonData rightNavigationButton;

    @Expose
    @SerializedName("search_bar")
    private Searchbar searchBar;

    public final FilterResponse getAvailableFilters() {
        return availableFilters;
    }

    public final BookmarkEmptyStateConfig getEmptyStateConfig() {
        return emptyStateConfig;
    }

    public final int getNumFound() {
        return numFound;
    }

    public final TextData getTitle() {
        return title;
    }

    public final BookmarksButtonData getRightNavigationButton() {
        return rightNavigationButton;
    }

    public final Searchbar getSearchBar() {
        return searchBar;
    }

    /**
     * Null when neither key is present, which is why the callbacks check it before use.
     */
    public final List<WishListItemV2> getWishlists() {
        return wishlists;
    }
}
