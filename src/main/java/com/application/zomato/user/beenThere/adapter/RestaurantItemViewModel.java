/*
 * View model created for each restaurant row by BeenThereAdapter. setItem only casts the item, so
 * anything other than a BaseRestaurantItemRVData throws ClassCastException there.
 */
package com.application.zomato.user.beenThere.adapter;

import com.zomato.restaurantkit.newRestaurant.models.BaseRestaurantItemRVData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class RestaurantItemViewModel extends RecyclerItemViewModel {
    public RestaurantItemViewModel() {
        super();
    }

    @Override
    public final void setItem(Object item) {
        BaseRestaurantItemRVData rvData = (BaseRestaurantItemRVData) item;
    }
}
