/*
 * Prepares a section footer row for binding. setItem casts its argument to SectionFooterData,
 * keeps both the whole object and its type, turns the elevation flag into pixels and copies the
 * paddings. It then notifies every binding at once.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantActions;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterData;
import com.zomato.restaurantkit.newRestaurant.models.SectionFooterType;
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel;

public final class SectionFooterViewModel extends RecyclerItemViewModel {

    public SectionFooterType dataType;
    public SectionFooterData footerData;
    public int elevation;
    public int topPadding;
    public int bottomPadding;
    public RestaurantActions listener;

    public SectionFooterViewModel(final RestaurantActions listener) {

        this.listener = listener;
    }

    @Override
    public final void setItem(final Object o) {
        // A non-SectionFooterData argument throws ClassCastException.
        final SectionFooterData sectionFooterData = (SectionFooterData)o;
        this.dataType = sectionFooterData.getDataType();
        this.footerData = sectionFooterData;
        if (sectionFooterData.hasElevation()) {
            // A footer with elevation gets the 1dp elevation resource as pixels. One without gets
            // 0, so a reused row loses an earlier elevation.
            this.elevation = ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_1dp);
        } else {
            this.elevation = 0;
        }
        this.topPadding = sectionFooterData.getTopPadding();
        this.bottomPadding = sectionFooterData.getBottomPadding();
        this.notifyChange();
    }
}
