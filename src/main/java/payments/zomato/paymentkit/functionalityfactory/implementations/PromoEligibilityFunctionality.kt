/*
 * Asks the server which payment methods a promo applies to and routes the user accordingly.
 * handlePromo turns the PromoBasedPaymentMethodRequest and the current instrument into form fields
 * and posts them with ApiHeaderProvider headers. The response callback then chooses by flowType:
 * none_eligible and multiple_eligible open PromoPaymentMethodActivity through a
 * StartActivityEvent, and single_eligible auto-selects one instrument through the companion
 * autoSelectPaymentMethod. Any other outcome, including HTTP errors, empty bodies and network
 * failures, ends in promoCallback.onFallback. Nothing is stored on the instance.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.json.JSONArray
import payments.zomato.commons.model.PaymentEvent
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.paymentkit.common.ApiHeaderProvider
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.functionalityfactory.interfaces.PromoPaymentHandler
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.views.PromoPaymentMethodActivity
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper

class PromoEligibilityFunctionality : PromoPaymentHandler {

    companion object {
        @JvmStatic
        fun autoSelectPaymentMethod(paymentInstrument: PaymentInstrument, promoCallback: PromoCallback) {
            PaymentTrackingHelper.trackEventWithOptionals(
                "SDKPromoPagePaymentMethodAutoSelected",
                paymentInstrument.paymentMethodType,
                paymentInstrument.paymentMethodTypeForPromo
            )
            promoCallback.onEvent(PaymentEvent.PaymentMethodSelectedEvent(paymentInstrument))
        }
    }

    override fun handlePromo(
        context: Context,
        promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest,
        promoCallback: PromoCallback,
        currentInstrument: PaymentInstrument?
    ) {
        val promoService = PaymentSdkState.paymentService
        val headersBuilder = okhttp3.FormBody.Builder()
        val factory = PaymentFactories.paymentMethodFactory

        // Each request field goes in under its snake_case form name via addNonBlankHeader. The six
        // nested fields use ?., so a null paymentMethodRequest passes null for each of them.
        headersBuilder.addNonBlankHeader("promo_data", promoBasedPaymentMethodRequest.promoData)
        headersBuilder.addNonBlankHeader("phone", promoBasedPaymentMethodRequest.paymentMethodRequest?.phone)
        headersBuilder.addNonBlankHeader("online_payments_flag", promoBasedPaymentMethodRequest.paymentMethodRequest?.onlinePaymentsFlag)
        headersBuilder.addNonBlankHeader("user_data", promoBasedPaymentMethodRequest.paymentMethodRequest?.userData)
        headersBuilder.addNonBlankHeader("amount", promoBasedPaymentMethodRequest.paymentMethodRequest?.amount)
        headersBuilder.addNonBlankHeader("email", promoBasedPaymentMethodRequest.paymentMethodRequest?.email)
        headersBuilder.addNonBlankHeader("additional_params", promoBasedPaymentMethodRequest.paymentMethodRequest?.additionalParams)

        // The features list is sent only when it is non-null and non-empty, serialized by
        // JSONArray into one JSON string. For example, strings a and b become ["a","b"]; an empty
        // list omits the field entirely.
        promoBasedPaymentMethodRequest.paymentMethodRequest?.businessS2SFeatures
            ?.takeIf { it.isNotEmpty() }
            ?.let { features ->
                headersBuilder.addNonBlankHeader("business_s2s_features", JSONArray(features).toString())
            }

        // Identifies the instrument already chosen, if any. These two fields use the builder's
        // plain add, and a null currentInstrument or a null id or type is skipped.
        currentInstrument?.let {
            it.paymentMethodId?.let { id ->
                headersBuilder.add("current_payment_method_id", id)
            }
            it.paymentMethodType?.let { type ->
                headersBuilder.add("current_payment_method_type", type)
            }
        }

        // The form body carries the promo fields, and the second argument adds the standard API
        // headers built from the application context.
        promoService
            .getPromoBasedPaymentMethods(headersBuilder.build(), ApiHeaderProvider.getHeaders(context.applicationContext))
            .enqueue(object : NetworkCallback<ApiResponse2<PromoBasedPaymentMethodsResponse>>() {
                override fun onResponse(
                    call: retrofit2.Call<ApiResponse2<PromoBasedPaymentMethodsResponse>>,
                    response: retrofit2.Response<ApiResponse2<PromoBasedPaymentMethodsResponse>>
                ) {
                    // response2 is the inner payload. A null body, a null payload or a non-2xx
                    // status all go to onFailure with a null throwable.
                    val response2 = response.body()?.response
                    if (response.isSuccessful && response2 != null) {
                        // Each branch needs both the matching flowType and its data object. For
                        // example, "single_eligible" with a null singleEligibleData matches
                        // nothing and falls to onFallback, as does any unrecognized flowType.
                        when {
                            response2.flowType == "none_eligible" && response2.noneEligibleData != null -> {
                                response2.run {
                                    // The page receives the none-eligible data, the bottom sheet
                                    // data and the original request in one bundle under page_data,
                                    // with flowType as a separate top-level extra.
                                    val bundle = Bundle()
                                    bundle.putSerializable("none_eligible_data", noneEligibleData)
                                    bundle.putSerializable("bottom_sheet_data", bottomSheetDisplayData)
                                    bundle.putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)
                                    val intent = Intent(context, PromoPaymentMethodActivity::class.java)
                                    intent.putExtra("flow_type", flowType)
                                    intent.putExtra("page_data", bundle)
                                    promoCallback.onEvent(PaymentEvent.StartActivityEvent(intent))
                                }
                            }
                            response2.flowType == "single_eligible" && response2.singleEligibleData != null -> {
                                response2.run {
                                    val wallet = singleEligibleData?.wallet
                                    val upi = singleEligibleData?.upi
                                    val debitCard = singleEligibleData?.bank
                                    val creditCard = singleEligibleData?.card
                                    // Picks one instrument in a fixed priority: wallet, upi, bank,
                                    // card. For example, if both upi and card are present, only
                                    // the upi instrument is built by the factory and selected.
                                    when {
                                        wallet != null -> autoSelectPaymentMethod(factory.getWalletPaymentInstrument(wallet), promoCallback)
                                        upi != null -> autoSelectPaymentMethod(factory.getUpiPaymentInstrument(upi), promoCallback)
                                        debitCard != null -> autoSelectPaymentMethod(factory.getBankPaymentInstrument(debitCard), promoCallback)
                                        creditCard != null -> autoSelectPaymentMethod(factory.getCardPaymentInstrument(creditCard), promoCallback)
                                    }
                                }
                            }
                            response2.flowType == "multiple_eligible" && response2.multipleEligibleData != null -> {
                                response2.run {
                                    val bundle = Bundle()
                                    // Unlike the none_eligible branch, this stores the whole
                                    // response object rather than just multipleEligibleData, so
                                    // the page gets flowType and every data field.
                                    bundle.putSerializable("multiple_eligible_data", this)
                                    bundle.putSerializable("promo_based_payment_method_request", promoBasedPaymentMethodRequest)
                                    val intent = Intent(context, PromoPaymentMethodActivity::class.java)
                                    intent.putExtra("flow_type", this.flowType)
                                    intent.putExtra("page_data", bundle)
                                    promoCallback.onEvent(PaymentEvent.StartActivityEvent(intent))
                                }
                            }
                            else -> promoCallback.onFallback()
                        }
                    } else {
                        // Reuses the failure path, so an unusable response and a network error are
                        // handled identically.
                        onFailure(call, null)
                    }
                }

                // Every failure, including the null throwable passed above, leads to the same
                // fallback, and no error detail is forwarded to the callback.
                override fun onFailure(
                    call: retrofit2.Call<ApiResponse2<PromoBasedPaymentMethodsResponse>>,
                    t: Throwable?
                ) {
                    promoCallback.onFallback()
                }
            })
    }
}
