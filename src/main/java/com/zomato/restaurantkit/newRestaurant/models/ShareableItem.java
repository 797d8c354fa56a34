package com.zomato.restaurantkit.newRestaurant.models;

/**
 * A feed item that can be shared as text.
 */
public interface ShareableItem {
    String getShareMessage();
}
