/*
 * Implements the repository with two LiveData fields, each written by one trigger method. A
 * trigger first sets LOADING synchronously, then enqueues a call on the shared payment service.
 * The callback later sets SUCCESS with the body, or ERROR. Both fields live as long as this
 * object, so a later observer receives the latest state, and a new request replaces it.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.MutableLiveData

import okhttp3.FormBody

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse

import retrofit2.Call
import retrofit2.Response

class AutoPayRepositoryImpl : AutoPayRepository {
    private val paymentMethodsResult = MutableLiveData<Resource<ApiResponse2<PaymentMethodsResponse>>>()
    private val cancelAutoPayResult = MutableLiveData<Resource<ApiResponse2<CancelAutoPayResponse>>>()

    override fun getCancelAutoPayResult() = cancelAutoPayResult

    override fun getPaymentMethodsResult() = paymentMethodsResult

    override fun cancelAutoPay() {
        // Set with value, so cancelAutoPay must be called on the main thread.
        cancelAutoPayResult.value = Resource.loading()
        PaymentSdkState.paymentService.apply {
            cancelAutopay().enqueue(
                object : NetworkCallback<ApiResponse2<CancelAutoPayResponse>?>() {
                    override fun onFailure(
                        call: Call<ApiResponse2<CancelAutoPayResponse>?>?,
                        t: Throwable?
                    ) {
                        // ERROR carries no throwable or message, so observers cannot tell failure
                        // kinds apart.
                        cancelAutoPayResult.value = Resource.error<ApiResponse2<CancelAutoPayResponse>>()
                    }

                    override fun onResponse(
                        call: Call<ApiResponse2<CancelAutoPayResponse>?>,
                        response: Response<ApiResponse2<CancelAutoPayResponse>?>
                    ) {
                        // A response counts as success only with a successful HTTP status and a
                        // non-null body. Anything else is routed to onFailure with a null
                        // throwable, so callers see the same ERROR as for a network failure.
                        if (response.raw().isSuccessful &&
                            response.body() != null
                        ) {
                            cancelAutoPayResult.value = Resource.success(response.body()!!)
                        } else {
                            onFailure(call, null)
                        }
                    }
                })
        }
    }

    override fun fetchPaymentMethods(body: FormBody?, queryParams: MutableMap<String, String>?) {
        paymentMethodsResult.value = Resource.loading()
        PaymentSdkState.paymentService.apply {
            // A null body becomes an empty form body and null query params become an empty map, so
            // the service call always receives non-null arguments.
            getAutopayPaymentMethods(body ?: FormBody.Builder().build(), queryParams ?: emptyMap()).enqueue(object : NetworkCallback<ApiResponse2<PaymentMethodsResponse>?>() {
                override fun onFailure(
                    call: Call<ApiResponse2<PaymentMethodsResponse>?>?,
                    t: Throwable?
                ) {
                    paymentMethodsResult.value = Resource.error<ApiResponse2<PaymentMethodsResponse>>()
                }

                override fun onResponse(
                    call: Call<ApiResponse2<PaymentMethodsResponse>?>,
                    response: Response<ApiResponse2<PaymentMethodsResponse>?>
                ) {
                    if (response.raw().isSuccessful &&
                        response.body() != null
                    ) {
                        paymentMethodsResult.value = Resource.success(response.body()!!)
                    } else {
                        onFailure(call, null)
                    }
                }
            })
        }
    }
}
