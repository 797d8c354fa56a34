package com.zomato.ui.android.nitroSearch;

import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;

/**
 * Data of the search header row: the result count (negative hides it), the sort label and
 * whether a filter is applied.
 */
public class CuisineFilterVHData extends CustomRecyclerViewData {
    public int restaurantCount;
    public String sortText;
    public boolean filterApplied;
}
