/*
 * Retrofit callback for the asynchronous token call. A failure logs a PaymentTokenError event with
 * the throwable's message and the user ID. A response logs success whatever its HTTP status, then
 * writes the body's access token into PaymentTokenHelper's shared cachedToken and runs onSuccess,
 * but only when the token is non-null and differs from the cached one.
 */
package com.zomato.library.paymentskit.utils

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.paymentskit.models.PaymentTokenResponse
import com.zomato.library.paymentskit.utils.PaymentTokenHelper.cachedToken
import com.zomato.library.paymentskit.utils.PaymentTokenHelper.trackEvent
import retrofit2.Call
import retrofit2.Response

class PaymentTokenCallback(val source: String,
                           val onSuccess: () -> Unit) : BaseRetrofitCallback<PaymentTokenResponse>() {

    override fun onFailureImpl(call: Call<PaymentTokenResponse>, t: Throwable) {

        CustomEventMetric.TrackingEvent().let {
            it.eventName = "PaymentTokenError"
            it.value1 = t.message.orEmpty()
            it.userId = SharedPrefs.getUid().toString()
            JumboLogger.logEvent(it.build())
        }
    }

    override fun onResponseImpl(call: Call<PaymentTokenResponse>, response: Response<PaymentTokenResponse>) {

        trackEvent("payments_token_call_success", source)
        response.body()?.response?.let { data ->
            data.token?.let { token ->
                if (cachedToken != token) {
                    cachedToken = token
                    trackEvent("payments_token_saved", source)
                    onSuccess()
                }
            }
        }
    }
}
