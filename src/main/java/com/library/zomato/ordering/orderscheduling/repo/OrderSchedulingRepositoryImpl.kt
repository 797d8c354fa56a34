/*
 * Fetches scheduling timings over the network and publishes each outcome into one LiveData that
 * observers hold for the repository's lifetime. fetchSchedulingTimings cancels any call still
 * tracked, then builds a map body from the location request, the caller's post body and deep-link
 * params, and the app contextual params. It then enqueues the call, and the callback wraps the
 * result as Resource.success or Resource.error. Only the most recent call is kept in activeCall.
 */
package com.library.zomato.ordering.orderscheduling.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.orderscheduling.api.OrderSchedulingApi
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeResponseData
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response
import java.util.HashMap

class OrderSchedulingRepositoryImpl(private val apiService: OrderSchedulingApi) :
    OrderSchedulingRepository {

    /**
     * Relative endpoint used when the caller passes a null or empty path; it is appended to the
     * value of ZomatoNetworkHelper.getApiKey().
     */
    private val timingsPath = "gw/order/scheduling/timings"

    /**
     * The call most recently enqueued, kept so that the next fetch can cancel it first.
     */
    private var activeCall: Call<SchedulingTimeResponseData>? = null

    private val resultLiveData = MutableLiveData<Resource<SchedulingTimeResponseData>>()

    override fun getResultLiveData(): MutableLiveData<Resource<SchedulingTimeResponseData>> {
        return resultLiveData
    }

    override fun fetchSchedulingTimings(
        path: String?,
        postBody: String?,
        deepLinkParams: HashMap<String, String>?
    ) {
        activeCall?.cancel()
        // For example, a path of null or "" resolves to timingsPath, while any non-empty path is
        // used exactly as given.
        val url = if (path.isNullOrEmpty()) timingsPath else path
        val body = HashMap<String, Any?>()
        body["location"] = SearchRequestFactory.buildRequest()
        body["post_body"] = postBody
        body["deeplink_params"] = deepLinkParams
        body["app_contextual_params"] = AppContextualParamsHelper.buildAppContextualParams()
        activeCall = apiService.getSchedulingTimings(ZomatoNetworkHelper.getApiKey() + url, body)
        activeCall?.enqueue(object : BaseRetrofitCallback<SchedulingTimeResponseData>() {
            override fun onResponseImpl(
                call: Call<SchedulingTimeResponseData>,
                response: Response<SchedulingTimeResponseData>?
            ) {
                // A null response and a null body both surface as an error with no message, so
                // observers never receive a success holding null data.
                val result = response?.body()
                if (response == null || result == null) {
                    resultLiveData.value = Resource.error(null)
                } else {
                    resultLiveData.value = Resource.success(result)
                }
            }

            override fun onFailureImpl(
                call: Call<SchedulingTimeResponseData>,
                t: Throwable?
            ) {
                // Failures carry the throwable's localized message, or null when there is no
                // throwable or no message.
                resultLiveData.value = Resource.error(t?.localizedMessage)
            }
        })
    }
}
