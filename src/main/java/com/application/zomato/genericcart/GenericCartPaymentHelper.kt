/*
 * Contract for the cart's payment helper, on top of the payment kit's actions and LiveData
 * providers. It is given a coroutine scope to work in and starts a payment from a request map. It
 * exposes loading state, payment parameters, the chosen payment instrument, cart button data and
 * action events for the screen to observe.
 */
package com.application.zomato.genericcart

import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface GenericCartPaymentHelper : PaymentHelperActions, PaymentLiveDataProvider {
    fun setCoroutineScope(scope: CoroutineScope)

    fun getLoadingLD(): LiveData<Boolean>

    fun getPaymentParams(): SingleEventLiveData<Map<String, String>>

    fun getPaymentInstrument(): PaymentInstrument?

    fun startPayment(data: HashMap<String, Any?>?)

    fun getCartButtonDataLD(): LiveData<GenericCartButton.CartButtonData>

    fun getActionItemEvent(): SingleEventLiveData<ActionItemData?>
}
