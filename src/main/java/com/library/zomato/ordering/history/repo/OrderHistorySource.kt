/*
 * Prefetchable search source that loads order history through GamificationApi. It turns the
 * request's post-body string into a JSON request body and posts it to the request's own URL, or to
 * the result type's default URL when there is none. OrderHistoryCallback adapts the Retrofit
 * result to the caller's ResponseCallback. A body that cannot be parsed, or a response without a
 * body, ends in onFailure(null).
 */
package com.library.zomato.ordering.history.repo

import com.library.zomato.ordering.gamification.GamificationApi
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.prefetch.BaseSearchPrefetch
import com.library.zomato.ordering.searchv14.source.PrefetchableSearchSource
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OrderHistorySource(
    private val searchResultType: SearchResultType,
    private val service: GamificationApi
) : BaseSearchPrefetch(), PrefetchableSearchSource {

    override val prefetchHelper: HomeListPrefetchHelper = HomeListPrefetchHelper()

    override fun fetchSearchResults(
        data: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: ResponseCallback<SearchAPIResponse>
    ) {

        // Null or blank params are sent as an empty JSON object.
        val apiRequestBody = if (data.postBodyParams.isNullOrBlank()) "{}" else data.postBodyParams
        // The string is parsed and re-serialised. Text that is not a JSON object throws here, gets
        // logged, and leaves requestData null.
        val requestData: RequestBody? = try {
            JSONObject(apiRequestBody).toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }

        if (requestData != null) {
            val callback = OrderHistoryCallback(responseCallback)
            service.fetchSearchResults(
                data.apiData?.url ?: searchResultType.getUrl(),
                requestData
            ).enqueue(callback)

        } else {
            // No network call is made in this case, and the caller receives a failure with a null
            // throwable.
            responseCallback.onFailure(null)
        }
    }

    class OrderHistoryCallback(val responseCallback: ResponseCallback<SearchAPIResponse>) :
        BaseRetrofitCallback<SearchAPIResponse>() {
        override fun onFailureImpl(call: Call<SearchAPIResponse>, t: Throwable) {
            responseCallback.onFailure(t)
        }

        override fun onResponseImpl(
            call: Call<SearchAPIResponse>,
            response: Response<SearchAPIResponse>?
        ) {
            // Both a null response and a null body, which Retrofit gives for non-success statuses,
            // are reported as a failure with no throwable.
            val body = response?.body()
            if (body != null) {
                responseCallback.onSuccess(body)
            } else {
                responseCallback.onFailure(null)
            }
        }
    }
}
