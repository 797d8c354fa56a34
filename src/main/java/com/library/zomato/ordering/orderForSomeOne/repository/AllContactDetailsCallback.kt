/*
 * Reads an untyped reply, checks its status, then parses it into AllContactDetailsWrapper and
 * posts the details to the repository's allContactDetailsResult. The reply is turned into a Gson
 * JSON tree twice: once to read status, and once to re-serialize it as a string for parsing. Any
 * exception in either stage is logged and turned into an error through onFailure.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

class AllContactDetailsCallback(
    private val repository: OrderForSomeOneRepository
) : ResponseCallback<Any> {

    override fun onSuccess(response: Any) {
        try {
            val returnResponse = ZomatoNetworkHelper.getGson2().toJsonTree(response).asJsonObject
            // A reply with no status field also lands in the catch, because get returns null and
            // asString then throws.
            if (returnResponse.get("status").asString == "failed") {
                onFailure(null)
                return
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            onFailure(null)
            return
        }

        try {
            val allContactDetailsWrapper = ZomatoNetworkHelper.getStoredObject(
                AllContactDetailsWrapper::class.java,
                ZomatoNetworkHelper.getGson2().toJsonTree(response).asJsonObject.toString()
            ) as AllContactDetailsWrapper?
            allContactDetailsWrapper?.allContactDetails?.let {
                repository.allContactDetailsResult.value = Resource.success(it)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            onFailure(null)
        }
    }

    override fun onFailure(e: Throwable?) {
        repository.allContactDetailsResult.value = Resource.error()
    }
}
