/*
 * Holds the state shared by the recent-restaurants view model and its listeners: the host that
 * loads data, the last loaded restaurant list, and the current restaurant id passed to every list
 * row.
 */
package com.application.zomato.activities.recentRestaurants;

import com.zomato.ui.android.mvvm.repository.DataRepository;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.util.List;

public final class RecentRestaurantsRepository extends DataRepository {
    public RecentRestaurantsHost host;
    /**
     * Null until the host delivers a list; RestaurantsListBinder overwrites it on each delivery.
     */
    public List<? extends RestaurantCompact> restaurants;
    public int resId;

    public RecentRestaurantsRepository(RecentRestaurantsHost listener, int resId) {
        this.host = listener;
        this.resId = resId;
    }

    public interface RecentRestaurantsHost {
        interface RestaurantsListUpdateListener {}

        void setDataListener(RestaurantsListBinder listener);
        String getHeaderTitle();
    }
}
