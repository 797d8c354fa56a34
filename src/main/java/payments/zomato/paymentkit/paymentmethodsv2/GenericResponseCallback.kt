/*
 * Reports the result of a request that returns a generic response container on
 * genericResponseLiveData. Success wraps the body only when the status is successful and a body is
 * present; a network failure, an unsuccessful status or a missing body all set error.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class GenericResponseCallback(private val repository: PaymentMethodsRepository) :
    NetworkCallback<GSONGenericResponseObject.GsonGenericResponseContainer?>() {

    override fun onFailure(call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>, e: Throwable?) {
        // The cause is dropped, so observers cannot tell these failures apart.
        repository.genericResponseLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<GSONGenericResponseObject.GsonGenericResponseContainer?>,
        response: Response<GSONGenericResponseObject.GsonGenericResponseContainer?>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                repository.genericResponseLiveData.value = Resource.success(it)
            } ?: onFailure(call, null)
        } else {
            onFailure(call, null)
        }
    }
}
