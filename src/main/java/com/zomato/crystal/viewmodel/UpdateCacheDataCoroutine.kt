/*
 * Registers the current order with the order tracking SDK. When the response has offline items, it
 * builds OfflineData from the header subtitle, active orders, switch-order data, the items and the
 * crystal type, and serialises it to a JSON string. addOrder then receives the subtitle text, tab
 * id, that string and the restaurant image URL.
 */
package com.zomato.crystal.viewmodel

import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.OfflineData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

internal suspend fun CrystalFragmentV2VMImpl.updateCacheData(
    response: CrystalResponseV2,
    tabId: String,
) {
    // Null or empty offline_items leave offlineData null, and addOrder is still called.
    val offlineData =
        response
            .offline_items
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                val header = response.headerData
                // Uses resName when the header or its subtitle text is null; for example, a null
                // header gives the order's resName.
                val subtitle = header?.subtitle?.text ?: response.orderDetails?.resName
                OrderTrackingSDK.orderTracking.toJsonString(
                    OfflineData(
                        TextData(
                            subtitle,
                            ColorData("grey", "900"),
                            header?.subtitle?.font,
                        ),
                        header?.activeOrders,
                        header?.switchOrderData,
                        response.offline_items,
                        response.stateConfigData?.crystalType,
                    ),
                )
            }
    OrderTrackingSDK.orderTracking.actionImpl.addOrder(
        response.headerData?.subtitle?.text,
        tabId,
        offlineData,
        response.orderDetails?.resImageUrl,
    )
}
