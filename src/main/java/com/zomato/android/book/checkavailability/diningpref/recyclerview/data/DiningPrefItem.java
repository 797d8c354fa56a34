/*
 * Recycler row model extending ResponseItem with one public int value; getType returns view type 1
 * for every instance.
 */
package com.zomato.android.book.checkavailability.diningpref.recyclerview.data;

import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.android.nitro.responseitem.ResponseItem;

public final class DiningPrefItem extends ResponseItem implements RecyclerItem {
    public int value;

    @Override
    public final int getType() {
        return 1;
    }
}
