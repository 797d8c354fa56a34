/*
 * Operations a screen calls on a payment helper: passing on activity results, checking whether
 * payment can proceed, querying the SDK and payment state, and retrying or resetting payment.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.content.Intent

interface PaymentHelperActions {
    val orderId: String?

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    suspend fun canProceedWithPayment(data: GenericPaymentSdkData?): Boolean
    fun isSdkWaiting(): Boolean
    fun isPaymentInProgress(): Boolean
    fun retryPayment()
    fun onCheckoutClicked()
    fun onChangePaymentClicked()
    fun resetPaymentState()
}
