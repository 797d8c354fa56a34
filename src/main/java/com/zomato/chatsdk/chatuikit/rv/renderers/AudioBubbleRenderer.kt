/*
 * Renders audio message bubbles backed by AudioPlayerSnippet. createViewHolder builds a new player
 * view model for each holder, sets it as the snippet's interaction listener, and passes the
 * fragment as the lifecycle owner. Partial updates arrive as AudioBubbleEvent payloads. rebindView
 * first lets BaseBubbleRenderer handle any BaseBubbleRebindEvent, then applies each audio event to
 * the snippet in list order.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.rv.viewholders.DelegatingViewHolder
import com.zomato.chatsdk.chatuikit.snippets.AudioPlayerSnippet
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatSdkAudioPlayerViewModel
import com.zomato.ui.atomiclib.utils.HandlerHolder

class AudioBubbleRenderer(
    val vmLifecycleOwner: Fragment,
    val lifecycleOwner: HandlerHolder?,
    val interaction: AudioPlayerSnippet.AudioPlayerInteraction? = null
) : BaseBubbleRenderer<AudioBubbleData>(AudioBubbleData::class.java) {

    // Payloads handled by rebindView
    sealed class AudioBubbleEvent {
        /**
         * A field-less singleton, matched by identity in the when below.
         */
        object StopEvent : AudioBubbleEvent()

        class UpdateBubbleEvent(
            val updatedBubbleData: AudioBubbleDataInterface,
            val flag: Boolean
        ) : AudioBubbleEvent()

        class PlayedAudioEvent(val playedAudioData: AudioBubbleDataInterface) : AudioBubbleEvent()

        class SetDataEvent(val updatedBubbleData: AudioBubbleDataInterface) : AudioBubbleEvent()
    }

    /**
     * Nothing beyond the base handling happens when the holder is null or its bubble view is not
     * an AudioPlayerSnippet. Payload types not listed in the when are ignored.
     */
    override fun rebindView(item: AudioBubbleData, viewHolder: DelegatingViewHolder<AudioBubbleData>?, payloads: MutableList<Any>) {
        super.rebindView(item, viewHolder, payloads)
        val snippet = viewHolder?.bubbleView as? AudioPlayerSnippet
        snippet?.let {
            for (payload in payloads) {
                when (payload) {
                    is AudioBubbleEvent.PlayedAudioEvent -> {
                            // Another bubble started playing, so pause this one
                            if (payload.playedAudioData != snippet.currentAudioData) {
                                snippet.interactionListener?.pause()
                            }
                    }

                    is AudioBubbleEvent.SetDataEvent -> {
                            snippet.setData(payload.updatedBubbleData)
                    }

                    is AudioBubbleEvent.StopEvent -> {
                            // A stop only clears the downloading state through the listener and
                            // does not call pause here.
                            snippet.interactionListener?.setDownloading(false)
                    }

                    is AudioBubbleEvent.UpdateBubbleEvent -> {
                            snippet.bindAudioData(payload.updatedBubbleData, payload.flag)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<AudioBubbleData> {
        // The view model is created directly from the factory for every holder, so each snippet
        // gets its own view model object.
        val vm2 = ChatSdkAudioPlayerViewModel.AudioPlayerViewModelFactory(true).create(ChatSdkAudioPlayerViewModel::class.java)
        val snippet = AudioPlayerSnippet(
            ctx = parent.context,
            interactionListener = vm2,
            lifecycleOwner = vmLifecycleOwner,
            handlerHolder = lifecycleOwner,
            interaction = interaction
        )
        return DelegatingViewHolder(snippet, snippet)
    }
}
