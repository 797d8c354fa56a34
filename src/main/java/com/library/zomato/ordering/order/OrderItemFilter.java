/*
 * Filters order item lists and returns a new list each time: null input gives an empty list, null
 * entries are dropped, order is kept, and the input list is left unchanged.
 */
package com.library.zomato.ordering.order;

import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;

public final class OrderItemFilter {

    public static ArrayList<OrderItem> filterVisibleItems(ArrayList<OrderItem> items) {
        ArrayList<OrderItem> filteredItems = new ArrayList<>();
        if (items != null) {
            for (OrderItem item : items) {
                if (item != null && !item.isHidden()) {
                    filteredItems.add(item);
                }
            }
        }
        return filteredItems;
    }

    /**
     * Keeps the items whose shouldDeterSendingItem() is false, in the same way the visible filter
     * above uses isHidden().
     */
    public static ArrayList<OrderItem> filterSendableItems(ArrayList<OrderItem> items) {
        ArrayList<OrderItem> filteredItems = new ArrayList<>();
        if (items != null) {
            for (OrderItem item : items) {
                if (item != null && !item.shouldDeterSendingItem()) {
                    filteredItems.add(item);
                }
            }
        }
        return filteredItems;
    }
}
