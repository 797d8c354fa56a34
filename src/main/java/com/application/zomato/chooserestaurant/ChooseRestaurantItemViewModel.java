/*
 * View model for one restaurant row: setItem stores the RestaurantItem and notifyChange asks bound
 * views to refresh, while ChooseRestaurantAdapter sets the listeners when it creates the row.
 */
package com.application.zomato.chooserestaurant;

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class ChooseRestaurantItemViewModel extends RecyclerItemViewModel {
    public RestaurantItem item;
    public ChooseRestaurantAdapter.ItemListener listener;
    /** The row tap handler, when the adapter's listener handles taps. */
    public ChooseRestaurantAdapter.ItemClickListener itemClickListener;

    @Override
    public void setItem(Object item) {
        // Anything that is not a RestaurantItem throws ClassCastException here.
        this.item = (RestaurantItem) item;
        notifyChange();
    }
}
