/*
 * Fetches the user's default payment method from the payment service and reports it through a
 * PaymentCallback. execute turns the request into a form body via PaymentFactories and hands it to
 * fetchDefaultPayment, which sends the call with headers from ApiHeaderProvider. The companion
 * pendingCall is shared by every instance, so a new fetch cancels whatever call is stored there
 * before enqueuing its own. Success and failure reach the caller through callback, and each
 * outcome is also tracked through PaymentTrackingHelper2.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.content.Context
import okhttp3.FormBody
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback
import payments.zomato.paymentkit.common.ApiHeaderProvider
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentMethodActionHandler
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import retrofit2.Call
import retrofit2.Response

/**
 *Class that is used to get the details of the default payment method selected by user
 */
class DefaultPaymentFetcher : PaymentMethodActionHandler {

    /**
     * Process-wide: all DefaultPaymentFetcher instances read and write this one slot. The shown
     * code does not clear it when a call completes, so it holds the last enqueued call until the
     * next fetch replaces it.
     */
    companion object {
        /**
         * The [pendingCall] is used to Cancel the previous API call
         */
        var pendingCall: Call<GetUserDefaultPayment>? = null
    }

    override fun execute(
        callback: PaymentCallback, defaultPaymentMethodRequest: DefaultPaymentMethodRequest,
        context: Context?,
    ) {
        val sdkRequestBody =
            PaymentFactories.paymentMethodFactory.getDefaultPaymentMethodBody(defaultPaymentMethodRequest)
        // A null context ends the request here, and no callback method is invoked.
        fetchDefaultPayment(sdkRequestBody, callback, context ?: return)
    }


    fun fetchDefaultPayment(
        sdkRequestBody: FormBody,
        callback: PaymentCallback,
        context: Context
    ): Unit =
        /*
       |--------------------------------------------------------------------------
       | Get Headers
       |--------------------------------------------------------------------------
       |
       */
        ApiHeaderProvider.getHeaders(context).let { map ->
            when (pendingCall) {
                // Only this branch sends a request; the else branch below clears the slot and
                // recurses so that control lands here.
                null -> {
                    // If the service returns null, also is skipped, pendingCall stays null and
                    // nothing is enqueued, so callback hears neither success nor failure.
                    pendingCall =
                        PaymentSdkState.paymentService.getUserDefaultPayment(
                            sdkRequestBody,
                            map
                        )?.also {
                            it.enqueue(object :
                                NetworkCallback<GetUserDefaultPayment>() {
                                override
                                fun onResponse(
                                    call: Call<GetUserDefaultPayment>,
                                    response: Response<GetUserDefaultPayment>
                                ) {
                                    // Success is reported only when response.isSuccessful holds and a body
                                    // is present. Otherwise the onFailure path runs with a null
                                    // throwable.
                                    if (response.isSuccessful) {
                                        // A missing body is routed to onFailure just like an
                                        // unsuccessful status. In the tracking call below, a null
                                        // paymentMethodId becomes the text null through Kotlin's
                                        // toString on a nullable value.
                                        response.body()?.let { GetUserDefaultPayment ->
                                            PaymentTrackingHelper2.trackEventWithOptionals(
                                                "SDKDefaultPaymentMethod",
                                                GetUserDefaultPayment.response?.userPreferredPayment?.paymentMethodId.toString(),
                                                GetUserDefaultPayment.response?.userPreferredPayment?.paymentMethodType,
                                                GetUserDefaultPayment.response?.userPreferredPayment?.description
                                            )
                                            // Each part is optional: no userPreferredPayment gives
                                            // a null instrument, no zomatoWallet gives null
                                            // credits, and a missing showLoaderBeforeOrder becomes
                                            // false.
                                            callback.onSuccess(
                                                PaymentInstrumentData(
                                                    GetUserDefaultPayment.response?.userPreferredPayment?.let { PaymentFactories.paymentMethodFactory.toPaymentInstrument(it) },
                                                    GetUserDefaultPayment.response?.zomatoWallet?.let { PaymentFactories.paymentMethodFactory.toCreditsInfo(it) },
                                                    showLoaderBeforeOrder = GetUserDefaultPayment.response?.showLoaderBeforeOrder
                                                        ?: false
                                                )
                                            )
                                        } ?: kotlin.run { onFailure(call, null) }
                                    } else
                                        onFailure(call, null)
                                }

                                override fun onFailure(
                                    call: Call<GetUserDefaultPayment>?,
                                    throwable: Throwable?
                                ) {
                                    // A call cancelled by a newer fetch also ends up here, and
                                    // this check stops it from tracking or reporting failure, so
                                    // the superseded callback gets nothing. A null call still
                                    // counts as not cancelled and reports failure.
                                    if (call?.isCanceled() != true) {
                                        PaymentTrackingHelper2.trackEventWithOptionals(
                                            "SDKDefaultPaymentMethodFailure"
                                        )
                                        callback.onFailure()
                                    }
                                }
                            })
                        }
                }
                else -> {
                    // Cancel the previous API call and restart with a new one
                    pendingCall?.cancel()
                    // Clearing the slot before recursing makes the recursive call take the null
                    // branch. Because both passes use the same body, callback and context, the net
                    // effect is one cancel followed by one new request.
                    pendingCall = null
                    fetchDefaultPayment(sdkRequestBody, callback, context ?: return)
                }
            }
        }
}
