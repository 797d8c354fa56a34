/*
 * Callback for the view model's message poller. On success and on failure alike, it logs a
 * tracking event and then clears vm.messagePoller.
 */
package com.zomato.chatsdk.viewmodels

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.commons.polling.LifecycleAwarePoller

class MessagePollingListener(private val vm: ChatSDKMainActivityVM) :
    LifecycleAwarePoller.Callback {
    override fun onSuccess(any: Any?) {
        // The cast throws if the poller delivers anything other than a ChatCoreBaseResponse, null
        // included.
        val pollingResponse = any as ChatCoreBaseResponse<*>
        ChatEventTracker.TRACKER.trackNamedEvent(
            "GET_MESSAGE_POLLING_STOPPED",
            hashMapOf("stopPollingReason" to "mqttConnected")
        )
        vm.messagePoller = null
    }

    override fun onFailure(e: Exception?) {
        ChatEventTracker.trackEvent(
            "GET_MESSAGE_POLLING_FAILED",
            message = e?.toString()
        )
        // The reference is cleared here too, so after a failure the view model no longer holds
        // this poller.
        vm.messagePoller = null
    }
}
