/*
 * Drives the retry button of the no-content view. It logs the click and the retry screen going
 * away, shows the loading state, then asks the activity to retry; the center button does nothing.
 */
package com.zomato.chatsdk.baseClasses

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class NoContentRetryListener(val activity: BaseChatSDKActivity) : ChatSDKNoContentView.NoContentInteraction {

    override fun onCenterButtonClick() {}

    override fun onBottomButtonClick() {
        ChatEventTracker.TRACKER.trackNamedEvent(
            "RETRY_SCREEN_BUTTON_CLICKED",
            hashMapOf("screen_name" to activity.getScreenName())
        )
        activity.logRetryScreenVisibility(false)
        activity.showNoContentView()
        activity.onRetry()
    }

}
