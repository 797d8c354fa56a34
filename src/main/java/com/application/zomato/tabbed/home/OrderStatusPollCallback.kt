/*
 * Reacts to order-status poll results for one order, stopping the repo's orderStatusPoller once
 * the payment status is SUCCESS or FAILED, or when the poll call fails. Each of these outcomes
 * sends an analytics event with the order id and the elapsed time. On SUCCESS the saved O2 cart is
 * also removed from the database, by cartId when multi-cart is enabled and without an id
 * otherwise.
 */
package com.application.zomato.tabbed.home

import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.android.aerobar.AeroBarManager

class OrderStatusPollCallback(private val startTime: Long,
                              private val orderId: String,
                              private val repo: HomeRepo,
                              private val cartId: Int?) : LifecycleAwarePoller.Callback {
    override fun onSuccess(data: Any?) {
        val payment = data as GetOrderStatusPayment?
        val endTime = System.currentTimeMillis() - startTime

        // A null payment or any other status does nothing, so polling continues.
        when (payment?.status) {
            GetOrderStatusPayment.CurrentStatus.SUCCESS.value() -> {
                LocationAnalyticsHelper.trackEvent(
                    "OrderStatusAppSuccess",
                    orderId,
                    endTime.toString()
                )
                val isMultiCartEnabled = AeroBarManager.isMultiCartEnabled()
                if (isMultiCartEnabled) {
                    // With multi-cart on and a null cartId, no cart is removed but the poller is
                    // still stopped.
                    cartId?.let {
                        ZUtilKT.removeSavedCartFromDB(it,
                            SavedCartIdentifier.O2_CART)
                    }
                } else {
                    ZUtilKT.removeSavedCartFromDB(SavedCartIdentifier.O2_CART)
                }
                repo.orderStatusPoller?.explicitStop()
            }
            GetOrderStatusPayment.CurrentStatus.FAILED.value() -> {
                LocationAnalyticsHelper.orderStatusApiFailure(
                    endTime,
                    orderId,
                    payment?.message ?: "",
                    payment?.code?.toString() ?: ""
                )
                repo.orderStatusPoller?.explicitStop()
            }
        }
    }

    override fun onFailure(exception: Exception?) {
        val endTime = System.currentTimeMillis() - startTime
        LocationAnalyticsHelper.orderStatusApiFailure(endTime,
            orderId,
            exception?.message ?: "",
            "")
        repo.orderStatusPoller?.explicitStop()
    }
}
