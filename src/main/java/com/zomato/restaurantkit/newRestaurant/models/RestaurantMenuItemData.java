package com.zomato.restaurantkit.newRestaurant.models;

/**
 * Data of a feed menu card (event, promo, special menu); the card can be shared.
 */
public interface RestaurantMenuItemData extends ShareableItem {
}
