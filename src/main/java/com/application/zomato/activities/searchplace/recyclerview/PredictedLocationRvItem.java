/*
 * Wraps one ZomatoLocation suggestion as a list item; its fixed type 101 makes LocationListAdapter
 * create a predicted-location row for it.
 */
package com.application.zomato.activities.searchplace.recyclerview;

import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public final class PredictedLocationRvItem implements RecyclerItem {

    public ZomatoLocation location;

    public PredictedLocationRvItem(ZomatoLocation location) {
        this.location = location;
    }

    @Override
    public final int getType() {
        return 101;
    }
}
