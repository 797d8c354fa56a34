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

/**
 * Opens payment options through PaymentSdkClient using values held on the shared checkout model.
 */
class GoldPaymentSdkHandler(
    private val model: GoldCheckoutModel,
    private val paymentSdkClient: PaymentSdkClient
) : PaymentHandler {
    override fun getPaymentInstrument(data: Intent): PaymentInstrument? =
        paymentSdkClient.extractPaymentInstrument(data)

    override fun startPaymentFlow(
        context: Context,
        paymentCode: String,
        promoCallback: PromoCallback
    ) {

        val paymentData = model.dinePaymentSdkData
        val amount = paymentData?.amount
        // Location is read fresh on each call, not cached on the model.
        val location = LocationController.getInstance().describeLocation()
        val phone = paymentData?.userDetails?.phoneNumber
        val addParams = paymentData?.additonalParams
        val email = paymentData?.userDetails?.userEmail
        // Arguments are positional; the nulls fill slots not supplied here, and both the SDK data
        // email and model.userEmail are passed.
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

        val promoBasedPaymentMethodRequest = PromoBasedPaymentMethodRequest(
            code = paymentCode,
            paymentMethodRequest = paymentMethodRequest
        )

        // model.paymentInstrument may still be null if none has been chosen yet.
        paymentSdkClient.openPaymentOptions(
            context = context,
            promoBasedPaymentMethodRequest = promoBasedPaymentMethodRequest,
            promoCallback = promoCallback,
            paymentInstrument = model.paymentInstrument
        )
    }

    /**
     * Always returns false, whatever the model holds.
     */
    override val isEnabled: Boolean
        get() = false

}
