/*
 * Builds a PaymentSdkClient from a possibly null context and a TokenRequest made of the service
 * type and country id.
 */
package com.application.zomato.payments

import android.content.Context

import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest

object PaymentsKitFactory {

    fun createPaymentsKit(context: Context?, serviceType: String, countryId: String) = PaymentSdkClient(
        context,
        TokenRequest(serviceType, countryId)
    )
}
