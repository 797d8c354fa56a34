/*
 * Base Retrofit callback that logs each request's outcome as an analytics event and turns failures
 * into a user-facing message. Subclasses supply handleResponse for successful responses with a
 * body, and showFailure for everything else. Both Retrofit entry points are final, so the logging
 * and the choice of message cannot be bypassed. Unsuccessful HTTP codes and null bodies are sent
 * through onFailure. A cancelled call shows a message only while root detection is enabled;
 * otherwise it stays silent.
 */
package com.zomato.library.editiontsp.network

import com.application.zomato.R
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.EditionDialogHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.MalformedURLException
import java.net.URISyntaxException

abstract class EditionTSPCallback<T> : Callback<T> {

    abstract fun showFailure(call: Call<T>, t: Throwable, errorMessage: String)
    abstract fun handleResponse(call: Call<T>, response: Response<T>)

    final override fun onFailure(call: Call<T>, t: Throwable) {
        // Uses the cause's message if the throwable has none, then falls back to an empty string.
        logApiFailure(call, t.message ?: t.cause?.message ?: "")
        when {
            // While detection is on, deviceRooted picks the text for a cancelled call; null,
            // meaning not yet known, counts as not rooted.
            call.isCanceled && EditionTSPNetworkRouter.rootDetectionEnabled -> {
                when {
                    EditionTSPNetworkRouter.deviceRooted == true -> {
                        // Text from EditionDialogHelper takes priority; the string resource is
                        // used only when that text is null.
                        val rootedError = EditionDialogHelper.deviceRootedErrorMessage
                            ?: ResourceHelper.getString(R.string.error_rooted_device)
                        showFailure(call, t, rootedError)
                    }
                    else -> {
                        // device was not reported as rooted
                        showFailure(call, t, ResourceHelper.getString(R.string.error_generic))
                    }
                }
            }
            // A cancelled call with detection off matches neither branch, so showFailure is never
            // called.
            !call.isCanceled -> {
                showFailure(call, t, ResourceHelper.getString(R.string.error_generic))
            }
        }
    }

    final override fun onResponse(call: Call<T>, response: Response<T>) {
        when {
            response.isSuccessful && response.body() != null -> {
                // The failure logger also records successes, using "success" as the message.
                logApiFailure(call, "success")
                handleResponse(call, response)
            }
            else -> {
                // A 2xx response with a null body also ends up here, logged as, for example, "API
                // Failure with code 204", and then goes through onFailure's choice of message.
                onFailure(call, Throwable("API Failure with code ${response.code()}"))
            }
        }
    }

    private companion object {
        fun logApiFailure(call: Call<*>, responseMessage: String) {
            try {
                // Only two values are set, so getOrNull gives null for the third and fourth slots.
                val eventValues = arrayOf(call.request().url.toString(), responseMessage)
                val builder = CustomEventMetric.Builder()
                builder.eventName = "edition_tsp_api"
                builder.firstValue = eventValues.getOrNull(0)
                builder.secondValue = eventValues.getOrNull(1)
                builder.thirdValue = eventValues.getOrNull(2)
                builder.fourthValue = eventValues.getOrNull(3)
                JumboLogger.logEvent(builder.build())
            } catch (e: Exception) {
                // If reading the URL throws one of these two exceptions, the event is logged with
                // the message alone; any other exception is swallowed without a log.
                when(e) {
                    is MalformedURLException, is URISyntaxException -> {
                        val eventValues = arrayOf(responseMessage)
                        val builder = CustomEventMetric.Builder()
                        builder.eventName = "edition_tsp_api"
                        builder.firstValue = eventValues.getOrNull(0)
                        builder.secondValue = eventValues.getOrNull(1)
                        builder.thirdValue = eventValues.getOrNull(2)
                        builder.fourthValue = eventValues.getOrNull(3)
                        JumboLogger.logEvent(builder.build())
                    }
                }

            }
        }
    }
}
