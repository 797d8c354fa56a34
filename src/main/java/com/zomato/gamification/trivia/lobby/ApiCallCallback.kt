/*
 * Handles the result of a lobby API call action. On success it parses the response into a
 * multi-action response and passes it to the listener. It then sends each action in the success
 * list or the failure list to the fragment's handleActionTap, in list order. On failure it calls
 * the listener with nulls and sends the action data's failure action to the fragment.
 */
package com.zomato.gamification.trivia.lobby

import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

class ApiCallCallback(
    private val fragment: TriviaLobbyFragment,
    private val actionData: ApiCallActionData,
    private val listener: ApiCallActionListener?
) : ResponseCallback<Any> {
    override fun onSuccess(response: Any) {
        val type = object : TypeToken<APICallMultiActionResponse>() {}.type
        val multiActionResponse = try {
            val gson = ZomatoNetworkHelper.getGson()
            // Converts to a JSON tree and back so any parsed response becomes an
            // APICallMultiActionResponse. A parse error is logged and gives null, and the listener
            // still gets that null.
            gson.fromJson<APICallMultiActionResponse>(gson.toJsonTree(response), type)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
        listener?.onSuccess(multiActionResponse)
        val successActionItemsList : List<ActionItemData?>? =
            if ("success" == multiActionResponse?.status){
                multiActionResponse?.successActionList
            } else {
                multiActionResponse?.failureActionList
            }
        successActionItemsList?.forEach { actionItem ->
            fragment.handleActionTap(actionItem, null)
        }
    }

    override fun onFailure(error: Throwable?) {
        listener?.onFailure(null, null)
        actionData.failureAction.let { failureAction ->
            fragment.handleActionTap(failureAction, null)
        }
    }

}
