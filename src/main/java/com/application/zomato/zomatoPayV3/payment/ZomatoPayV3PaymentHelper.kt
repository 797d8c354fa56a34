package com.application.zomato.zomatoPayV3.payment

import com.application.zomato.zomatoPayV2.cartPage.domain.payment.ZomatoPayV2CartPaymentHelper
import com.zomato.library.paymentskit.PaymentSdkClient

interface ZomatoPayV3PaymentHelper : ZomatoPayV2CartPaymentHelper {
    /**
     * Returns the payments SDK client that the implementation holds.
     */
    fun getPaymentsKit(): PaymentSdkClient
}
