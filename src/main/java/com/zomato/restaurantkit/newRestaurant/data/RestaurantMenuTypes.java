/*
 * Keeps one shared, mutable static list of menu types, which starts as null until some code
 * assigns it.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import java.util.List;

public final class RestaurantMenuTypes {
    public static List<RestaurantMenuType> menuTypes = null;
}
