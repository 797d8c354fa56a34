/*
 * Connects quick-pill taps to the chat window, running a pill's action through the fragment and
 * showing its text as a toast on long press.
 */
package com.zomato.chatsdk.activities.fragments

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.data.QuickPillsItemData
import com.zomato.chatsdk.chatuikit.helpers.showFragmentToast
import com.zomato.chatsdk.chatuikit.snippets.QuickPillsSnippet

class QuickPillsClickListener(private val fragment: ChatMainWindowFragment) : QuickPillsSnippet.PillInteraction {

    override fun onPillClick(pillData: QuickPillsItemData) {
        // Tracking happens for every tap, even when the action is not a ChatBaseAction and so is
        // skipped.
        ChatEventTracker.trackEvent(
                "QUICK_PILL_SELECTED",
                pillData.buttonData.text
        )
        (pillData.action as? ChatBaseAction)?.let { pillAction ->
            ChatMainWindowFragment.performActions(fragment, listOf(pillAction))
        }
    }

    override fun onPillLongPress(pillData: QuickPillsItemData) {
        fragment.showFragmentToast(pillData.buttonData.text)
    }

}
