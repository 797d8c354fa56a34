/*
 * Turns the result of a snippet's API call into handler calls. On failure it tags the snippet's
 * impression payload with an api_failure marker and then runs the failure action, or refreshes a
 * type-32 image-text snippet. On success it parses the response into action lists, posts snippet
 * updates on the event bus and swaps in matching snippets, and falls back to the success or
 * failure action from apiAction when no list is present.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.menucart.models.NotifyWhenResOpenData
import com.library.zomato.ordering.utils.RpcResultHandler
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class SnippetApiCallback(
    private val handler: SnippetActionHandler,
    private val snippetData: UniversalRvData?,
    private val apiAction: ApiCallActionData?,
    private val clickHandlerData: SnippetClickHandlerData?
) : ResponseCallback<Any> {
    override fun onFailure(error: Throwable?) {
        val snippet = clickHandlerData?.snippetData
        try {
            // The impression payload is a JSON string: it is parsed to a map, given var3 =
            // api_failure, written back as JSON, and isTracked is cleared; any exception is logged
            // and the failure flow still runs.
            val impressionPayload = (snippet as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impression
            val impressionPayloadMap = ZomatoNetworkHelper.getStoredObject(HashMap::class.java, impressionPayload) as HashMap<String, Any?>?
            impressionPayloadMap?.put("var3", "api_failure")
            (snippet as? BaseSnippetData)?.isTracked = false
            (snippet as? BaseSnippetData)?.trackingDataList?.firstOrNull()?.eventNames?.impression = ZomatoNetworkHelper.getGson2().toJson(impressionPayloadMap)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
        // The failure snippet comes from clickHandlerData, not the constructor's snippetData; with
        // no failureAction, only a V2ImageTextSnippetDataType32 gets handleSnippetUpdate, with
        // null response data.
        apiAction?.failureAction?.let { handler.handleAction(it) } ?: run {
            (snippet as? V2ImageTextSnippetDataType32)?.let { handler.handleSnippetUpdate(it, null) }
        }
    }

    override fun onSuccess(response: Any) {
        val type = object : TypeToken<APICallMultiActionResponse>() {}.type
        var apiCallMultiActionResponseList: APICallMultiActionResponse? = null
        try {
            val gson = ZomatoNetworkHelper.getGson2()
            // asJsonObject throws when the response does not serialize to a JSON object; that is
            // logged and leaves the parsed response null, sending control to the status fallback
            // below.
            val jsonElement = gson.toJsonTree(response).asJsonObject
            apiCallMultiActionResponseList = gson.fromJson(jsonElement, type)
        } catch (e: java.lang.Exception) {
            CrashReporter.logException(e)
        }
        (apiCallMultiActionResponseList?.successActionList ?: apiCallMultiActionResponseList?.failureActionList)?.let { list ->
            list.forEach { actionItem ->
                when (val actionData = actionItem.actionData) {
                    is UpdateSnippetActionData -> {
                        // With no Identifiable snippet, snippetId is null and the list lookup
                        // below matches the first item whose id is null or which is not
                        // Identifiable.
                        val snippetId = (snippetData as? Identifiable)?.id
                        EventBus.post(
                            EventMessage(
                                RpcResultHandler.defaultInstance,
                                NotifyWhenResOpenData(actionData, snippetId)
                            )
                        )
                        // For example a list response holding ids 1 and 2 with snippetId 2 yields
                        // item 2; a bare UniversalRvData is used only when
                        // snippetConfig.identifier is set; otherwise no update is made.
                        val responseSnippet = when (actionData.data?.snippetData) {
                            is SnippetItemListResponse<*> -> {
                                (actionData.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.firstOrNull { (it as? Identifiable)?.id == snippetId }
                            }
                            is UniversalRvData -> {
                                // Any present identifier takes the snippet data as is
                                if (actionData.data?.snippetConfig?.identifier != null) actionData.data?.snippetData else null
                            }
                            else -> null
                        }
                        (responseSnippet as? UniversalRvData)?.let { handler.handleSnippetUpdate(it, actionData.data) }
                    }
                    else -> {
                        handler.handleAction(actionItem)
                    }
                }
            }
        } ?: run {
            // Reached when both action lists are null, including after a parse failure; a null
            // status differs from "failed", so that case takes the success action.
            if (apiCallMultiActionResponseList?.status != "failed") {
                handler.handleAction(apiAction!!.successAction)
            } else {
                handler.handleAction(apiAction!!.failureAction)
            }
        }
    }
}
