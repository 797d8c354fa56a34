package com.zomato.restaurantkit.newRestaurant.models;

import java.io.Serializable;

/**
 * Common parent of the restaurant page's own row data (been-here card, editorial review header and
 * footer, rating histogram and streak, review advisories ...); each row supplies its view type
 * through {@link CustomRestaurantData}.
 */
public abstract class BaseRestaurantData implements Serializable {
}
