/*
 * Turns the result of an API-call action into further actions on the fragment's view model. On
 * failure it notifies the listener and runs the action's failureAction. On success it converts the
 * untyped response into APICallMultiActionResponse through Gson and then runs either the success
 * or the failure action list.
 */
package com.application.zomato.zplv2.view

import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener.ListenerDefaults.notifyFailure

// The fragment's api-call code names this handler ZPLApiCallListener.
typealias ZPLApiCallListener = ApiCallbackHandler

class ApiCallbackHandler(
    private val fragment: ZPLMatchFragment,
    private val actionData: ApiCallActionData,
    private val actionCallback: ApiCallActionListener?
) : ResponseCallback<Any> {
    override fun onFailure(error: Throwable?) {
        actionCallback?.notifyFailure()
        val failureAction = actionData.failureAction
        fragment.viewModel?.handleActionItemData(failureAction, null)
    }

    override fun onSuccess(response: Any) {
        // The response arrives as Any, so it is converted to a JSON tree and parsed again into the
        // typed response.
        val typeToken = object : TypeToken<APICallMultiActionResponse>() {}.type
        var apiResponse: APICallMultiActionResponse? = null

        try {
            val gson = ZomatoNetworkHelper.getGson()
            apiResponse = gson.fromJson(gson.toJsonTree(response).asJsonObject, typeToken)
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
        }

        // The listener is told before any follow-up action is dispatched.
        actionCallback?.onSuccess(apiResponse)
        // Any status other than "success", including null, selects failureActionList.
        val actionList: List<ActionItemData>? = if (apiResponse?.status == "success") {
            apiResponse?.successActionList
        } else {
            apiResponse?.failureActionList
        }
        actionList?.forEach { action ->
            fragment.viewModel?.handleActionItemData(action, null)
        }
    }
}
