/*
 * Handles the result of the retry payment methods request. Each outcome is tracked as a retry
 * bottom-sheet flow event and then published to the repository's resultLiveData as a success or
 * error Resource. onResponseImpl treats a response as a success only when the HTTP status is
 * successful and a body is present. Any other response is tracked as completed with its status
 * code and then routed through onFailureImpl, so observers see the same error Resource as they
 * would for a network failure.
 */
package payments.zomato.paymentkit.retry.repository

import android.util.Log
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.EventName.EVENT_RETRY_BOTTOMSHEET_FLOW
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import retrofit2.Call
import retrofit2.Response

internal class RetryPaymentCallback(
    private val request: PaymentMethodRequest?,
    private val instrument: PaymentInstrument?,
    private val retryRepository: RetryRepository
) : BaseRetrofitCallback<ApiResponse2<RetryPaymentResponse>>() {

    /**
     * When called from onResponseImpl the throwable is null, so errorMessage is null in that
     * event.
     */
    override fun onFailureImpl(
        call: Call<ApiResponse2<RetryPaymentResponse>>?,
        t: Throwable?
    ) {

        PaymentTrackingHelper.trackTransaction(
            EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = FLOW_STATE_API_FAILED,
            paymentMethodType = PaymentTrackingHelper.parseMethodType(instrument?.paymentMethodType),
            paymentMethodId = instrument?.paymentMethodId,
            amount = request?.amount,
            endpoint = "v2/sdk/get_retry_payment_methods",
            errorMessage = t?.message,
            stackTrace = Log.getStackTraceString(t),
            flowDetail = "inside onFailureImpl"
        )

        // LiveData.setValue must run on the main thread, so this relies on the callback being
        // delivered there.
        retryRepository.resultLiveData.value = Resource.error()
    }

    override fun onResponseImpl(
        call: Call<ApiResponse2<RetryPaymentResponse>>,
        response: Response<ApiResponse2<RetryPaymentResponse>>
    ) {
        // isSuccessful is true only for codes 200 to 299, so a 404 that carries a body skips this
        // block.
        if (response.raw().isSuccessful) {
            // Inside run, this is the parsed body, so this.response below reads the body's
            // payload, not the Retrofit Response.
            response.body()?.run {
                PaymentTrackingHelper.trackTransaction(
                    EVENT_RETRY_BOTTOMSHEET_FLOW,
                    flowState = FLOW_STATE_API_COMPLETED,
                    paymentMethodType = PaymentTrackingHelper.parseMethodType(instrument?.paymentMethodType),
                    paymentMethodId = instrument?.paymentMethodId,
                    amount = request?.amount,
                    endpoint = "v2/sdk/get_retry_payment_methods",
                    statusCode = response.raw().code,
                    externalCallAdditionalErrorCode = this.response?.backupFailureMessage,
                )

                // The return prevents the fall-through into the failure tracking and error
                // publishing below.
                retryRepository.resultLiveData.value = Resource.success(this)
                return
            }
        }

        // Reached for a non-2xx code or a null body. It is still tracked as API completed, and
        // flowDetail marks the case.
        PaymentTrackingHelper.trackTransaction(
            EVENT_RETRY_BOTTOMSHEET_FLOW,
            flowState = FLOW_STATE_API_COMPLETED,
            paymentMethodType = PaymentTrackingHelper.parseMethodType(instrument?.paymentMethodType),
            paymentMethodId = instrument?.paymentMethodId,
            amount = request?.amount,
            endpoint = "v2/sdk/get_retry_payment_methods",
            statusCode = response.raw().code,
            externalCallAdditionalErrorCode = response.body()?.response?.backupFailureMessage,
            flowDetail = "Either response body is null or response code is not in range of 200-300"
        )

        // Passing null produces a second, failed-state event with no error message and sets the
        // live data to an error.
        onFailureImpl(call, null)
    }
}
