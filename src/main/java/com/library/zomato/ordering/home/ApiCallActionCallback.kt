/*
 * Handles the result of an API call started from an image-text snippet. On both success and
 * failure it clears the snippet's loader flag and passes the snippet back to the home interaction,
 * if one is set. On success, sub-tab refresh data is posted on the event bus; otherwise the home
 * list's initial data is requested again.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.utils.ChatSdkUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

internal class ApiCallActionCallback(
    private val snippet: V2ImageTextSnippetDataType9,
    private val viewModel: HomeListViewModel,
    private val apiCallData: ApiCallActionData
) : ResponseCallback<Any> {

    override fun onSuccess(response: Any) {
        // The flag is cleared before showSnippet, so the snippet handed over already carries it.
        snippet.showLoader = false
        viewModel.interactionHome?.showSnippet(snippet)
        // Refresh the sub tabs when the success action asks for it, otherwise reload the page
        (apiCallData.successAction?.actionData as? RefreshSubTabsData)?.let {
            EventBus.post(
                EventMessage(
                    ChatSdkUtils.INSTANCE,
                    it
                )
            )
        } ?: run {
            // This also runs when there is no success action or its data is another type.
            viewModel.getInitialData(RequestType.NORMAL)
        }
    }

    override fun onFailure(error: Throwable?) {
        snippet.showLoader = false
        viewModel.interactionHome?.showSnippet(snippet)
    }
}
