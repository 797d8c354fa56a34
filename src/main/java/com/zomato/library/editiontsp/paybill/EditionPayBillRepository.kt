package com.zomato.library.editiontsp.paybill

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches the pay bill page and places its order, both at the url the fragment hands over (the
 * opener's or the router's pay bill page); without one each call ends in an error. Results go to pageLD and
 * placeOrderLD. paymentData holds the payment objects of the current order.
 */
class EditionPayBillRepository(val service: EditionApiService, private val url: String? = null) {

    val paymentData = EditionPayBillPaymentParams()

    val pageLD = MutableLiveData<Resource<EditionPayBillResponse>>()

    val placeOrderLD = MutableLiveData<Resource<EditionPayBillPlaceOrderResponse>>()

    fun fetchPage() {
        val pageUrl = url ?: run {
            pageLD.postValue(Resource.error())
            return
        }
        pageLD.postValue(Resource.loading())
        service.payBill(referrer(), "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, EditionPayBillPlaceholder())
            .enqueue(EditionPayBillCallback(pageLD))
    }

    fun placeOrder(request: EditionPayBillPlaceOrderRequest) {
        val pageUrl = url ?: run {
            placeOrderLD.postValue(Resource.error())
            return
        }
        placeOrderLD.postValue(Resource.loading())
        service.placeOrderPayBill(referrer(), "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, request)
            .enqueue(EditionPayBillCallback(placeOrderLD))
    }

    /** One poll of the order's payment; null when there is no url or no answer. */
    suspend fun poll(): EditionPayBillPollerResponse? {
        val pageUrl = url ?: return null
        return service.pollPayBill(referrer(), "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, EditionPayBillPollerRequest())
    }

    private fun referrer() = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
}

/**
 * A missing body is posted as an error with the HTTP message. A body is posted as success
 * whatever its status: the place-order observer reads "success", "pending" and "failed" itself.
 */
class EditionPayBillCallback<T>(private val target: MutableLiveData<Resource<T>>) : EditionTSPCallback<T>() {

    override fun handleResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (body == null) {
            target.postValue(Resource.error(response.message()))
            return
        }
        target.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<T>, t: Throwable, errorMessage: String) {
        target.postValue(Resource.error(errorMessage))
    }
}
