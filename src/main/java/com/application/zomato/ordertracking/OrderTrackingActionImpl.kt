/*
 * Gives order tracking code access to the active-order cache and to the shared API call helper.
 * addOrder writes on a GlobalScope coroutine and returns at once, while getOrderWithOrderID blocks
 * its caller until the read is done. A read made right after addOrder may therefore not yet see
 * the new row.
 */
package com.application.zomato.ordertracking

import android.app.Activity
import android.content.Context
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.overlay.data.OrderCache
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

object OrderTrackingActionImpl {

    /**
     * Created on first access, then shared for the rest of the process.
     */
    val tooltipHelper: NitroTooltipHelper by lazy {
        NitroTooltipHelper()
    }

    fun addOrder(title: String?, orderId: String?, data: String?, imageUrl: String?) {
        GlobalScope.launch {
            // A null order id is dropped silently, and nothing is stored when activeOrderDb is
            // null.
            orderId ?: return@launch
            OrderCache.activeOrderDb?.activeOrderDao()
                    ?.addOrder(title, orderId, data, imageUrl)
        }
    }

    fun getOrderWithOrderID(orderId: String?): String? {
        return runBlocking {
            // Returns null for a null id, a null database or no matching order.
            orderId ?: return@runBlocking null

            OrderCache.activeOrderDb?.activeOrderDao()
                    ?.getOrderWithOrderId(orderId)?.data
        }
    }

    fun executeApiCall(
        data: ApiCallActionData?,
        callback: ResponseCallback<Any>?,
        showLoader: Boolean,
        activity: WeakReference<Activity>?,
        context: Context?,
        listener: ApiCallActionListener?,
        refreshOrderTracking: Boolean?
    ) {
        ApiCallHelper.callApi(
            data,
            callback,
            showLoader,
            activity,context,listener,refreshOrderTracking
        )
    }
}
