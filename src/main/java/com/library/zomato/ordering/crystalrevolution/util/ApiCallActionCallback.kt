/*
 * Turns an API-call action's response into a result for resultCallback. A network error, an
 * unreadable body or a "failed" status each report false, and otherwise the success action's type
 * decides what follows.
 */
package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.library.zomato.commonskit.NetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

internal class ApiCallActionCallback(
    private val resultCallback: (Boolean) -> Unit,
    private val apiCallData: ApiCallActionData,
    private val resultFlag: Boolean?,
    private val activity: Activity,
) : ResponseCallback<Any> {
    private var lastStatus: String? = null
    override fun onFailure(error: Throwable?) {
        resultCallback.invoke(false)
    }

    override fun onSuccess(response: Any) {
        try {
            // A body that is not a JSON object, or that has no status field, throws here and is
            // reported as a failure.
            lastStatus = NetworkHelper.getGson().toJsonTree(response).asJsonObject.get("status").asString
            // A "failed" status returns before any success action runs.
            if (lastStatus == "failed") {
                resultCallback.invoke(false)
                return
            }
        } catch (e: Exception) {
            // An unreadable response is logged with the endpoint URL and reported as a failure.
            CrashReporter.logException(
                IdentifyApiEndpointException("API Endpoint: ${apiCallData.url}", e),
            )
            resultCallback.invoke(false)
            return
        }
        when (apiCallData.successAction?.actionType) {
            "dismiss_page" -> {
                if (apiCallData.successAction?.actionData is ActionItemData) {
                    (apiCallData.successAction?.actionData as? ActionItemData)?.let { performActionItem(it, null) }
                }
                // Only an explicit false closes the activity, and then resultCallback is not
                // called; null or true reports true instead.
                if (resultFlag == false) {
                    finishActivitySafely(activity)
                } else {
                    resultCallback(true)
                }
            }
            "refresh_pages" -> {
                resultCallback(true)
                // The caller gets true before the refresh action runs.
                apiCallData.successAction?.let { performActionItem(it, null) }
            }
            "update_section_visibility" -> {
                resultCallback(true)
            }
            else -> if (lastStatus == "success") {
                resultCallback(true)
            } else {
                resultCallback(false)
            }
        }
    }
}
