/*
 * Converts the response of a wallet removal request into a Resource on removeWalletLiveData, which
 * observers read through the read-only removeWallet. Both the failure path and the response path
 * end in one of two states, success with the body or error. No loading value is set here.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class RemoveWalletCallback(private val repository: PaymentMethodsRepository) :
    NetworkCallback<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>() {

    override fun onFailure(
        call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>,
        e: Throwable?
    ) {
        // The Throwable is ignored, and onResponse passes null for it, so the error carries no
        // cause.
        repository.removeWalletLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>,
        response: Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>
    ) {
        // As with the other callbacks, a false response.isSuccessful or a missing body both post error.
        // removeWalletLiveData never receives a success wrapping null.
        if (response.isSuccessful) {
            response.body()?.let {
                // The nullable type argument makes no difference here, because let runs only for a
                // non-null body.
                repository.removeWalletLiveData.value = Resource.success(it)
            } ?: onFailure(call, null)
        } else {
            onFailure(call, null)
        }
    }
}
