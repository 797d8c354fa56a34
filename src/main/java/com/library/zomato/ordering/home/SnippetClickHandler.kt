/*
 * Declares the single callback that carries a tapped action, plus static helpers that forward to
 * it. Each helper does nothing when given a null provider, and none of them passes callback2 or
 * view.
 */
package com.library.zomato.ordering.home

import android.view.View
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener

interface SnippetClickHandler {
    /**
     * Only itemData has no default. The helpers pass itemData, itemContext and callback at most,
     * so callback2 and view reach implementers as null.
     */
    fun handleClickActionEvent(itemData: ActionItemData?,
                               itemContext: SnippetClickHandlerData? = null,
                               callback: ApiCallActionListener? = null,
                               callback2: ActionItemsCallback? = null,
                               view: View? = null)

    companion object {
        /** Hands a tapped action to the provider's handleClickActionEvent; nothing happens without a provider. */
        @JvmStatic
        fun handleClick(
            snippetInteractionProvider: SnippetClickHandler?,
            actionItemData: ActionItemData?,
            snippetClickHandlerData: SnippetClickHandlerData? = null,
            apiCallActionListener: ApiCallActionListener? = null
        ) {
            // itemContext and the listener are forwarded as given. callback2 and view take their
            // defaults.
            snippetInteractionProvider?.handleClickActionEvent(actionItemData, snippetClickHandlerData, apiCallActionListener)
        }
    }

    /** The forms callers use when they have only the provider and the action. */
    object SnippetClickHandlerDefaults {
        /** Action type the ordering communicator resolves as a ShareActionData. */
        const val SHARE_ACTION = "share"

        @JvmStatic
        fun handleAction(
            baseSnippetInteractionProvider: SnippetClickHandler?,
            ad: ActionItemData?,
            customApiCallActionListener: ApiCallActionListener? = null
        ) {
            // This path never passes click context, so implementers receive null for itemContext.
            baseSnippetInteractionProvider?.handleClickActionEvent(ad, null, customApiCallActionListener)
        }

        @JvmStatic
        fun handle(snippetClickHandler: SnippetClickHandler?, actionItemData: ActionItemData?) {
            // This passes neither context nor listener, through handleAction to the provider.
            handleAction(snippetClickHandler, actionItemData)
        }
    }
}
