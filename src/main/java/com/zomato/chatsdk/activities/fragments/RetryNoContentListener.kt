/*
 * Handles the chat screen's retry view: the bottom button hides it and restarts the startup flow,
 * the center button reports a count of -1 to the fragment's listener.
 */
package com.zomato.chatsdk.activities.fragments

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class RetryNoContentListener(val fragment: ChatMainWindowFragment) : ChatSDKNoContentView.NoContentInteraction {

    override fun onCenterButtonClick() {
        fragment.listener?.onCountUpdated(-1)
    }

    override fun onBottomButtonClick() {
        val eventProperties = HashMap<String, String>()
        eventProperties["screen_name"] = "chat_screen"
        ChatEventTracker.TRACKER.trackNamedEvent(
            "RETRY_SCREEN_BUTTON_CLICKED",
            eventProperties
        )

        fragment.setRetryScreenVisibility(visible = false, isBlockedScreen = false)
        // Loading state is shown only when chat is not enabled, which includes a missing view
        // model.
        if (!(fragment.viewModel?.isChatEnabled() == true)) {
            fragment.showLoadingState(true)
        }
        fragment.viewModel?.initiateStartUpFlow(null, null, null, null, null)

    }
}
