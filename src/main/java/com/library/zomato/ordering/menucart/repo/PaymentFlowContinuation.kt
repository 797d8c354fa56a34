/*
 * Registers a default payment method for the cart from a calculate-cart result and payment data.
 * The repo's payment SDK client receives a PaymentInstrumentCallback bound to the cart data and
 * listener. It also receives a DefaultPaymentMethodRequest built field by field from the payment
 * data and the repo's current payment instrument.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.CartChangeListener
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class PaymentFlowContinuation(
    val cartRepo: CartRepoImpl,
    val calculateCart: NetworkResource<CalculateCart>,
    val finalPaymentsData: PaymentsData,
    val payLaterHelper: CartChangeListener?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        // calculateCart.data must be non-null, because it is unwrapped with !! when the callback
        // is built, before registration happens.
        val paymentCalculateCart = calculateCart.data
        val paymentsHelper = cartRepo.paymentSdkClient
        // Non-string fields go through ?.toString(), so missing values stay null rather than
        // becoming the text "null".
        paymentsHelper.registerDefaultPaymentMethod(
            PaymentInstrumentCallback(
                cartRepo = cartRepo,
                calculateCart = paymentCalculateCart!!,
                paymentCartCallback = payLaterHelper,
            ),
            DefaultPaymentMethodRequest(
                finalPaymentsData.amount?.toString(),
                finalPaymentsData.onlinePaymentFlag?.toString(),
                finalPaymentsData.paymentMethodID,
                finalPaymentsData.paymentMethodType,
                finalPaymentsData.criteria,
                finalPaymentsData.phone,
                finalPaymentsData.forceActiveCheck?.toString(),
                finalPaymentsData.creditsUsed?.toString(),
                finalPaymentsData.cityId?.toString(),
                finalPaymentsData.additionalParams,
                shouldRetainPaymentMethod = cartRepo.paymentDataProvider.paymentInstrument?.shouldRetainPaymentMethod,
            )
        )
    }
}
