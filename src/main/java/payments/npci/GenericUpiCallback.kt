/*
 * Delivers a generic UPI reply to a GenericUpiListener after logging a success tracking event; a
 * network failure or an empty body gives a null error.
 */
package payments.npci

import com.zomato.crystal.data.ResourceHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import retrofit2.Call
import retrofit2.Response

class GenericUpiCallback(private val listener: GenericUpiListener) : BaseRetrofitCallback<GenericUpiResponse>() {

    override fun onFailureImpl(call: Call<GenericUpiResponse>, e: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<GenericUpiResponse>, response: Response<GenericUpiResponse>?) {
        val genericUpiResponse = response?.body()
        if (genericUpiResponse != null) {
            // Tracking runs only when both the logger and its tracking provider are present, and
            // always before the listener is called.
            ResourceHelper.logger?.getTrackingProvider()?.trackEvent(genericUpiResponse, "success")
            listener.onUpiResponse(genericUpiResponse)
        } else {
            listener.onError(null)
        }
    }
}
