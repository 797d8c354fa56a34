/*
 * Exposes read-only values computed from the Order it was given, which LocalOrderMaintainer shares
 * with it. Each getter therefore reflects the order's state at the moment it is read.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem

class LocalOrderUtility(private val order: Order) {
    val billSummaryJson: String get() {
        // Serializes allOrderItem again on every read; nothing is cached.
        return ZomatoNetworkHelper.serialize(order.allOrderItem)
    }

    val dishes: ArrayList<OrderItem>? get() {
        return order.dishes
    }

    /**
     * Returns the first subtotal2 row, or null when the list is null or empty.
     */
    val subTotal2: OrderItem? get() {
        return order.subtotal2?.let {
            if (it.isEmpty()) {
                null
            } else {
                it.getOrNull(0)
            }
        }
    }

    /**
     * Prefers the first alternate_total row over the first total row. For example, an
     * alternate_total of 120 and a total of 150 give 120.0. Returns 0.0 when neither list has a
     * first row.
     */
    val totalAmount: Double get() {
        if (order.alternate_total?.isNotEmpty() == true && order.alternate_total?.getOrNull(0) != null) {
            return (order.alternate_total?.get(0) as OrderItem).total_cost.toDouble()
        }

        if (order.total?.isNotEmpty() == true && order.total?.getOrNull(0) != null) {
            return (order.total?.get(0) as OrderItem).total_cost.toDouble()
        }
        return 0.0
    }

    /**
     * Returns the display cost of the first credit-type row, or an empty string when there is no
     * such row.
     */
    val zomatoCreditDisplayCost: String get() {
        val zomatoCredits =
            order.allOrderItem?.filter { it.type == "zomato_credits" }?.getOrNull(0)
        return zomatoCredits?.display_cost ?: ""
    }

    /**
     * Counts as applied only when a credit-type row exists with quantity exactly 1; the
     * availability check below needs only that such a row exists.
     */
    val isZomatoCreditApplied: Boolean get() {
        val zomatoCredit =
            order.allOrderItem?.filter { it.type == "zomato_credits" }?.getOrNull(0)
        return (zomatoCredit != null && zomatoCredit.quantity == 1)
    }

    val isZomatoCreditAvailable: Boolean get() {
        val zomatoCredit =
            order.allOrderItem?.filter { it.type == "zomato_credits" }
        return zomatoCredit.isNullOrEmpty().not()
    }
}
