/*
 * Callback for a filter change at a list position, carrying string keys and values.
 */
package com.zomato.restaurantkit.newRestaurant.recyclerview.adapters;

public interface ItemFilterListener {
    void onFilterChanged(int position, String[] keys, String[] values);
}
