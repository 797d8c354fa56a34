/*
 * Cancels a payment on the server and publishes loading, success or error through LiveData.
 * cancelPayment sends the track id and reason code as form fields. Every failed attempt is tracked
 * and retried until three attempts have been made, whether the failure is a network error or a
 * non-success reply. Results are set through value, which LiveData only allows on the main thread.
 */
package payments.zomato.paymentkit.cancellation

import androidx.lifecycle.MutableLiveData
import okhttp3.FormBody
import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsService
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import retrofit2.Call
import retrofit2.Response

class CancelPaymentViewModel(
    private val request: CancelRequest,
    private val service: PaymentMethodsService
) {

    private val resultData: MutableLiveData<Resource<Unit>> = MutableLiveData()

    @JvmField
    val resultObservable: MutableLiveData<Resource<Unit>> = resultData

    /**
     * The count starts at 1 and is never reset, so a second cancelPayment call on the same
     * instance continues from the count the first one left.
     */
    private var attempts = 1;

    fun cancelPayment() {
        PaymentTrackingHelper2.trackEventWithOptionals(
            "SDKCancelPaymentInitiated",
            request.trackId,
            attempts.toString()
        );

        val headers = FormBody.Builder().apply {
            addNonBlankHeader("track_id", request.trackId)
            addNonBlankHeader("reason_code", request.reasonCode)
        }.build()

        resultData.value = Resource.loading()

        service.cancelPayment(headers).enqueue(object : NetworkCallback<ApiResponse2<CancelResponse>>() {
            override fun onResponse(call: Call<ApiResponse2<CancelResponse>>, response: Response<ApiResponse2<CancelResponse>>) {
                val body = response.body()
                // Non-2xx codes, a missing body and any status other than success all go through
                // onFailure, so each of them counts toward the retry limit.
                if (!response.raw().isSuccessful || body == null || body.response?.status != "success") {
                    // this handles error codes and faulty responses
                    onFailure(call, null)
                    return
                }

                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKCancelPaymentSucceeded",
                    request.trackId,
                    attempts.toString()
                );

                resultData.value = Resource.success(Unit)
            }

            override fun onFailure(call: Call<ApiResponse2<CancelResponse>>?, t: Throwable?) {
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKCancelPaymentFailed",
                    request.trackId,
                    attempts.toString()
                );

                // Because attempts starts at 1, failures on attempts 1 and 2 trigger a retry, and
                // the third failure emits the error. At most three requests are sent.
                if (attempts >= 3) {
                    resultData.value = Resource.error()
                } else {
                    attempts++;
                    cancelPayment()
                }
            }
        })
    }
}
