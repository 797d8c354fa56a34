/*
 * Checks an untyped reply's status, parses it into InstructionCommonResponse and posts its
 * instructionResponse to the repository's instructionResult. Like AllContactDetailsCallback, it
 * turns the reply into a JSON tree once for the status check and again into a string for parsing,
 * and any exception is logged and routed to onFailure.
 */
package com.library.zomato.ordering.orderForSomeOne.repository

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.crystal.data.InstructionResponse

class InstructionResponseCallback(private val repository: OrderForSomeOneRepository) :
    ResponseCallback<Any> {

    override fun onSuccess(response: Any) {
        try {
            val returnResponse = ZomatoNetworkHelper.getGson2().toJsonTree(response).asJsonObject
            // A missing status field makes asString throw, so that reply also ends as an error.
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
            val instructionCommonResponse = ZomatoNetworkHelper.getStoredObject(
                InstructionCommonResponse::class.java,
                ZomatoNetworkHelper.getGson2().toJsonTree(response).asJsonObject.toString()
            ) as InstructionCommonResponse?
            val instructionResponse1: InstructionResponse? =
                instructionCommonResponse?.instructionResponse
            // Unlike the contact-details callback, a parsed reply without instructionResponse
            // still posts an error, so every path through onSuccess posts a value.
            instructionResponse1?.let {
                repository.instructionResult.value = Resource.success(it)
            } ?: run {
                repository.instructionResult.value = Resource.error()
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            onFailure(null)
        }
    }

    override fun onFailure(e: Throwable?) {
        repository.instructionResult.value = Resource.error()
    }

}
