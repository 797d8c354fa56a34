/*
 * Empty marker interface that declares no methods, so any class can implement it.
 */
package com.zomato.restaurantkit.newRestaurant.initialise;

public interface RestaurantKitBridge {
}
