/*
 * Receives the loaded restaurants from the host and stores them in the shared repository. It then
 * reports the outcome to the repository's current listener: a null or empty list as an error with
 * an empty message, and anything else as onCancel, which renders the rows.
 */
package com.application.zomato.activities.recentRestaurants;

import com.application.zomato.activities.recentRestaurants.RecentRestaurantsRepository.RecentRestaurantsHost;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.ArrayList;

public final class RestaurantsListBinder implements RecentRestaurantsHost.RestaurantsListUpdateListener {
    public final RecentRestaurantsRepository repository;

    public RestaurantsListBinder(RecentRestaurantsRepository repository) {
        this.repository = repository;
    }

    public final void onRestaurantsLoaded(ArrayList<? extends RestaurantCompact> restaurants) {
        repository.restaurants = restaurants;

        // After the view model's onDestroy the listener is null, so the list is still stored but
        // nothing is redrawn.
        if(repository.listener == null) return;

        if(ListUtils.isNullOrEmpty(restaurants))
            repository.listener.onError("");
        else
            repository.listener.onCancel();
    }
}
