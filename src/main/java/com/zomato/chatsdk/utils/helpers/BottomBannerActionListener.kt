/*
 * Bridges taps on a bottom action banner to an action handler. Each click is logged first. When
 * the clicked data is a ChatBaseAction, it is wrapped in a one-element list and passed on with the
 * BOTTOM_ACTIONABLE_BANNER origin.
 */
package com.zomato.chatsdk.utils.helpers

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.utils.ChatJsonUtils
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.chatsdk.repositories.data.ActionOrigin

class BottomBannerActionListener(private val actionHandler: (actionList : List<ChatBaseAction?>?,
                                                             source: ActionOrigin) -> Unit) : BottomActionBannerSnippet.ActionListener{
    override fun onActionClicked(actionData: Any?) {
        // Tracking comes before the type check, so clicks with any other data are still logged,
        // with a null action, and then go no further.
        ChatEventTracker.TRACKER.trackNamedEvent("ACTIONABLE_BANNER_BUTTON_CLICKED", ChatJsonUtils.buildActionParams(actionData as? ChatBaseAction))
        (actionData as? ChatBaseAction)?.run { listOf(this) }?.run {
            actionHandler(this, ActionOrigin.BOTTOM_ACTIONABLE_BANNER)
        }
    }

}
