package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.os.Bundle;

/**
 * Screens the restaurant page opens for its view, each started with the caller's extras.
 */
public interface RestaurantPageView {
    void openRecentlyViewedRestaurants(Bundle bundle);

    void openSelectMedia(Bundle bundle);
}
