/*
 * Implements PaymentHandler over PaymentSdkClient. startPaymentFlow reads the PromoCheckoutSession
 * singleton when called, builds a promo-based payment request from its payments data, and passes
 * the session's saved payment instrument as promo data. getPaymentInstrument delegates straight to
 * the client.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Context
import android.content.Intent
import com.library.zomato.ordering.newpromos.repo.PromoCheckoutSession
import com.zomato.library.paymentskit.PaymentSdkClient
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

class PaymentSdkClientAdapter(
    override val isEnabled: Boolean,
    private val paymentSDKClient: PaymentSdkClient
) : PaymentHandler {

    override fun getPaymentInstrument(data: Intent): PaymentInstrument? {
        return paymentSDKClient.getPaymentInstrument(data)
    }

    override fun startPaymentFlow(context: Context, promoCode: String, callback: PromoCallback): Unit? {
        // If the session instance or its payments data is null, every payment-method field below
        // is null, yet the flow is still started.
        val paymentData = PromoCheckoutSession.getInstance()?.paymentsData
        // Numeric amount, city id and online-payment flag are turned into strings, while user data
        // and subscription support are passed through as they are.
        val paymentRequest = PromoBasedPaymentMethodRequest(
            promoData = promoCode,
            paymentMethodRequest = PaymentMethodRequest(
                amount = paymentData?.amount?.toString(),
                cityId = paymentData?.cityId?.toString(),
                phone = paymentData?.phone,
                email = paymentData?.email,
                onlinePaymentsFlag = paymentData?.onlinePaymentFlag?.toString(),
                additionalParams = paymentData?.additionalParams,
                userData = paymentData?.userData,
                subscriptionSupport = paymentData?.subscriptionSupport
            )
        )
        paymentSDKClient.startPromoPayment(
            activityContext = context,
            promoBasedPaymentMethodRequest = paymentRequest,
            promoCallback = callback,
            promoData = PromoCheckoutSession.getInstance()?.paymentInstrument
        )
        // Always returns Unit, never null, despite the nullable return type.
        return Unit
    }
}
