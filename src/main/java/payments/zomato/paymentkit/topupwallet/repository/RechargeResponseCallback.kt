/*
 * Turns the initiate-recharge call's outcome into a Resource in
 * TopUpWalletStore.mutableRechargeLiveData. A 2xx response with a body gives success with the
 * unwrapped RechargeResponse. Every other case gives error.
 */
package payments.zomato.paymentkit.topupwallet.repository

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.topupwallet.model.RechargeResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Posts the recharge order result into the store. A null body is reported as an error.
 */
class RechargeResponseCallback(private val repository: TopUpWalletStore) :
    NetworkCallback<ApiResponse2<RechargeResponse>>() {

    /**
     * Reached directly for transport failures and, with a null throwable, from onResponse, so the
     * error carries no cause.
     */
    override fun onFailure(call: Call<ApiResponse2<RechargeResponse>>, e: Throwable?) {
        repository.mutableRechargeLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse2<RechargeResponse>>,
        response: Response<ApiResponse2<RechargeResponse>>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                // Unwraps ApiResponse2 so observers get the RechargeResponse itself. Its status
                // can still be other than "success". setValue needs the main thread.
                repository.mutableRechargeLiveData.value = Resource.success(it.response)
            } ?: onFailure(call, null)
        } else {
            // Example: a 404 makes isSuccessful false and posts Resource.error().
            onFailure(call, null)
        }
    }
}
