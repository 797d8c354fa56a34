/*
 * Retrofit callback that turns the bank list request's outcome into a Resource on the shared
 * holder's LiveData. A 2xx HTTP status with a non-null body becomes success; every other outcome
 * becomes error.
 */
package payments.zomato.paymentkit.banksv2

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.banksv2.response.BankListResponse
import payments.zomato.paymentkit.network.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class BankOptionsCallback(val state: BankOptionsLiveDataHolder): NetworkCallback<ApiResponse2<BankListResponse>>() {
    override fun onFailure(call: Call<ApiResponse2<BankListResponse>>, throwable: Throwable?) {
        state.result.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse2<BankListResponse>>,
        response: Response<ApiResponse2<BankListResponse>>
    ) {
        if (response.raw().isSuccessful && response.body() != null) {
            state.result.value = Resource.success(response.body()!!)
        } else {
            // Non-2xx codes and empty bodies reuse the failure path, so they publish the same
            // error as a network failure.
            onFailure(call, null)
        }
    }
}
