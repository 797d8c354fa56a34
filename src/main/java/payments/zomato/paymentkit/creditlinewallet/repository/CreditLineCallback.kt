/*
 * Turns the credit line sign-up reply into a Resource on the repository's creditLineLiveData,
 * replacing the loading value that fetchPageData set before the request.
 */
package payments.zomato.paymentkit.creditlinewallet.repository

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class CreditLineCallback (
    private val repository: CreditLineWalletRepository
) : NetworkCallback<ApiResponse2<CreditLineSignUpData>>() {

    override fun onFailure(call: Call<ApiResponse2<CreditLineSignUpData>>, t: Throwable?) {
        repository.creditLineLiveData.value = Resource.error()
    }

    override fun onResponse(call: Call<ApiResponse2<CreditLineSignUpData>>, response: Response<ApiResponse2<CreditLineSignUpData>>) {
        val apiResponse = response.body()
        // An unsuccessful HTTP code, an empty body, a null response or any status other than
        // "success" all end in onFailure, giving an error with no message.
        if (response.raw().isSuccessful && apiResponse != null) {
            val creditLinePageData = apiResponse.response
            if (creditLinePageData != null && creditLinePageData.status == "success") {
                repository.creditLineLiveData.value = Resource.success(apiResponse.response!!)
            } else {
                onFailure(call, null)
            }
        } else {
            onFailure(call, null)
        }
    }

}
