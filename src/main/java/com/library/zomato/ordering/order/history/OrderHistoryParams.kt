/*
 * Bundles which order history to load, header visibility and forced refresh.
 */
package com.library.zomato.ordering.order.history

class OrderHistoryParams(
    val orderHistoryType: OrderHistoryType,
    val showHeader: Boolean,
    val forceRefresh: Boolean = false,
)
