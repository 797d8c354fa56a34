/*
 * Handles the response of the make-payment network call and turns it into a single
 * PaymentCompletion for the PaymentStartCallback. onResponse first checks that the HTTP response
 * succeeded and that the body carries a response, then branches on its status string. Failed and
 * success complete at once, pending resolves a follow-up intent through FlowRouter, and anything
 * else completes as unknown. Every path also records an analytics event and a flow state through
 * handler.trackMakePaymentFlow. Transport failures arrive in onFailure and also complete as
 * unknown.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import android.content.Context
import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.paymentkit.flowfactory.helper.FlowRouter
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import retrofit2.Call
import retrofit2.Response

/**
 * Bound to one request and instrument. handler supplies trackMakePaymentFlow, and callback
 * receives exactly one PaymentCompletion per response or failure.
 */
class MakePaymentCallback(
    val handler: MakePaymentFunctionality,
    val request: PaymentRequest,
    val instrument: PaymentInstrument,
    val callback: PaymentStartCallback,
    activity: Activity
) : NetworkCallback<MakePayment>() {
    /**
     * The activity is kept as a plain Context for FlowRouter, which is built only for pending
     * responses.
     */
    val context: Context = activity

    override fun onResponse(
        call: Call<MakePayment>,
        response: Response<MakePayment>
    ) {
        // Null when either the body or its response field is missing; the when below treats that
        // the same as an HTTP error.
        val makePaymentResponse = response.body()?.response
        val rawResponse = response.raw()
        when {
            // The status is read only when rawResponse.isSuccessful holds and the body carries a response.
            // Every other case ends as unknown rather than failed.
            rawResponse.isSuccessful && makePaymentResponse != null -> {
                // Recorded for every good response before its status is examined, so each status
                // branch adds a second flow-state record after this one.
                handler.trackMakePaymentFlow(
                    request,
                    instrument,
                    AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                    makePaymentResponse,
                    "makePaymentResponse is non null",
                    statusCode = rawResponse.code
                )
                // Status is matched case-sensitively; for example, SUCCESS in capitals falls to
                // the else branch and completes as unknown. The matched strings are also passed to
                // PaymentCompleteStatus.valueOf, which needs enum constants with exactly these
                // names.
                when (makePaymentResponse.status) {
                    "failed", "success" -> {
                        //Post failed/success status right away
                        callback.onPaymentCompleted(
                            PaymentCompletion(
                                PaymentCompleteStatus.valueOf(makePaymentResponse.status),
                                makePaymentResponse.message
                            )
                        )
                        // callback has already been notified at this point. The return keeps a
                        // success from also reaching the failed check below.
                        if (makePaymentResponse.status == "success") {
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SdkMakePaymentCallSuccess",
                                request.paymentsHash,
                                request.amount,
                                rawResponse.code.toString()
                            )
                            handler.trackMakePaymentFlow(
                                request,
                                instrument,
                                AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_SUCCESS,
                                makePaymentResponse,
                                "inside makePaymentResponse func.",
                                statusCode = rawResponse.code
                            )
                            return
                        }
                        // Reached only for failed, since success returned above.
                        if (makePaymentResponse.status == "failed") {
                            //In case of "failure" status, fire defaults error events.
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SdkMakePaymentCallFailure",
                                request.paymentsHash,
                                request.amount,
                                rawResponse.code.toString()
                            )
                            handler.trackMakePaymentFlow(
                                request,
                                instrument,
                                AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_FAILED,
                                makePaymentResponse,
                                "inside makePaymentResponse func.",
                                statusCode = rawResponse.code
                            )
                        }
                    }
                    "pending" -> {
                        // In case of "pending" status, determine the flow intent and then post the completion status
                        val flowRouter =
                            FlowRouter(context, makePaymentResponse, request, instrument)
                        // The intent is resolved before tracking and passed to the completion as
                        // its third argument, with no message. For example, HTTP 200 with status
                        // pending records FLOW_STATE_API_COMPLETED, then
                        // FLOW_STATE_STATUS_PENDING, and then delivers this intent.
                        val intent = flowRouter.resolveFlowIntent()
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SdkMakePaymentCallPending",
                            request.paymentsHash,
                            request.amount,
                            rawResponse.code.toString()
                        )
                        handler.trackMakePaymentFlow(
                            request,
                            instrument,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_PENDING,
                            makePaymentResponse,
                            "inside makePaymentResponse func.",
                            statusCode = rawResponse.code
                        )
                        callback.onPaymentCompleted(
                            PaymentCompletion(
                                PaymentCompleteStatus.valueOf(makePaymentResponse.status),
                                null,
                                intent
                            )
                        )
                    }
                    else -> {
                        //For remaining unknown status
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SdkMakePaymentCallUnknown",
                            request.paymentsHash,
                            request.amount,
                            rawResponse.code.toString()
                        )
                        // Any unrecognised status string is tracked as
                        // FLOW_STATE_STATUS_UNSPECIFIED and completes as unknown without a
                        // message.
                        handler.trackMakePaymentFlow(
                            request,
                            instrument,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED,
                            makePaymentResponse,
                            "inside makePaymentResponse func.",
                            statusCode = rawResponse.code
                        )
                        callback.onPaymentCompleted(
                            PaymentCompletion(
                                PaymentCompleteStatus.unknown
                            )
                        )
                    }
                }
            }
            else -> {
                //Unknown condition
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SdkMakePaymentCallUnknown",
                    request.paymentsHash,
                    request.amount,
                    rawResponse.code.toString()
                )
                // This case is tracked as FLOW_STATE_API_COMPLETED, the same state as the
                // good-response path. Only the note text and rawResponse.code tell the two apart.
                handler.trackMakePaymentFlow(
                    request,
                    instrument,
                    AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                    makePaymentResponse,
                    "Either response body is null or response code is not in range of 200-300",
                    statusCode = rawResponse.code
                )
                // For example, an HTTP 500, or a 200 whose body lacks a response, ends here as
                // unknown rather than failed.
                callback.onPaymentCompleted(
                    PaymentCompletion(
                        PaymentCompleteStatus.unknown
                    )
                )
            }
        }

    }

    /**
     * The throwable may be null; in that case the event gets an empty string in place of the
     * message.
     */
    override fun onFailure(call: Call<MakePayment>, throwable: Throwable?) {
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SdkMakePaymentCallUnknown",
            request.paymentsHash,
            request.amount,
            throwable?.message ?: ""
        )
        // Log.getStackTraceString returns an empty string for a null throwable, so stackTrace is a
        // string even when no throwable arrives.
        handler.trackMakePaymentFlow(
            request,
            instrument,
            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
            null,
            "inside onFailureImpl : makePayment",
            errorMessage = throwable?.message,
            stackTrace = Log.getStackTraceString(throwable)
        )
        // Completes as unknown, not failed, which is the same status as the bad-response branch in
        // onResponse.
        callback.onPaymentCompleted(PaymentCompletion(PaymentCompleteStatus.unknown))
    }
}
