package payments.npci

import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Passes a generic UPI response to a GenericUpiListener. A network failure and an empty body
 * both give a null error.
 */
class GenericResponseCallback(private val listener: GenericUpiListener): BaseRetrofitCallback<GenericUpiResponse>() {
    override fun onFailureImpl(call: Call<GenericUpiResponse>, t: Throwable) {
        listener.onError(null)
    }

    override fun onResponseImpl(call: Call<GenericUpiResponse>, response: Response<GenericUpiResponse>?) {
        response?.body()?.let { genericUpiResponse ->
            listener.onUpiResponse(genericUpiResponse)
        } ?: run {
            listener.onError(null)
        }
    }

}
