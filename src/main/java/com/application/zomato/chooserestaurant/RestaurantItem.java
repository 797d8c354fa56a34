/*
 * A restaurant list entry carrying the restaurant, a label and snippet data; its type 1 selects
 * the restaurant row layout in ChooseRestaurantAdapter.
 */
package com.application.zomato.chooserestaurant;

import com.application.zomato.data.Restaurant;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.android.nitro.snippets.restaurant.data.RestaurantSnippetViewModel;

public final class RestaurantItem implements RecyclerItem {
    public Restaurant restaurant;
    public String label;
    public RestaurantSnippetViewModel data;

    @Override
    public int getType() {
        return 1;
    }
}
