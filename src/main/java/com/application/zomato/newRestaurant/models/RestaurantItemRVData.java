/*
 * Recycler data for one restaurant row, with view type 1. It is built from a wishlist entry, from
 * a compact restaurant plus the id of the page it appears on, or from a compact restaurant with an
 * explicit item type and separator flag. Impressions are sent only when a page restaurant id was
 * supplied, and shouldTrack turns false after the first one is sent.
 */
package com.application.zomato.newRestaurant.models;

import com.application.zomato.data.Restaurant;
import com.application.zomato.newRestaurant.tracking.RestaurantTracker;
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData;
import com.application.zomato.user.bookmarks.WishListItemV2;
import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantItemType;
import com.zomato.ui.atomiclib.utils.rv.data.TrackableData;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public class RestaurantItemRVData extends BaseRestaurantItemRVData implements CustomUserBeenThereData, TrackableData {
    /**
     * -1 means no page restaurant is known; only the (RestaurantCompact, int) constructor sets
     * another value.
     */
    private int currentResId = -1;
    private boolean isTracked = false;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean shouldTrack() {
        return this.isTracked ^ true;
    }

    @Override
    public void trackImpression(int position) {
        int currentResId = this.currentResId;
        // Rows built by the other two constructors keep -1, so they never send an impression and
        // shouldTrack stays true.
        if (currentResId != -1) {
            // Sends the adapter position passed in, whereas RestaurantItemData sends its
            // sub-section position.
            RestaurantTracker.Companion.trackSimilarRestaurantImpression(currentResId, this.restaurant.getId(), position, "similar_restaurant_page");
            this.isTracked = true;
        }
    }

    public RestaurantItemRVData(WishListItemV2 wishListItemV2) {
        // Builds a new Restaurant and fills it field by field from the wishlist item's getters.
        Restaurant restaurant = new Restaurant();
        this.restaurant = restaurant;
        restaurant.setName(wishListItemV2.getName());
        this.restaurant.setCuisines(wishListItemV2.get_cuisines());
        this.restaurant.setId(wishListItemV2.get_id());
        this.restaurant.setLocation(wishListItemV2.getLocation());
        this.restaurant.setUserRating(wishListItemV2.getUserRating());
        this.restaurant.setThumbimage(wishListItemV2.getThumb());
        this.restaurant.setUserNote(wishListItemV2.getUserNote());
        this.restaurant.setRightIconData(wishListItemV2.getRightIconData());
        this.restaurant.setTagsList(wishListItemV2.getTagList());
        this.restaurant.setActions(wishListItemV2.getActions());
        // The rating snippets are kept on this row object, not on the restaurant.
        this.ratingSnippetItemDataList = wishListItemV2.getRatingSnippetItemData();
        this.restaurantItemType = RestaurantItemType.TYPE_WISHLIST;
    }

    public RestaurantItemRVData(RestaurantCompact restaurantCompact, int currentResId) {
        this.restaurant = restaurantCompact;
        // This constructor also tags the row TYPE_WISHLIST and leaves showSeparator unset.
        this.restaurantItemType = RestaurantItemType.TYPE_WISHLIST;
        this.currentResId = currentResId;
    }

    public RestaurantItemRVData(RestaurantCompact restaurantCompact, RestaurantItemType restaurantItemType, boolean showSeparator) {
        this.restaurant = restaurantCompact;
        this.restaurantItemType = restaurantItemType;
        this.showSeparator = showSeparator;
    }
}
