/*
 * Applies payment-flow updates to the cart. Mode 0 replaces adapter rows in place from
 * position–item pairs. Any other mode completes a successful payment: it posts a wallet event,
 * opens any returned deeplink, and closes the cart through the fragment's listener.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer
import com.application.zomato.zomatoPayV2.cartPage.domain.payment.ZomatoPayV2PaymentStatusResponse
import payments.zomato.wallet.WalletEventKeys
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.zdatakit.utils.AppIntentUtils
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData

class CartPaymentObserver(
    private val mode: Int,
    private val cartFragment: ZomatoPayV2CartFragment
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> mapPaymentStartResetData(it as List<*>)
            else -> handlePaymentSuccess(it as PaymentSuccessData?)
        }
    }

    /**
     * Each element must be a Pair of a Number position and a UniversalRvData item; for example,
     * (3, item) replaces the row at 3. An empty list changes nothing.
     */
    private fun mapPaymentStartResetData(items: List<*>) {
        for (item in items) {
            val pair = item as Pair<*, *>
            cartFragment.getAdapter().setItem((pair.first as Number).toInt(), pair.second as UniversalRvData)
        }
    }

    private fun handlePaymentSuccess(data: PaymentSuccessData?) {
        val fragment = cartFragment.takeIf { it.isAdded } ?: return
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        // The success event is posted before any navigation, and only after the fragment and
        // activity checks pass.
        EventBus.post(EventMessage(WalletEventKeys.PAYMENT_SUCCESS, null))
        // A deeplink is read only when the data is a ZomatoPayV2PaymentStatusResponse. If it is
        // another type, or the link is null or empty, no link opens but the cart still closes.
        val deeplink = (data as? ZomatoPayV2PaymentStatusResponse)?.deeplink
        if (!deeplink.isNullOrEmpty()) {
            AppIntentUtils.openDeepLink(activity, deeplink, null)
        }
        cartFragment.listener?.onCartClosed()
    }
}
