/*
 * Holds one mutable static bridge reference, which stays null until some code assigns it.
 */
package com.zomato.restaurantkit.newRestaurant.initialise;

public final class RestaurantKitHolder {

    public static RestaurantKitBridge bridge;
}
