/*
 * Stores a placed order in the active-order store held by OrderCache, using the restaurant name
 * and thumbnail from the order response; it returns quietly when no database or DAO is available.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.ui.android.overlay.data.OrderCache

suspend fun addOrderToDb(makeOnlineOrderResponse: MakeOnlineOrderResponse, orderId: String) {
    // Either value is null when the response has no tab or restaurant, and that null is passed on
    // to addOrder as it is.
    val name = makeOnlineOrderResponse.tab?.restaurant?.name
    val thumbimage = makeOnlineOrderResponse.tab?.restaurant?.thumbimage

    if (OrderCache.activeOrderDb == null)
        return

    val activeOrderDao = OrderCache.activeOrderDb?.activeOrderDao()
    if (activeOrderDao == null)
        return
    activeOrderDao.addOrder(name, orderId, null, thumbimage)
}
