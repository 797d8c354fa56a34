/*
 * Defines the payment side of the dine checkout cart. It holds the selected instrument and reports
 * outcomes through LiveData: activity launches as intent/request-code pairs, blockers, button
 * state, failures, a success string and cancellation. Callers act on it through checkout, retry,
 * reset, activity results and a suspending SDK start that reports a Boolean.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument

interface DineCheckoutCartPaymentHelper {
    val selectedPaymentInstrument: PaymentInstrument?

    val activityResultLD: SingleEventLiveData<Pair<Intent, Int>>

    val blockerLD: SingleEventLiveData<BlockerData?>

    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>

    val paymentFailureLD: SingleEventLiveData<DineCartPaymentFailureUIData>

    val paymentSuccessfulLD: SingleEventLiveData<String>

    val paymentCancelledLD: SingleEventLiveData<Void>

    fun setCoroutineScope(coroutineScope: CoroutineScope)

    fun clearPaymentErrors()

    fun resetPaymentState()

    fun onCheckoutClicked()

    fun retryPayment()

    fun isPaymentInProgress(): Boolean

    fun isCheckoutEnabled(): Boolean

    /**
     * Takes the request code, result code and optional intent returned from an Activity result.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    suspend fun startPaymentSdk(paymentSdkData: DinePaymentSdkData?): Boolean
}
