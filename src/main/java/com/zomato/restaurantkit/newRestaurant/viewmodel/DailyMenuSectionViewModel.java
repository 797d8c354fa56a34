/*
 * Holds one DailyMenuSectionData for a recycler row and calls notifyChange whenever the data is
 * set, either through the constructor or through setItem.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.zomato.restaurantkit.newRestaurant.models.kt.DailyMenuSectionData;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class DailyMenuSectionViewModel extends RecyclerItemViewModel {
    public DailyMenuSectionData sectionData;

    public DailyMenuSectionViewModel() {
    }

    public DailyMenuSectionViewModel(DailyMenuSectionData data) {
        sectionData = data;
        notifyChange();
    }

    @Override
    public void setItem(Object item) {
        // The cast is unchecked, so an item of any other type throws ClassCastException.
        sectionData = (DailyMenuSectionData) item;
        notifyChange();
    }
}
