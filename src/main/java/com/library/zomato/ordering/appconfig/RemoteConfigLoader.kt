/*
 * Fetches the app config over the network with locale params plus the connection type, and
 * delivers results through ConfigCallback.
 */
package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigCallback
import com.library.zomato.ordering.api.OrderingApi
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils

class RemoteConfigLoader : ConfigLoader {
    val api = RetrofitHelper.createRetrofitService(OrderingApi::class.java, "Zomato")
    val params = NetworkUtils.getLocaleParams()

    /**
     * The connection type is read once at construction, so later loads reuse it even if the
     * network changes.
     */
    init {
        val type = NetworkUtils.getConnectionType(OrderSDK.getInstance().applicationContext)
        params.put("network_type", type)
    }

    override fun load(callback: AppConfigCallback) {
        api.getAppConfig(params).enqueue(ConfigCallback(callback))
    }
}
