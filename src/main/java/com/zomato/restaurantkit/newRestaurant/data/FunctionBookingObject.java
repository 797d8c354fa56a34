package com.zomato.restaurantkit.newRestaurant.data;

import java.io.Serializable;

/**
 * Gson model of the restaurant's "function_booking_object" block. Nothing reads its fields yet, so it declares none;
 * it is Serializable because RestaurantKitRestaurant, which holds it, is.
 */
public class FunctionBookingObject implements Serializable {
}
