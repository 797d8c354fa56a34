/*
 * Contract for the post-order payment helper, joining the payment kit's action and live data
 * interfaces with setters for payment data and scope, a suspending payment step, and view model
 * attachment.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.PaymentHelperActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentLiveDataProvider

interface PostOrderPaymentHelper : PaymentHelperActions, PaymentLiveDataProvider {
    fun setPaymentData(paymentData: HashMap<String, String>)
    fun setScope(scope: CoroutineScope)
    suspend fun processPayment()
    fun hasPendingPayment(): Boolean
    val isPaymentSdkReady: Boolean
    suspend fun awaitPaymentMethodChange()
    fun attachViewModel(viewModel: PostOrderPaymentVM)
    fun trackEvent(params: HashMap<String, String>)
}
