/*
 * Adapts the V2 cart payment helper for V3 by reading the selected instrument from the shared
 * PaymentFlowState singleton and writing the helper's own paymentInstrument back into it, both on
 * an explicit reset and on payment success. It also exposes the inherited paymentUtils as the
 * payment SDK client.
 */
package com.application.zomato.zomatoPayV3.payment

import android.content.Context
import com.application.zomato.zomatoPayV2.cartPage.domain.payment.ZomatoPayV2CartPaymentHelperImpl
import com.application.zomato.zomatoPayV3.network.ZomatoPayV3Fetcher
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.newpromos.repo.PaymentFlowState
import com.zomato.library.paymentskit.PaymentSdkClient
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import unnamed.CommonHelpers
import java.lang.ref.WeakReference

class ZomatoPayV3PaymentHelperImpl(
    context: WeakReference<Context>,
    fetcher: ZomatoPayV3Fetcher
) : ZomatoPayV2CartPaymentHelperImpl(context, fetcher), ZomatoPayV3PaymentHelper {

    /**
     * Combines amount, flags, criteria, phone, credits and extra params from sdkData with the
     * method id and type from PaymentFlowState; when sdkData or the shared instance is null, the
     * matching fields are sent as null.
     */
    override fun buildDefaultRequest(): DefaultPaymentMethodRequest {
        return DefaultPaymentMethodRequest(
            amount = sdkData?.amount,
            onlinePaymentsFlag = sdkData?.onlinePaymentFlag,
            paymentMethodId = PaymentFlowState.instance?.paymentInstrument?.paymentMethodId,
            paymentMethodType = PaymentFlowState.instance?.paymentInstrument?.paymentMethodType,
            criteria = sdkData?.criteria,
            phone = sdkData?.userDetails?.phoneNumber,
            creditsUsed = sdkData?.zcredits,
            cityId = getCustomerId(),
            additionalParams = sdkData?.additionalParams,
        )
    }

    override fun resetPaymentInstrument() {
        PaymentFlowState.instance?.paymentInstrument = paymentInstrument
    }

    override fun onPaymentSuccess() {
        // The instrument is written back before the parent handles success, so shared state
        // already holds it for anything the parent's success handling triggers.
        PaymentFlowState.instance?.paymentInstrument = paymentInstrument
        super.onPaymentSuccess()
    }

    override fun getPaymentsKit(): PaymentSdkClient? = paymentUtils
}
