/*
 * Holds one current-location string as a recycler list row whose getType always returns the fixed
 * type 11.
 */
package com.zomato.ui.android.nitro.itemcurrentlocation;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

public final class CurrentLocationItem implements RecyclerItem {
    public String currentLocation;

    public CurrentLocationItem(String currentLocation) {
        this.currentLocation = currentLocation;
    }

    @Override
    public final int getType() {
        return 11;
    }
}
