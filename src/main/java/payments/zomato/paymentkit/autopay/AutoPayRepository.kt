/*
 * Contract for the autopay network layer. Two trigger methods start requests, and their outcomes
 * arrive as Resource states on the matching LiveData getters, which callers observe instead of
 * receiving return values.
 */
package payments.zomato.paymentkit.autopay

import androidx.lifecycle.MutableLiveData

import okhttp3.FormBody

import payments.zomato.network.ApiResponse2
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse

interface AutoPayRepository {

    fun getCancelAutoPayResult(): MutableLiveData<Resource<ApiResponse2<CancelAutoPayResponse>>>

    fun getPaymentMethodsResult(): MutableLiveData<Resource<ApiResponse2<PaymentMethodsResponse>>>

    fun cancelAutoPay()

    fun fetchPaymentMethods(body: FormBody?, queryParams: MutableMap<String, String>?)
}
