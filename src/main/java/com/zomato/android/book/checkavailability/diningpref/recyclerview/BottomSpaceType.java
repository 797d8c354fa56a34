package com.zomato.android.book.checkavailability.diningpref.recyclerview;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

/**
 * Type 2 selects the bottom space case in DiningPrefAdapter.onCreateViewHolder.
 */
public final class BottomSpaceType implements RecyclerItem {
    @Override
    public int getType() {
        return 2;
    }
}
