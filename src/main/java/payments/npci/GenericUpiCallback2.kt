/*
 * Retrofit callback that turns a GenericUpiResponse into either a retry or a flow error on a
 * BindingResultListener. Both paths first check the manager's registerCall and stay silent once it
 * is cancelled. A successful HTTP response with canRetry set calls onRetry with the stored
 * message; every other outcome reports error code 2.
 */
package payments.npci

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ResourceHelper
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import retrofit2.Call
import retrofit2.Response

class GenericUpiCallback2(val flowHolder: UpiOnboardingManager, val canRetry: Boolean, val listener: BindingResultListener, val message: String?
) : BaseRetrofitCallback<GenericUpiResponse>() {
    override fun onFailureImpl(call: Call<GenericUpiResponse>, throwable: Throwable) {
        if(flowHolder.registerCall?.isCanceled == true) {
            return
        }
        listener.onFlowError(2, null)
    }

    override fun onResponseImpl(call: Call<GenericUpiResponse>, response: Response<GenericUpiResponse>?) {
        if(flowHolder.registerCall?.isCanceled == true) {
            return
        }
        // The body is tracked as a success event even when the flow then reports an error.
        response?.body()?.let {
            ResourceHelper.logger?.getTrackingProvider()?.let { it1 ->
                it1.trackEvent(it, "success")
            }
        }
        if (response != null && response.raw().isSuccessful && canRetry) {
            listener.onRetry(message)
        } else {
            listener.onFlowError(2,null)
        }
    }
}
