/*
 * Finishes a native UPI payment. When the payment step succeeds, it sends a complete-payment
 * request through the onboarding manager's gateway API, then reports the server's verdict to the
 * listener. A payment-step error goes straight to the listener, and an empty message stands in for
 * one that is missing.
 */
package payments.zomato.upibind.flows.inapp

import com.google.gson.Gson
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import payments.npci.MakePaymentListener
import payments.npci.UpiOnboardingManager
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.view.InAppRedirectionListener
import retrofit2.Call
import retrofit2.Response

class NativeUpiPaymentCallback(private val service: UpiOnboardingManager, private val flowType : String, listener : InAppRedirectionListener)
    : MakePaymentListener {

    /**
     * The listener is kept as a NativeUpiCallback, so only onSuccess and onFailure are ever called
     * on it.
     */
    private val listener: NativeUpiCallback = listener

    override fun onMakePaymentSuccess(credentials: CredsResult?, response: MakePaymentResponse?) {
        val callback = CompletePaymentCallback(credentials, listener)
        // The request combines the manager's device id, the payment response's track id (null if
        // there is no response), the credentials and the flow type; enqueue runs it
        // asynchronously.
        val api = service.upiGatewayApi.completePayment(
            CompletePaymentRequest(service.initModel.deviceId, response?.track_id, credentials, flowType))

        api.enqueue(callback)
    }

    override fun onError(errorMessage: String?) {
        if (errorMessage != null) {
            listener.onFailure(errorMessage)
        } else {
            NativeUpiCallback.NativeUpiCallbackDefaults.notifyFailure(listener)
        }
    }

    private class CompletePaymentCallback(private val credentials: CredsResult?, private val listener : NativeUpiCallback) : BaseRetrofitCallback<CompletePaymentResponse>() {

        override fun onResponseImpl(call: Call<CompletePaymentResponse>, response: Response<CompletePaymentResponse>?) {
            // Success requires the body's status to be exactly "success". The payload sent on is
            // the credentials serialized as JSON, not the server body. A missing response or body
            // counts as failure, with its message or an empty one.
            if (response?.body()?.status == "success") {
                // done with the process, send back the model
                val data = Gson().toJson(credentials, CredsResult::class.java)
                listener.onSuccess(data)
            } else {
                listener.onFailure(response?.body()?.message ?: "")
            }
        }

        override fun onFailureImpl(call: Call<CompletePaymentResponse>, t: Throwable) {
            // A transport failure reports an empty message, and the throwable is not passed on.
            NativeUpiCallback.NativeUpiCallbackDefaults.notifyFailure(listener)
        }
    }
}
