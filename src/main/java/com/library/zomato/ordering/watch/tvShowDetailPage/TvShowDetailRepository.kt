/*
 * Loads the detail page over Retrofit and publishes its state through pageResource, which starts
 * as loading. Each fetchData call posts loading, cancels the call still in flight, and copies the
 * query parameters into a new map. It then enqueues a fresh request, whose callback posts success
 * with the body or posts error.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvShowDetailRepository(val queryParams: HashMap<String, String>? = null) {
    val pageResource: NonNullMutableLiveData<Resource<TvShowDetailPageData>> =
        NonNullMutableLiveData(Resource.loading())

    /**
     * Holds only the most recent request, so that a later fetch can cancel the earlier one.
     */
    var activeCall: Call<TvShowDetailPageData>? = null

    fun fetchData() {
        pageResource.postValue(Resource.loading())
        activeCall?.cancel()

        val queryParams: HashMap<String, String> = HashMap()
        if (this.queryParams?.isNotEmpty() == true) {
            for (entry in this?.queryParams!!.entries) {
                queryParams[entry.key] = entry.value
            }
        }

        val apiService =
            RetrofitHelper
                .createRetrofitService(
                    TvShowDetailApi::class.java,
                    "Zomato",
                )

        activeCall = apiService.fetchBinge(queryParams)

        activeCall?.enqueue(
            object : Callback<TvShowDetailPageData> {
                override fun onFailure(
                    call: Call<TvShowDetailPageData>,
                    t: Throwable,
                ) {
                    // A cancelled call that is no longer the active one was replaced by a newer
                    // fetch. It returns without posting an error over that fetch's state.
                    if (call.isCanceled) {
                        if (activeCall !== call) return
                        activeCall = null
                    }

                    pageResource.postValue(Resource.error())
                }

                override fun onResponse(
                    call: Call<TvShowDetailPageData>,
                    response: Response<TvShowDetailPageData>,
                ) {
                    if (response.isSuccessful) {
                        val responseData = response.body()
                        // A successful response with an empty body is still reported as an error.
                        if (responseData != null) {
                            pageResource.postValue(Resource.success(responseData))
                        } else {
                            pageResource.postValue(Resource.error())
                        }
                    } else {
                        pageResource.postValue(Resource.error())
                    }
                }
            },
        )
    }
}
