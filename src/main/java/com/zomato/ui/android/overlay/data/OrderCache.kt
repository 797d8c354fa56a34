/*
 * Process-wide mutable state; addOrder and clearAllOrders reset orders to null.
 */
package com.zomato.ui.android.overlay.data

object OrderCache {

    var activeOrderDb: ActiveOrderDB? = null
    var lastUpdateTime: Long = 0
    var orders: List<ActiveOrderTable>? = null

}
