/*
 * A recycler row for a separator line that holds its style number and whether it is inset from the
 * sides, both fixed at construction. It implements RecyclerItem directly and takes its view type
 * from FeedRecyclerViewData.TYPE_SEPERATOR.
 */
package com.zomato.restaurantkit.newRestaurant.models;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;

/**
 * A separator row: its separator style and whether it is indented from the sides.
 */
public class SeperatorData implements RecyclerItem {
    private final int seperatorType;
    private final boolean leftRightIndented;

    public SeperatorData(int seperatorType, boolean leftRightIndented) {
        this.seperatorType = seperatorType;
        this.leftRightIndented = leftRightIndented;
    }

    public int getSeperatorType() {
        return seperatorType;
    }

    public boolean isLeftRightIndented() {
        return leftRightIndented;
    }

    @Override
    public int getType() {
        return FeedRecyclerViewData.TYPE_SEPERATOR;
    }
}
