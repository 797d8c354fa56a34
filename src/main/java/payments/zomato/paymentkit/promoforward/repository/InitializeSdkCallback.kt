/*
 * Passes the country-data network result into an InitializeSdkLiveData. Resource.success is posted
 * only when the HTTP response succeeded and both its body and the body's response field are
 * non-null. Every other outcome leaves the LiveData as it was.
 */
package payments.zomato.paymentkit.promoforward.repository

import payments.zomato.network.Resource
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class InitializeSdkCallback(val liveData: InitializeSdkLiveData) :
    NetworkCallback<CountryData.CountryDataEnvelope?>() {
    /**
     * A failed call posts nothing, so observers keep whatever value they last saw.
     */
    override fun onFailure(call: Call<CountryData.CountryDataEnvelope?>, t: Throwable) {}
    override fun onResponse(
        call: Call<CountryData.CountryDataEnvelope?>,
        response: Response<CountryData.CountryDataEnvelope?>
    ) {
        if (response.body() != null && response.raw().isSuccessful && response.body()!!.response != null) {
                response.body()?.let {
                    // This assigns value directly, which MutableLiveData allows only on the main
                    // thread.
                    liveData.liveResult.value = Resource.success(it)
                }
        }
    }
}
