/*
 * Payment side of the tips flow. startPayment takes a map of parameters, the cart button state and
 * payment result are exposed as LiveData, and setScope hands in a coroutine scope from the caller.
 */
package com.library.zomato.ordering.crystal.tips

import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface TipsPaymentView: PaymentHelperActions, PaymentLiveDataProvider {
    fun startPayment(params: HashMap<String, String>)
    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>
    val paymentInstrument: PaymentInstrument?
    val paymentResultLD: SingleEventLiveData<Void>
    fun setScope(scope: CoroutineScope)
}
