/*
 * Starts the payment step for an order response, picking the SDK call from the response's payment
 * config. Both branches build a PostOrderPaymentRequest from the order id and payments hash, push
 * an order_placement_funnel metric, store the response on sharedModel and then post a lambda to
 * paymentLaunchEvent, so the SDK call happens only when that lambda is later run with a context.
 * The V2 branch also sets WalletSecurity.orderResponse and passes merged eligibility and payment
 * info.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.MakeOrderPaymentConfigData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.wallet.WalletSecurity

class MakeOrderResponseLambda(
    private val response: MakeOnlineOrderResponse,
    private val sharedModel: CartRepoImpl,
    private val paymentMethodModel: PaymentInstrument,
    private val preMakeOrderModel: PreOrderPaymentRequest,
    private val extraEligibilityInfo: HashMap<String, String>,
) {

    suspend operator fun invoke() {
        // The payment config of the response decides which SDK payment flow is used
        if (MakeOrderPaymentConfigData.MAKE_ORDER_PAYMENT_VERSION_V2.equals(
                response.makeOrderPaymentConfig?.paymentVersion,
                true,
            )
        ) {
            val postRequest =
                PostOrderPaymentRequest(response.orderID.toString(), response.paymentsHash.toString())
            // This metric also carries the order id and payment method fields, sending an empty
            // string for any that is null.
            val builder = CustomEventMetric.Builder()
            builder.eventName = "order_placement_funnel"
            builder.message = "makePaymentV2ThroughSDK called"
            builder.orderId = response.orderID ?: ""
            builder.paymentMethodId = paymentMethodModel.paymentMethodId ?: ""
            builder.paymentMethodName = paymentMethodModel.paymentMethodName ?: ""
            builder.paymentMethodType = paymentMethodModel.paymentMethodType ?: ""
            JumboLogger.push(builder.build())
            // Both assignments happen before the launch lambda is posted, so they are already set
            // by the time that lambda runs.
            sharedModel.makeOnlineOrderResponse = response
            WalletSecurity.orderResponse = response
            // V2 passes extra eligibility built from the payment data provider and reports results
            // through OrderPaymentCallback.
            // The SDK needs an Activity: the cart fragment runs this start with its own.
            sharedModel.paymentLaunchEvent.postValue { context ->
            sharedModel.paymentSdkClient.startPaymentWithMethod(
                context,
                paymentMethodModel,
                preMakeOrderModel,
                postRequest,
                OrderPaymentCallback(sharedModel, response, preMakeOrderModel),
                HashMap(extraEligibilityInfo).apply {
                    // The copy leaves the caller's extraEligibilityInfo untouched; putAll then
                    // lets provider eligibility overwrite any key both maps share, so a key
                    // present in both ends with the provider's value.
                    putAll(CartRepoImpl.buildEligibilityInfo(sharedModel.paymentDataProvider.eligibilityData)) },
                sharedModel.paymentDataProvider.paymentsData?.let { CartRepoImpl.buildPaymentInfo(it) } ?: PaymentMethodRequest(),
            )
            }
        } else {
            val postRequest =
                PostOrderPaymentRequest(response.orderID.toString(), response.paymentsHash.toString())
            val builder = CustomEventMetric.Builder()
            builder.eventName = "order_placement_funnel"
            // The legacy metric carries only the event name and message, and extraEligibilityInfo
            // is passed on uncopied and unmerged.
            builder.message = "makePaymentThroughSDK called"
            JumboLogger.push(builder.build())
            sharedModel.makeOnlineOrderResponse = response
            sharedModel.paymentLaunchEvent.postValue { context ->
            sharedModel.paymentSdkClient.startOrderPayment(
                context,
                paymentMethodModel,
                preMakeOrderModel,
                postRequest,
                PaymentStatusCallback(sharedModel, response, preMakeOrderModel),
                extraEligibilityInfo,
            )
            }
        }
    }
}
