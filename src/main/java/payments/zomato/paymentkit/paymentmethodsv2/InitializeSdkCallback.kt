package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class InitializeSdkCallback(private val repository: PaymentMethodsRepository) :
    NetworkCallback<CountryData.CountryDataEnvelope>() {

    /**
     * Only success is ever emitted here, and only when response.isSuccessful holds and both the body and
     * its response field are non-null. Any other outcome leaves initializeSdkLiveData unchanged.
     */
    override fun onResponse(
        call: Call<CountryData.CountryDataEnvelope>,
        response: Response<CountryData.CountryDataEnvelope>
    ) {
        val body = response.body()
        if (body != null && response.isSuccessful && body.response != null) {
            response.body()?.let {
                repository.initializeSdkLiveData.value = Resource.success(it)
            }
        }
    }

    override fun onFailure(call: Call<CountryData.CountryDataEnvelope>, t: Throwable) {
        // Failures are ignored; the live data keeps its last value.
    }
}
