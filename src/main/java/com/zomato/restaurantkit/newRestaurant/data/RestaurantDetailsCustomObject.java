package com.zomato.restaurantkit.newRestaurant.data;

import java.io.Serializable;

/**
 * Gson model of the restaurant's "restaurant_details_custom_objects" block. Nothing reads its fields yet, so it declares none;
 * it is Serializable because RestaurantKitRestaurant, which holds it, is.
 */
public class RestaurantDetailsCustomObject implements Serializable {
}
