/*
 * Retrofit callback that forwards a reclaim submission result to the given
 * ReclaimSubmitResultCallback. Only a successful HTTP response with a non-null body reaches
 * onReclaimSuccess. Network failures, error codes, a null response or a missing body all end in
 * onReclaimFailure.
 */
package payments.npci

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import payments.zomato.upibind.flows.reclaim.ReclaimResponse
import payments.zomato.upibind.flows.reclaim.ReclaimSubmitResultCallback
import retrofit2.Call
import retrofit2.Response

class ReclaimCallback(callback: ReclaimSubmitResultCallback) : BaseRetrofitCallback<ReclaimResponse>() {

    /**
     * The callback is held as a ReclaimListener, so ReclaimSubmitResultCallback must be one.
     */
    val flow: ReclaimListener = callback

    override fun onFailureImpl(call: Call<ReclaimResponse>, throwable: Throwable) {
        flow.onReclaimFailure()
    }

    override fun onResponseImpl(call: Call<ReclaimResponse>, response: Response<ReclaimResponse>?) {
        if (response != null && response.raw().isSuccessful && response.body() != null) {
            response.body()?.let { body ->
                flow.onReclaimSuccess(body)
            } ?: flow.onReclaimFailure()
        } else {
            flow.onReclaimFailure()
        }
    }

}
