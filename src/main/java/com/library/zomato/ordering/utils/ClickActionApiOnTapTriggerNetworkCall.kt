/*
 * Runs a Retrofit call synchronously, resolves the success or failure action of the
 * ApiCallActionData, and then notifies the callback.
 */
package com.library.zomato.ordering.utils

import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Call

internal fun triggerNetworkCallOnTap(
    call: Call<Any>?,
    apiCallActionData: ApiCallActionData?,
    responseCallback: ResponseCallback<Any>?
) {
    try {
        val response = call?.execute()
        // A null call, an unsuccessful response and a null body all throw here, so each of them
        // ends in the failure branch; the exception message is the response message, or null.
        val body = response?.takeIf { it.isSuccessful }?.body() ?: throw (Exception(response?.message()))
        resolveActionItemWithDefaults(apiCallActionData?.successAction)
        responseCallback?.onSuccess(body)

    } catch (ex: Exception) {
        resolveActionItemWithDefaults(apiCallActionData?.failureAction)
        responseCallback?.onFailure(ex)
        CrashReporter.logException(ex)
    }
}
