/*
 * Renders VideoSnippetDataType7 rows with ZVideoSnippetType7 views that share one playback
 * listener and an optional lifecycle owner. Playback events reach rebindView as RecyclerView
 * payloads. A partial rebind reads a VideoPlaybackEvent from the payload list and uses it to
 * start, pause or release the snippet's player.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSnippetType7

class VideoSnippetType7ViewRenderer(
    private val interaction: ZVideoSnippetType7.PlaybackStateListener,
    private val lifecycleOwner: LifecycleOwner?
) : ViewWidthRenderer<VideoSnippetDataType7>(VideoSnippetDataType7::class.java) {

    override fun createViewHolder(parent: ViewGroup) : BaseDataViewHolder<VideoSnippetDataType7> {
        val snippet = ZVideoSnippetType7(context = parent.context)
        snippet.interaction = interaction
        snippet.lifecycleOwner = lifecycleOwner
        return BaseDataViewHolder(
            dataHelper = snippet,
            itemView = snippet
        )
    }

    override fun rebindView(item: VideoSnippetDataType7, holder: BaseDataViewHolder<VideoSnippetDataType7>?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        // Only the first payload is read. When getItemAt yields null, nothing happens, and any
        // later events in the same batch are ignored. A first payload that is not a
        // VideoPlaybackEvent matches no branch.
        val event = getItemAt(0,payloads) ?: return
        when (event) {
            is VideoPlaybackEvent.Play -> {
                val snippet = holder?.itemView as? ZVideoSnippetType7 ?: return
                snippet.player?.playWhenReady = true
                // The flag is also stored on the bound data, so the play request stays with the
                // item and not only with the current player instance.
                snippet.data?.playWhenReady = true
            }
            is VideoPlaybackEvent.Stop -> {
                (holder?.itemView as? ZVideoSnippetType7)?.releasePlayer()
            }
            is VideoPlaybackEvent.Pause -> {
                val snippet = holder?.itemView as? ZVideoSnippetType7 ?: return
                snippet.player?.playWhenReady = false
            }
        }
    }

    /**
     * Instances carry no state; only their type selects the branch taken in rebindView.
     */
    sealed class VideoPlaybackEvent {
        class Play : VideoPlaybackEvent()
        class Pause : VideoPlaybackEvent()
        class Stop : VideoPlaybackEvent()
    }
}
