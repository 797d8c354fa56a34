package com.zomato.restaurantkit.newRestaurant.models;

/**
 * What a restaurant page section footer opens when tapped.
 */
public enum SectionFooterType {
    TYPE_RESTAURANT_LISTING_ERROR,
    TYPE_RESTAURANT_DAILY_MENU,
    TYPE_RESTAURANT_REVIEWS,
    TYPE_RESTAURANT_HIGHLIGHTS,
    TYPE_RESTAURANT_TEXT_MENU,
    TYPE_RESTAURANT_BRUNCH,
    TYPE_RESTAURANT_BUFFET,
    TYPE_POSTS_SEE_ALL,
    TYPE_EVENTS_SEE_ALL,
    TYPE_SEE_ALL_RECENTLY_VIEWED_RESTAURANT,
    MENU_SEE_MORE
}
