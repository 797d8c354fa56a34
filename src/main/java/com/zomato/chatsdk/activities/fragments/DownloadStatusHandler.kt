/*
 * Applies the result of a media download to the matching audio or document bubble in the chat
 * list. The outer pair holds an internal message id and a second string. If either one is null,
 * the user is asked to retry and the bubble is reset. Otherwise the bubble gets an update event.
 * Bubbles are found by internal message id and refreshed with notifyItemChanged, using a renderer
 * event as the payload.
 */
package com.zomato.chatsdk.activities.fragments

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.DocBubbleDataInterface
import com.zomato.chatsdk.chatuikit.helpers.showFragmentToast
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.rv.renderers.AudioBubbleRenderer
import com.zomato.chatsdk.chatuikit.rv.renderers.DocBubbleRenderer

internal class DownloadStatusHandler(
    private val fragment: ChatMainWindowFragment
) : (Pair<Pair<String?, String?>, Boolean>) -> Unit {

    override fun invoke(value: Pair<Pair<String?, String?>, Boolean>) {
            val internalMessageId = value.first.first
            val failure = value.first.second
            val success = value.second
            if (failure == null || internalMessageId == null) {
                // Download did not complete: ask for a retry and reset the bubble's downloading state
                fragment.showFragmentToast(ChatUiKit.getString(R.string.chat_sdk_retry_toast))
                // With no id there is no bubble to look up, so only the toast is shown.
                if (internalMessageId == null) return
                val pair = fragment.chatWindow.findBubbleIndexByInternalMessageId(internalMessageId) ?: return
                (pair.second as? AudioBubbleDataInterface)?.let {
                    it.isDownloading = false
                    fragment.chatWindow.adapter?.notifyItemChanged(pair.first, AudioBubbleRenderer.AudioBubbleEvent.StopEvent)
                }
                (pair.second as? DocBubbleDataInterface)?.let {
                    it.isDownloading = false
                    fragment.chatWindow.adapter?.notifyItemChanged(pair.first, DocBubbleRenderer.DocBubbleEvent.DownloadDoneEvent)
                }
                return
            }
            internalMessageId?.let {
                // If no bubble has this id, nothing is refreshed.
                val pair = fragment.chatWindow.findBubbleIndexByInternalMessageId(it) ?: return@let
                (pair.second as? AudioBubbleDataInterface)?.let {
                    it.isDownloading = false
                    // Only the audio event carries the Boolean, while the document event is built
                    // from the bubble data alone.
                    fragment.chatWindow.adapter?.notifyItemChanged(pair.first, AudioBubbleRenderer.AudioBubbleEvent.UpdateBubbleEvent(it, success))
                }
                (pair.second as? DocBubbleDataInterface)?.let {
                    it.isDownloading = false
                    fragment.chatWindow.adapter?.notifyItemChanged(pair.first, DocBubbleRenderer.DocBubbleEvent.DocDataUpdateEvent(it))
                }
            }
        }
    }
