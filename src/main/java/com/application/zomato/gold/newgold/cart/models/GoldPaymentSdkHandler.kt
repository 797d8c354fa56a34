/*
 * Connects the gold checkout model to the payment SDK as a PaymentHandler. startPaymentFlow builds
 * a payment method request from the model's SDK data, the current city and the user email. It
 * wraps that request with the payment code and passes it, with the model's saved instrument, to
 * the SDK's promo payment flow. Reading an instrument from a result Intent goes straight to the
 * SDK client. The model is read at call time, so it must be filled before startPaymentFlow runs.
 */
package com.application.zomato.gold.newgold.cart.models

import android.content.Context
import android.content.Intent
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.viewmodel.PaymentHandler
import com.zomato.library.paymentskit.PaymentSdkClient
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest

class GoldPaymentSdkHandler(
    private val model: GoldCheckoutModel,
    private val paymentSdkClient: PaymentSdkClient
) : PaymentHandler {
    override fun getPaymentInstrument(data: Intent): PaymentInstrument? =
        paymentSdkClient.getPaymentInstrument(data)

    override fun startPaymentFlow(
        context: Context,
        paymentCode: String,
        promoCallback: PromoCallback
    ) {

        val paymentData = model.dinePaymentSdkData
        val amount = paymentData?.amount
        // The city is read fresh on each call, not cached on the model; 0 means unknown.
        val location = LocationController.cityId.takeIf { it != 0 }?.toString()
        val phone = paymentData?.userDetails?.phoneNumber
        val addParams = paymentData?.additonalParams
        val email = paymentData?.userDetails?.userEmail
        val paymentMethodRequest = PaymentMethodRequest(
            amount,
            location,
            phone,
            null,
            null,
            addParams,
            null,
            email,
            model.userEmail
        )

        // The payment code goes in as promoData here, while the SDK call below passes the model's
        // payment instrument under a parameter of the same name.
        val promoBasedPaymentMethodRequest = PromoBasedPaymentMethodRequest(
            promoData = paymentCode,
            paymentMethodRequest = paymentMethodRequest
        )

        paymentSdkClient.startPromoPayment(
            activityContext = context,
            promoBasedPaymentMethodRequest = promoBasedPaymentMethodRequest,
            promoCallback = promoCallback,
            promoData = model.paymentInstrument
        )
    }

    /**
     * Reports false whatever the model holds.
     */
    override val isEnabled: Boolean
        get() = false

}
