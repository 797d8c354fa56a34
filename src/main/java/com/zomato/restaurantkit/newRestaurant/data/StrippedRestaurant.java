/*
 * Extends the compact restaurant summary with a beenThereCount copied from the
 * RestaurantKitRestaurant at construction, so later changes to that source are not reflected here.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact;

public class StrippedRestaurant extends StrippedRestaurantCompact {
    private int beenThereCount;
    public StrippedRestaurant(RestaurantKitRestaurant restaurant) {
        super(restaurant);
        beenThereCount = restaurant.getBeenThereCount();
    }

    public int getBeenThereCount() {
        return beenThereCount;
    }
}
