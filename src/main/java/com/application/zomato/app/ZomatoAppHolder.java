/*
 * Keeps the application object in a final field so it can be passed where a RestaurantKitBridge is
 * expected.
 */
package com.application.zomato.app;

import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitBridge;

public final class ZomatoAppHolder implements RestaurantKitBridge {

    public final ZomatoApp app;

    public ZomatoAppHolder(ZomatoApp zomatoApp) {

        app = zomatoApp;
    }
}
