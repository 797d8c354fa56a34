package com.zomato.restaurantkit.newRestaurant.data;

import java.io.Serializable;

/**
 * Gson model of the restaurant's "reviews_section_text" block. Nothing reads its fields yet, so it declares none;
 * it is Serializable because RestaurantKitRestaurant, which holds it, is.
 */
public class ReviewSectionText implements Serializable {
}
