/*
 * Declares nothing. BankItemData and FeaturedMenuLogoData cast it to RestaurantPageRepository to
 * look up tracking.
 */
package com.zomato.restaurantkit.newRestaurant.listeners;

public interface TrackingIndex {
}
