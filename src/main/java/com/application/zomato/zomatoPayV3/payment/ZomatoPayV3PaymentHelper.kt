/*
 * Declares the payment contract the V3 cart uses on top of CartPaymentHelper: access to the
 * payment SDK client, a LiveData of payment results, the shared payment instrument, checkout
 * parameters, and flags that decide whether the confirmation or processing UI is shown.
 */
package com.application.zomato.zomatoPayV3.payment

import com.application.zomato.zomatoPayV2.cartPage.domain.payment.CartPaymentHelper
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.PaymentsData
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentSdkClient
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.GenericPaymentSdkData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

interface ZomatoPayV3PaymentHelper : CartPaymentHelper {
    fun getPaymentsKit(): PaymentSdkClient?

    /**
     * Puts the helper's payment instrument back into the shared payment state.
     */
    fun resetPaymentInstrument()

    // Implemented by ZomatoPayV2CartPaymentHelperImpl.
    fun getPaymentStatusLD(): LiveData<Resource<PaymentSuccessData2>>
    fun setCallback(scope: CoroutineScope)
    fun shouldShowPlaceOrderConfirmation(): Boolean
    fun shouldShowProcessingPayment(): Boolean
    fun onCartRefresh()
    fun setCheckoutParams(params: HashMap<String, String>)
    /**
     * Suspends while the SDK is set up from the given data, and the Boolean reports the outcome to
     * the caller.
     */
    suspend fun initPaymentSdk(data: GenericPaymentSdkData): Boolean
    fun getPaymentsData(): PaymentsData?
}
