package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.OrderItem

import java.util.Comparator

/**
 *  Comparator to sort (in descending order) OrderItems(menu items) based on total_cost.
 */
class OrderItemTotalCostComparator: Comparator<OrderItem> {
    override fun compare(o1: OrderItem, o2: OrderItem): Int {
        // Arguments are swapped (o2 before o1), so higher total_cost sorts first.
        return compareValues(o2.total_cost,o1.total_cost)
    }
}
