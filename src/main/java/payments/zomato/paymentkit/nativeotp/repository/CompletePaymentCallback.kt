/*
 * Receives the result of the complete-payment call, records a tracking event through the
 * repository for each outcome, and publishes the outcome to the repository's LiveData. A 2xx
 * response with a body ends in completePaymentResult. A null response, a non-2xx code, a missing
 * body or a transport failure ends in completeEvent. The constructor values pass unchanged into
 * every tracking call, so all events for one attempt carry the same identifiers.
 */
package payments.zomato.paymentkit.nativeotp.repository

import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.paymentkit.models.completePayment.CompletePaymentResponse2
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class CompletePaymentCallback(
    private val repository: NativeOtpRepository,
    private val orderId: String?,
    private val trackId: String?,
    private val checkoutUrl: String?,
    private val amount: String?,
    private val source: String?,
    private val isNoCvvFlow: Boolean?
) : BaseRetrofitCallback<CompletePaymentResponse2.CompletePaymentEnvelope>() {

    /**
     * Records the attempt as FLOW_STATE_API_FAILED with the throwable's message and stack trace,
     * then fires completeEvent. When onResponseImpl calls this, t is null, so failureReason is
     * null.
     */
    override fun onFailureImpl(call: Call<CompletePaymentResponse2.CompletePaymentEnvelope>?, t: Throwable?) {
        repository.trackCompletePayment(
                flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED,
                orderId = orderId,
                trackId = trackId,
                checkoutUrl = checkoutUrl,
                amount = amount,
                source = source,
                isNoCvvFlow = isNoCvvFlow,
                failureReason = t?.message,
                failureExceptionStacktrace = Log.getStackTraceString(t),
                apiMessage = "inside onFailureImpl"
        )
        // setValue on MutableLiveData must run on the main thread, and observers get only the
        // signal, with no payload.
        repository.completeEvent.value = Unit
    }

    override fun onResponseImpl(
        call: Call<CompletePaymentResponse2.CompletePaymentEnvelope>?,
        response: Response<CompletePaymentResponse2.CompletePaymentEnvelope>?
    ) {
        if (response == null) {
            onFailureImpl(call, null)
            return
        }
        val okHttpResponse = response.raw()
        val body = response.body()
        // isSuccessful covers codes 200 to 299. For example, a 500 with a body or a 200 with no
        // body is first tracked as FLOW_STATE_API_COMPLETED with its code. It then goes through
        // onFailureImpl, so it yields two tracking events.
        if (okHttpResponse.isSuccessful.not() || body == null) {
            repository.trackCompletePayment(
                flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
                orderId = orderId,
                trackId = trackId,
                checkoutUrl = checkoutUrl,
                amount = amount,
                source = source,
                isNoCvvFlow = isNoCvvFlow,
                completePaymentResponse = body,
                apiMessage = "Either response body is null or response code is not in range of 200-300",
                statusCode = okHttpResponse.code
            )
            onFailureImpl(call, null)
            return
        }

        //success
        repository.trackCompletePayment(
            flowState = AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED,
            orderId = orderId,
            trackId = trackId,
            checkoutUrl = checkoutUrl,
            amount = amount,
            source = source,
            isNoCvvFlow = isNoCvvFlow,
            completePaymentResponse = body,
            statusCode = okHttpResponse.code
        )
        // Only the inner response is published, and completeEvent is not set on this path.
        repository.completePaymentResult.value = body.response
    }
}
