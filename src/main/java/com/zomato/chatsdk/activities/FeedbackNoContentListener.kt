/*
 * Handles the retry screen on the feedback activity. The center button does nothing. The bottom
 * button logs a retry event with the feedback id and restarts the view model's initial startup
 * flow.
 */
package com.zomato.chatsdk.activities

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class FeedbackNoContentListener(private val activity: FeedbackActivity) : ChatSDKNoContentView.NoContentInteraction {
    override fun onCenterButtonClick() {
    }

    override fun onBottomButtonClick() {
        ChatEventTracker.TRACKER.trackNamedEvent(
            "RETRY_SCREEN_BUTTON_CLICKED",
            hashMapOf(
                "screen_name" to "feedback_screen",
                "feedback_id" to activity.feedbackId.toString(),
            ),
        )
        activity.viewModel?.startInitialStartupFlow()
    }
}
