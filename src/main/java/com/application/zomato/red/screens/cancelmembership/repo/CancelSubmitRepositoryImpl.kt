/*
 * Sends a cancellation request through RedApi and runs it asynchronously with enqueue. The call is
 * kept in pendingCall, which each submit overwrites. Its callback reads no response, so the caller
 * learns nothing of success or failure.
 */
package com.application.zomato.red.screens.cancelmembership.repo

import com.application.zomato.red.network.RedApi
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class CancelSubmitRepositoryImpl : CancelSubmitRepository {

    private val apiService: RedApi = ZomatoNetworkHelper.createService(RedApi::class.java)
    private var pendingCall: Call<ResponseBody>? = null

    override fun submitCancellation(refundId: String?, reasonId: String?) {
        // The API takes the reason id before the refund id, the reverse of this method's parameter
        // order.
        pendingCall = apiService.submitCancellationFeedback(reasonId, refundId)
        pendingCall?.enqueue(CancelSubmitCallback())
    }

    private class CancelSubmitCallback: BaseRetrofitCallback<ResponseBody>() {
        override fun onResponseImpl(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        }

        override fun onFailureImpl(call: Call<ResponseBody>?, throwable: Throwable?) {
            call?.isCanceled
        }

    }
}
