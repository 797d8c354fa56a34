/*
 * Sends each emitted event, a key plus optional string map, to the chat UI kit provider's tracker.
 */
package com.zomato.chatsdk.chatuikit.snippets

import androidx.lifecycle.Observer
import com.zomato.chatsdk.chatuikit.init.ChatUiKit

class AnalyticsEventObserver<T>(private val owner: AudioPlayerSnippet) : Observer<T> {
    override fun onChanged(event: T) {
        val (eventKey, metaData) = event as Pair<String, HashMap<String, String>?>
        // The message id is added only when both the map and the current audio id are non-null; a
        // null map is still tracked.
        owner.currentAudioData?.internalMessageId?.let { internalMessageId ->
            metaData?.put("internal_message_id", internalMessageId)
        }
        ChatUiKit.provider.trackEvent(eventKey, metaData)
    }
}
