/*
 * When a crystal fetch fails, this serves a cached copy of the order from the host instead, if one
 * exists.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.OfflineData
import com.zomato.crystal.data.ResponseV2Wrapper
import com.zomato.crystal.data.StateConfigData
import com.zomato.crystal.init.OrderTrackingSDK
import retrofit2.Call
import java.util.HashMap

internal fun handleOfflineFallback(
    queryMap: HashMap<String, Any>,
    callback: DataCallback,
    call: Call<ResponseV2Wrapper>?,
    throwable: Throwable?
) {
    // If tab_id is missing or is not a String, the cache lookup is skipped and failure handling
    // runs instead.
    val tabId = queryMap["tab_id"] as? String
    val cachedDataStr = tabId?.let {
        OrderTrackingSDK.orderTracking.actionImpl.getOrderWithOrderID(
            it
        )
    }
    val fallbackData = cachedDataStr?.let {
        GsonHelper.fromJson(
            cachedDataStr,
            OfflineData::class.java,
            "Zomato"
        )
    }

    fallbackData?.let {
        // isOfflineData lets callers tell that this response came from cache.
        val response = CrystalResponseV2(
            items = it.items,
            stateConfigData = StateConfigData(crystalType = it.crystalType),
            isOfflineData = true
        )
        // The cached title becomes the header subtitle.
        response.headerData = HeaderData().apply {
            subtitle = it.title
            switchOrderData = it.switchOrderData
            activeOrders = it.activeOrders
        }
        callback.onDataSuccess(response)
    } ?: run {
        // With no cached copy, failure is reported only for a call that exists and was not
        // cancelled, so a fetch replaced by a newer one stays silent.
        if (call?.isCanceled == false) {
            callback.onDataFailure(throwable)
        }
    }
}
