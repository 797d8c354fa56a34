/*
 * Passes a Retrofit result to the caller's network callback. A response with a non-null body goes
 * to onSuccess, and a null response or empty body goes to onFailure(null). A transport failure
 * goes to onFailure(null) through the weak reference only.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.zomato.commons.network.ResponseCallback as NetworkCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import java.lang.ref.WeakReference
import retrofit2.Call
import retrofit2.Response

class ResponseCallback(
    private val callbackRef: WeakReference<NetworkCallback<Any?>>,
    private val fallback: NetworkCallback<Any?>
) : BaseRetrofitCallback<Any?>() {

    override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>?) {
        // When the weak reference has been cleared, the fallback passed in directly is used
        // instead.
        val activeCallback = callbackRef.get() ?: WeakReference(fallback).get()

        if (response != null && response.body() != null) {
            activeCallback?.onSuccess(response.body())
        } else {
            activeCallback?.onFailure(null)
        }
    }

    override fun onFailureImpl(call: Call<Any?>, t: Throwable) {
        callbackRef.get()?.onFailure(null)
    }
}
