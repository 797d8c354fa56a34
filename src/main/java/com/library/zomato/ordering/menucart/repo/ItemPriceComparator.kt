/*
 * Orders OrderItems by ascending price through compareValues, so sorting with it puts the cheapest
 * item first.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem

class ItemPriceComparator : Comparator<OrderItem> {
        override fun compare(first: OrderItem, second: OrderItem): Int {
            return compareValues(first.price, second.price)
        }
    }
