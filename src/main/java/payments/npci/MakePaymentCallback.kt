/*
 * Passes a make-payment reply, together with the listener, to the manager's onPaymentResponse,
 * which decides the outcome. A network failure, null response or null body gives the listener a
 * null error.
 */
package payments.npci

import payments.npci.data.response.MakePaymentResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class MakePaymentCallback(private val viewModel: UpiOnboardingManager, private val listener: MakePaymentListener): BaseRetrofitCallback<MakePaymentResponse>() {
    override fun onFailureImpl(call: Call<MakePaymentResponse>, t: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<MakePaymentResponse>, response: Response<MakePaymentResponse>?) {
        response?.body()?.let {
            viewModel.onPaymentResponse(listener, it)
        } ?: listener.onError(null)
    }

}
