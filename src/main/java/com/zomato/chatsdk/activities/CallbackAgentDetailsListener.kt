/*
 * Handles the call and chat buttons of the agent details view on CallbackActivity. Each click
 * first logs a tracking event. A call click then shows a dialog built from the activity's
 * callAlertData, and a chat click opens a chat screen for the current conversation.
 */
package com.zomato.chatsdk.activities

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.molecules.AgentDetailsView
import com.zomato.chatsdk.init.ChatSdk

class CallbackAgentDetailsListener(val activity: CallbackActivity) : AgentDetailsView.Interaction {
    override fun onCallClicked() {
        ChatEventTracker.trackEvent("CALLBACK_CALL_BUTTON_CLICKED")
        val alertData = activity.callAlertData
        val popupBuilder = ChatSDKDialogFragment.ChatSDKDialogBuilder(activity).apply {
            // The dialog takes no subtitle. Every field is null when callAlertData is null, and
            // isBlocking then falls back to false.
            viewData = ChatSDKDialogViewData(alertData?.image, alertData?.title, null, alertData?.positiveAction, alertData?.neutralAction, alertData?.isBlocking ?: false)
            listener = CallbackRetryDialogListener(this@CallbackAgentDetailsListener.activity)
        }
        popupBuilder.show()
    }

    override fun onChatClicked() {
        ChatEventTracker.trackEvent("CALLBACK_CHAT_BUTTON_CLICKED")
        val convoId = activity.viewModel?.initData?.conversationId
        activity.startActivity(ChatSdk.createIntent(context = activity, conversationId = convoId, entityPageType = "callback"))
    }
}
