/*
 * List item for a restaurant shown on another restaurant's page, with view type 112, holding the
 * host page's restaurant id and its own sub-section position. Equality narrows the parent's check
 * to the same restaurant id and the same wishlist state, and impressions are sent only for
 * similar-restaurant items, which then stop asking to be tracked.
 */
package com.application.zomato.newRestaurant.models;

import com.application.zomato.newRestaurant.tracking.RestaurantTracker;
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData;
import com.zomato.restaurantkit.newRestaurant.models.RestaurantItemType;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

public class RestaurantItemData extends RestaurantItemRVData implements CustomRestaurantData {
    /**
     * Separate from the parent's private field of the same name; only this copy is read here.
     */
    private int currentResId;
    private boolean isTracked = false;

    public RestaurantItemData(int subSectionPosition, int currentResId, RestaurantCompact restaurantCompact, boolean showSeparator, RestaurantItemType restaurantItemType) {
        super(restaurantCompact, restaurantItemType, showSeparator);
        this.currentResId = currentResId;
        setSubSectionPosition(subSectionPosition);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals = super.equals(obj);
        if (!equals) {
            return false;
        }
        // Reached only when super.equals returned true.
        RestaurantItemData restaurantItemData = (RestaurantItemData) obj;
        // The same id with a different wishlist state counts as unequal, so toggling the wishlist
        // registers as a change; a null restaurant on either side also gives false.
        return restaurantItemData != null && restaurantItemData.getRestaurant() != null && getRestaurant() != null
                && restaurantItemData.getRestaurant().getId() == getRestaurant().getId()
                && restaurantItemData.getRestaurant().isUserWishlist() == getRestaurant().isUserWishlist();
    }

    @Override
    public int getType() {
        return 112;
    }

    @Override
    public boolean shouldTrack() {
        // XOR with true negates the flag: true until the first impression is sent.
        return this.isTracked ^ true;
    }

    @Override
    public void trackImpression(int position) {
        if (this.restaurantItemType.equals(RestaurantItemType.TYPE_SIMILAR) && getRestaurant() != null) {
            // The position argument is not used; the stored sub-section position is sent instead.
            RestaurantTracker.Companion.trackSimilarRestaurantImpression(this.currentResId, getRestaurant().getId(), getSubSectionPosition(), "shopfront");
            this.isTracked = true;
        }
    }
}
