/*
 * Holds the API service, the live data that poll callbacks post into, and an optional poller slot.
 * getData posts the given parameters as query values and returns only the inner response.
 */
package com.application.zomato.zplv2.viewmodel

import unnamed.ComposeUtils
import androidx.lifecycle.MutableLiveData
import com.application.zomato.zplv2.data.ZPLMatchAPIResponse
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.application.zomato.zplv2.util.ZPLMatchPoller
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import java.io.Serializable
import java.util.HashMap

class ZPLMatchRepo {

    private val api: ZPLMatchApi = com.library.zomato.commonskit.ZomatoNetworkHelper.createService(ZPLMatchApi::class.java)

    val resourceLiveData = MutableLiveData<Resource<ZPLMatchAPIResponseWrapper?>?>()

    var poller: ZPLMatchPoller? = null

    suspend fun getData(params: HashMap<String, String>?): ZPLMatchAPIResponse? {
        // The URL is built with ComposeUtils.concat from ZomatoNetworkHelper.getApiKey() and the
        // home path. A null wrapper makes getData return null.
        val url = ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), "gw/gamification/zpl/home")
        return api.postWithQuery(url, params)?.response


    }

}
