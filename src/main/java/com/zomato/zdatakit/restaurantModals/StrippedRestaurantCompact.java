package com.zomato.zdatakit.restaurantModals;

import java.io.Serializable;

/**
 * The part of a restaurant that is handed between screens (its id), copied once from a
 * RestaurantCompact.
 */
public class StrippedRestaurantCompact implements Serializable {

    private final int resId;

    public StrippedRestaurantCompact(RestaurantCompact restaurant) {
        this.resId = restaurant.getId();
    }

    public int getResId() {
        return resId;
    }
}
