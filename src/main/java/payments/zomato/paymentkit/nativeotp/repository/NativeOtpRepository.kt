/*
 * Holds the LiveData through which the complete-payment and resend-OTP callbacks pass their
 * results to observers, and turns complete-payment outcomes into transaction tracking events. The
 * callbacks write the four fields. trackCompletePayment fixes the event name, flow type and
 * endpoint, and adds whatever the caller passes.
 */
package payments.zomato.paymentkit.nativeotp.repository

import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.paymentkit.models.completePayment.CompletePaymentResponse2
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class NativeOtpRepository() {
    /**
     * Set only when the complete-payment call returns a 2xx code with a body; completeEvent
     * carries every other outcome.
     */
    val completePaymentResult = MutableLiveData<CompletePaymentResponse2>()
    val completeEvent = MutableLiveData<Unit>()


    /**
     * resendOtpResult gets the parsed body on success, and resendMessage gets a fixed failure text
     * otherwise.
     */
    val resendOtpResult = MutableLiveData<ResendOTPResponse>()
    val resendMessage = MutableLiveData<String>()



    fun trackCompletePayment(
        flowState : AppOrderTransactionMetrics.FlowState,
        orderId: String?,
        trackId: String? = null,
        checkoutUrl: String? = null,
        amount: String? = null,
        source: String? = null,
        isNoCvvFlow: Boolean? = null,
        completePaymentResponse: CompletePaymentResponse2.CompletePaymentEnvelope? = null,
        apiMessage: String? = null,
        statusCode: Int? = null,
        failureReason: String? = null,
        failureExceptionStacktrace: String? = null

    ) {
        // Status and message come from the envelope's inner response. Calls without an envelope,
        // such as the failure path, pass null into parseApiStatus and send a null message.
        PaymentTrackingHelper2.trackTransaction(
            eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
            status = PaymentTrackingHelper2.parseApiStatus(completePaymentResponse?.response?.status),
            flowState = flowState,
            flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
            trackId = trackId,
            orderId = orderId,
            checkoutUrl = checkoutUrl,
            endpoint = "v2/sdk/complete_payment",
            amount = amount,
            source = source,
            message = completePaymentResponse?.response?.message,
            statusCode = statusCode,
            errorMessage = failureReason,
            stackTrace = failureExceptionStacktrace,
            apiMessage = apiMessage,
            isFlowCVVLess = isNoCvvFlow
        )
    }
}
