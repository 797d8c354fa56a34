/*
 * Adapts a generic ResponseCallback result into DataCallback by round-tripping it through JSON
 * into ResponseV2Wrapper.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.data.ResourceHelper.logSdkException
import com.zomato.crystal.data.ResponseV2Wrapper
import com.zomato.crystal.init.OrderTrackingSDK

class CrystalResponseListener(private val callback: DataCallback) : ResponseCallback<Any> {
    override fun onFailure(throwable: Throwable?) {
        callback.onDataFailure(throwable)
    }

    override fun onSuccess(response: Any) {
        try {
            // Going through a JSON tree lets any response type be read as ResponseV2Wrapper. A
            // result that is not a JSON object throws here and is reported as a failure.
            val responseString = OrderTrackingSDK.gson.toJsonTree(response).asJsonObject.toString()
            val responseWrapper = GsonHelper.fromJson(responseString, ResponseV2Wrapper::class.java, "Zomato")
            responseWrapper?.response?.let { crystalResponseV2 ->
                if ("failed" != crystalResponseV2.status) {
                    callback.onDataSuccess(crystalResponseV2)
                    return
                }
            }
            onFailure(null)
        } catch (e: Exception) {
            e.logSdkException()
            onFailure(null)
        }
    }
}
