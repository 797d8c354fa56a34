/*
 * Delivers the payment-methods response to paymentMethodsLiveData. Success holds the body when the
 * status is successful and a body exists; everything else sets error through onFailure.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import retrofit2.Call
import retrofit2.Response

class PaymentMethodsCallback(private val repository: PaymentMethodsRepository) :
    NetworkCallback<ApiResponse2<PaymentMethodsResponse>>() {

    /**
     * Also called from onResponse with a null Throwable.
     */
    override fun onFailure(call: Call<ApiResponse2<PaymentMethodsResponse>>?, e: Throwable?) {
        repository.paymentMethodsLiveData.value = Resource.error()
    }

    override fun onResponse(
        call: Call<ApiResponse2<PaymentMethodsResponse>>,
        response: Response<ApiResponse2<PaymentMethodsResponse>>
    ) {
        if (response.isSuccessful) {
            response.body()?.let {
                // Success wraps the whole ApiResponse2 envelope; no field inside it is checked
                // here.
                repository.paymentMethodsLiveData.value = Resource.success(it)
            } ?: onFailure(call, null)
        } else {
            onFailure(call, null)
        }
    }
}
