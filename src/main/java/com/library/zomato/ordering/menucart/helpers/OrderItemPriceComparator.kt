/*
 * Orders OrderItems by price ascending; compareValues places null prices before any non-null
 * price.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.OrderItem

import java.util.Comparator

class OrderItemPriceComparator: Comparator<OrderItem> {
    override fun compare(o1: OrderItem, o2: OrderItem): Int {
        return  compareValues(o1.price,o2.price)
    }
}
