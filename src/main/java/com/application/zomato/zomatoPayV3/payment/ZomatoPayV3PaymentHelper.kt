package com.application.zomato.zomatoPayV3.payment

import com.application.zomato.zomatoPayV2.cartPage.domain.payment.CartPaymentHelper
import com.zomato.library.paymentskit.PaymentSdkClient

interface ZomatoPayV3PaymentHelper : CartPaymentHelper {
    /**
     * Returns the payments SDK client that the implementation holds.
     */
    fun getPaymentsKit(): PaymentSdkClient?

    /**
     * Puts the helper's payment instrument back into the shared payment state.
     */
    fun resetPaymentInstrument()
}
