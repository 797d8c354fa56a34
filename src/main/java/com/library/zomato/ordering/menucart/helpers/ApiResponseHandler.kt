/*
 * Turns the result of an API-call action into the menu list's next step. A failure is handed back
 * to the interaction along with the row that made the call. A success is re-read through Gson as
 * an APICallMultiActionResponse, and only its first action is routed: a snippet update, a
 * RefreshPagesData list sent to RefreshDispatcher, any other action, or, when no action is found,
 * a page refresh.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData

class ApiResponseHandler(
    val interaction: MenuRvInteractionImpl,
    val rvData: UniversalRvData?
) : ResponseCallback<Any> {

    override fun onFailure(e: Throwable?) {
        interaction.handleAPICallActionFailure(rvData, null)
    }

    override fun onSuccess(response: Any) {

        val type = ApiResponseType().type

        val multiActionResponse: APICallMultiActionResponse? =
            try {
                val gson = ZomatoNetworkHelper.getGson()
                // Going through a JSON tree lets any response object be read as the typed model. A
                // response that is not a JSON object throws and ends as null below.
                gson.fromJson(gson.toJsonTree(response).asJsonObject, type)
            } catch (e: Exception) {
                CrashReporter.logException(e)
                null
            }


        // The failure list is used only when the success list is null, so an empty success list
        // leads to the page refresh.
        val actionItemList = multiActionResponse?.successActionList ?: multiActionResponse?.failureActionList

        val actionItemData: ActionItemData? = actionItemList?.firstOrNull()

        when  (actionItemData?.actionData) {
            is UpdateSnippetActionData -> {
                interaction.triggerSnippetUpdateAction(
                    actionItemData.actionData as UpdateSnippetActionData,
                    (rvData as? Identifiable)?.id
                )
            }
            else -> {
                val actionData = actionItemData?.actionData
                if (actionData is List<*> && (getItemAt(0, actionData) is RefreshPagesData)) {
                    RefreshDispatcher.dispatchRefresh(
                        actionItemData = actionItemData ?: return,
                        refreshTarget = SnippetRefreshListener(interaction)
                    )
                } else
                    when {
                        actionItemData != null -> interaction.handleActionData(actionItemData)
                        else -> interaction.viewmodel.refreshPage(null)
                    }
            }

        }

    }

}
