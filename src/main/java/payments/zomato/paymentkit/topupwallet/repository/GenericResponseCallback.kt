/*
 * Turns the top-up verification call's outcome into a Resource in
 * TopUpWalletStore.mutablePopupLiveData. Every path ends in exactly one write: success with the
 * container's inner response, or error for a transport failure, a non-2xx status or an empty body.
 */
package payments.zomato.paymentkit.topupwallet.repository

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Posts the top-up verification result into the store. A null body is reported as an error.
 */
class GenericResponseCallback(private val repository: TopUpWalletStore) :
    NetworkCallback<GSONGenericResponseObject.GsonGenericResponseContainer>() {

    /**
     * Also called from onResponse with a null throwable, so the error Resource never carries the
     * cause.
     */
    override fun onFailure(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>, e: Throwable?) {
        repository.mutablePopupLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<GSONGenericResponseObject.GsonGenericResponseContainer>,
        response: Response<GSONGenericResponseObject.GsonGenericResponseContainer>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                // Stores the inner response, not the container. Assigning value is setValue, which
                // must run on the main thread.
                repository.mutablePopupLiveData.value = Resource.success(it.response)
            } ?: onFailure(call, null)
        } else {
            // Example: an HTTP 500 gives isSuccessful false, so the store gets Resource.error().
            onFailure(call, null)
        }
    }
}
