/*
 * Fetches ZPL page data by POSTing to a URL built from the API key and the init model's URL. It
 * publishes loading, then success or error, on liveData.
 */
package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class ZPLRepository(private val apiService: ZPLApiService) : ZPLDataSource {
    override val liveData = MutableLiveData<Resource<ZPLApiData>>()

    private var call: Call<ZPLApiData>? = null

    override fun fetchData(model: ZPLFragment.InitModel?) {
        // Each fetch replaces the stored call, so at most one request is held, and the earlier one
        // is cancelled first.
        call?.cancel()
        call =
            apiService.postData(
                "${ZomatoNetworkHelper.getApiKey()}${model?.apiData?.url}",
                HashMap<String, Any>().apply {
                    // Deeplink query params are copied into the POST body map; with a null model
                    // or null params the body is empty.
                    model?.deeplinkQueryParams?.entries?.forEach {
                        this[it.key] = it.value
                    }
                },
                NetworkUtils.getLocaleParams()
            )

        liveData.postValue(Resource.loading())
        call?.enqueue(object : BaseRetrofitCallback<ZPLApiData>() {
            override fun onResponseImpl(
                call: Call<ZPLApiData?>?,
                response: Response<ZPLApiData?>?
            ) {
                // A response with no body is reported as an error with a null message.
                response?.body()?.let {
                    liveData.value = Resource.success(it)
                } ?: run {
                    liveData.value = Resource.error(null)
                }
            }

            override fun onFailureImpl(call: Call<ZPLApiData?>?, t: Throwable?) {
                liveData.value = Resource.error(t?.localizedMessage)
            }
        })
    }
}
