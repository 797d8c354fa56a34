/*
 * Implements PaymentHandler over PaymentsFunctions, mirroring the session-based adapter but
 * reading PaymentFlowState instead. startPaymentFlow takes amount, contact details, online-payment
 * flag and extra params from that state's SDK data. It also passes the stored payment instrument
 * as promo data. getPaymentInstrument delegates straight to the client.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import android.content.Context
import android.content.Intent
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.PaymentFlowState
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import unnamed.CommonHelpers

class PaymentsClientAdapter(override val isEnabled: Boolean, private val paymentsClient: PaymentsFunctions) :
    PaymentHandler {

    override fun getPaymentInstrument(data: Intent): PaymentInstrument? {
        return paymentsClient.getPaymentInstrument(data)
    }

    override fun startPaymentFlow(
        context: Context,
        promoCode: String,
        callback: PromoCallback
    ): Unit? {
        // A missing state or SDK data leaves those request fields null without stopping the flow.
        val sdkData = PaymentFlowState.getInstance()?.sdkData
        val paymentRequest = PromoBasedPaymentMethodRequest(
            promoData = promoCode,
            paymentMethodRequest = PaymentMethodRequest(
                amount = sdkData?.amount,
                cityId = CommonHelpers.describeLocation(LocationController),
                phone = sdkData?.userDetails?.phoneNumber,
                email = sdkData?.userDetails?.userEmail,
                onlinePaymentsFlag = sdkData?.onlinePaymentFlag,
                additionalParams = sdkData?.additionalParams
            )
        )

        paymentsClient.startPromoPayment(
            activityContext = context,
            promoBasedPaymentMethodRequest = paymentRequest,
            promoCallback = callback,
            promoData = PaymentFlowState.getInstance()?.paymentInstrument
        )
        // Always returns Unit, never null.
        return Unit
    }
}
