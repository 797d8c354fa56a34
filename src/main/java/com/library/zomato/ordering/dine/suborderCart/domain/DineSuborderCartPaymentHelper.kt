/*
 * Declares the payment side of the suborder cart: calls, some of them suspending, that move a
 * payment through its steps, plus LiveData streams that report each outcome to the screen.
 * One-shot results go through SingleEventLiveData: success, failure, cancellation, an intent to
 * launch with its request code, and blockers. The cart button state is a plain LiveData that keeps
 * its latest value.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import android.content.Intent
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentSdkData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashMap

interface DineSuborderCartPaymentHelper {

    val paymentSuccessfulLD: SingleEventLiveData<String>

    val paymentFailureLD: SingleEventLiveData<DineCartPaymentFailureUIData>

    /**
     * Pairs an intent with the request code to start it with, so the result can be matched when it
     * comes back through handleActivityResult.
     */
    val paymentIntentLD: SingleEventLiveData<Pair<Intent, Int>>

    /**
     * Has a Void payload, so observers learn only that a cancellation happened.
     */
    val paymentCancelledLD: SingleEventLiveData<Void>

    val cartButtonDataLD: LiveData<GenericCartButton.CartButtonData>

    val paymentBlockerLD: SingleEventLiveData<BlockerData>

    suspend fun processPayment(paymentSdkData: DinePaymentSdkData?): Boolean

    fun cancelPayment()

    fun retryPayment()

    fun resetPaymentState()

    fun onCheckoutClicked()

    fun startPaymentSdk(postbackParams: HashMap<String, String>)

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun isPaymentPending(): Boolean

    fun isPaymentInProgress(): Boolean

    val paymentInstrument: PaymentInstrument?

    fun setScope(scope: CoroutineScope)
}
