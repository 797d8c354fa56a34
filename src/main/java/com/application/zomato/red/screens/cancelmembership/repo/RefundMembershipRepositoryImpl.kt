/*
 * Loads the cancellation status for the membership given by initModel and publishes it as a
 * Resource on liveData. fetchData first posts loading and then enqueues the request. The callback
 * posts success only when the body's status is "success", and posts error otherwise. A cancelled
 * call posts nothing, so the value stays at loading.
 */
package com.application.zomato.red.screens.cancelmembership.repo

import androidx.lifecycle.MutableLiveData
import com.application.zomato.red.network.RedApi
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipInitModel
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class RefundMembershipRepositoryImpl(val initModel: RefundMembershipInitModel?) : RefundMembershipRepository {
    private val apiService: RedApi = ZomatoNetworkHelper.createService(RedApi::class.java)
    private var pendingCall: Call<RefundMembershipResponse?>? = null

    override val liveData: MutableLiveData<Resource<RefundMembershipResponse>> = MutableLiveData()

    override fun fetchData() {
        // Loading is set before the request so observers can show progress. Setting value directly
        // must happen on the main thread.
        liveData.value = Resource.loading()
        // A null initModel sends a null id to the API.
        pendingCall = apiService.fetchCancellationStatus(initModel?.id)
        pendingCall?.enqueue(object : BaseRetrofitCallback<RefundMembershipResponse?>() {
            override fun onResponseImpl(call: Call<RefundMembershipResponse?>?, response: Response<RefundMembershipResponse?>?) {
                // A missing body, or any status other than "success", falls through to the error
                // branch.
                response?.body()?.takeIf {
                        it.status == "success"
                    }?.apply {
                        // Reports the response's tracking data as served before publishing it.
                        com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackServed(this.trackingDataList)
                    liveData.value = Resource.success(this)
                } ?: run { liveData.value = Resource.error() }
            }

            override fun onFailureImpl(call: Call<RefundMembershipResponse?>?, throwable: Throwable?) {
                // A null call counts as not cancelled, so it still posts an error.
                if (!(call?.isCanceled ?: false)) {
                    liveData.value = Resource.error()
                }
            }
        })
    }
}
