package com.zomato.restaurantkit.newRestaurant.models;

/**
 * Where a restaurant row is listed: among similar restaurants or in a wishlist.
 */
public enum RestaurantItemType {
    TYPE_SIMILAR,
    TYPE_WISHLIST
}
