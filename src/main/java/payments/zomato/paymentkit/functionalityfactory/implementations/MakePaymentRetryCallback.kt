/*
 * Handles the response of a make-payment call made in a retry flow and reports it to a
 * PaymentCompletionListener as a PaymentAction. A successful HTTP response with a body branches on
 * status: pending yields PaymentPending with a FlowRouter intent, success yields PaymentSuccess,
 * and any other status asks for a retry. Bad or empty responses also ask for a retry, while a
 * transport failure in onFailure posts PaymentFailure. Each path tracks an analytics event and a
 * flow state through handler.trackMakePaymentFlow.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.commons.paymentkitutils.PaymentAction
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.flowfactory.helper.FlowRouter
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import retrofit2.Call
import retrofit2.Response

/**
 * Unlike MakePaymentCallback, a failed status becomes RetryRequired rather than a final
 * completion, and network errors become PaymentFailure rather than unknown.
 */
class MakePaymentRetryCallback(
    val instrument: PaymentInstrument,
    val paymentMethodRequest: PaymentMethodRequest,
    val handler: MakePaymentFunctionality,
    val paymentRequest: PaymentRequest,
    val callback: PaymentCompletionListener,
    activity: Activity
) : NetworkCallback<MakePayment>() {
    /**
     * This Context view of the activity is used only to build FlowRouter for pending responses.
     */
    val context: Context = activity

    override fun onResponse(
        call: Call<MakePayment>,
        response: Response<MakePayment>
    ) {
        // The bundle is built on every response but is attached only to the pending intent. Both
        // values go in through putSerializable, so the instrument and method request types are
        // Serializable.
        val bundle = Bundle()
        bundle.putSerializable(
            "payment_instrument",
            instrument
        )
        bundle.putSerializable(
            "payment_method_request",
            paymentMethodRequest
        )
        // Null when the body or its response field is absent, which sends control to the outer
        // else branch.
        val makePaymentResponse = response.body()?.response
        val rawResponse = response.raw()

        when {
            //In case of success condition of response body and no error condition
            rawResponse.isSuccessful && makePaymentResponse != null -> {


                // Tracked for every good response, before the status-specific flow state below.
                handler.trackMakePaymentFlow(
                    paymentRequest,
                    instrument,
                    AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                    makePaymentResponse,
                    "makePaymentWithRetryResponse is non null",
                    statusCode = rawResponse.code
                )

                //Handle the response based on its status
                when (makePaymentResponse.status) {
                    "pending" -> {
                        // In case of pending payment , resolve the next intent and post pending status
                        val flowRouter = FlowRouter(
                            context,
                            makePaymentResponse,
                            paymentRequest,
                            instrument
                        )
                        // The !! throws a NullPointerException inside this callback if FlowRouter
                        // resolves no intent for the response.
                        val intent = flowRouter.resolveFlowIntent()!!
                        // Puts the bundle built above, keyed make_payment_retry_data, on the
                        // intent that PaymentPending delivers.
                        intent.putExtra(
                            "make_payment_retry_data",
                            bundle
                        )
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SdkMakePaymentCallPending",
                            paymentRequest.paymentsHash,
                            paymentRequest.amount,
                            rawResponse.code.toString()
                        )

                        handler.trackMakePaymentFlow(
                            paymentRequest,
                            instrument,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_PENDING,
                            makePaymentResponse,
                            "makePaymentWithRetry flow",
                            statusCode = rawResponse.code
                        )
                        // Posted last, after both tracking calls, whereas the success branch
                        // notifies before it tracks.
                        callback.onPaymentAction(PaymentAction.PaymentPending(intent))
                    }
                    "success" -> {
                        //In case of success , post status with default success event
                        callback.onPaymentAction(PaymentAction.PaymentSuccess)
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SdkMakePaymentCallSuccess",
                            paymentRequest.paymentsHash,
                            paymentRequest.amount,
                            rawResponse.code.toString()
                        )

                        handler.trackMakePaymentFlow(
                            paymentRequest,
                            instrument,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_SUCCESS,
                            makePaymentResponse,
                            "makePaymentWithRetry flow",
                            statusCode = rawResponse.code
                        )
                    }
                    else -> {
                        //In case of failure or any other status, post a retry request.
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SdkMakePaymentCallFailure",
                            paymentRequest.paymentsHash,
                            paymentRequest.amount,
                            rawResponse.code.toString()
                        )
                        // Covers failed and every unrecognised status alike. For example, status
                        // failed with message M and transaction track id T yields
                        // RetryRequired(RetryPaymentRequest(T, M)), and T is null when transaction
                        // is missing.
                        handler.trackMakePaymentFlow(
                            paymentRequest,
                            instrument,
                            AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_FAILED,
                            makePaymentResponse,
                            "makePaymentWithRetry flow",
                            statusCode = rawResponse.code
                        )
                        callback.onPaymentAction(
                            PaymentAction.RetryRequired(
                                RetryPaymentRequest(
                                    makePaymentResponse.transaction?.trackId,
                                    makePaymentResponse.message
                                )
                            )
                        )
                    }
                }
            }
            else -> {
                //Either response body is null or is not in success range
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SdkMakePaymentCallFailure",
                    paymentRequest.paymentsHash,
                    paymentRequest.amount,
                    rawResponse.code.toString()
                )
                // Example: HTTP 404 records the event SdkMakePaymentCallFailure with the text 404
                // and the flow state FLOW_STATE_API_COMPLETED, then asks for a retry.
                handler.trackMakePaymentFlow(
                    paymentRequest,
                    instrument,
                    AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                    makePaymentResponse,
                    "Either response body is null or response code is not in range of 200-300",
                    statusCode = rawResponse.code
                )
                // A null body, or a response where rawResponse.isSuccessful does not hold, still asks for a
                // retry. trackId and message are null when the body is missing.
                callback.onPaymentAction(
                    PaymentAction.RetryRequired(
                        RetryPaymentRequest(
                            makePaymentResponse?.transaction?.trackId,
                            makePaymentResponse?.message
                        )
                    )
                )
            }
        }

    }

    /**
     * A transport error is the one path in this class that ends with PaymentFailure instead of a
     * retry request.
     */
    override fun onFailure(call: Call<MakePayment>?, throwable: Throwable?) {
        // Unlike MakePaymentCallback, the message is passed as is, so a null throwable gives a
        // null value here.
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SdkMakePaymentCallFailure",
            paymentRequest.paymentsHash,
            paymentRequest.amount,
            throwable?.message
        )
        // stackTrace becomes an empty string when throwable is null, since Log.getStackTraceString
        // returns one for null.
        handler.trackMakePaymentFlow(
            paymentRequest,
            instrument,
            AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
            null,
            "inside onFailureImpl : makePaymentWithRetry",
            errorMessage = throwable?.message,
            stackTrace = Log.getStackTraceString(throwable)
        )
        //In case of failure, post the failure action.
        callback.onPaymentAction(PaymentAction.PaymentFailure)
    }
}
