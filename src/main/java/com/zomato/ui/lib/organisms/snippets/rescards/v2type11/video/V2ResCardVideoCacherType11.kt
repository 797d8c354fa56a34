/*
 * Prebuilds ZV2ResCardVideoView11 cards ahead of use and keeps them in a list that lives as long
 * as this singleton. bindCachedView inflates a PlayerView for each card and gives it its own
 * CachedVideoView. The player implementation, the data binding and the card all share that one
 * view model, and each card is then sized, inflated and stored. nextIndex is a cursor into the
 * list; this object only resets it. releaseView empties the list and puts the cursor back to zero.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.utils.CachedViewBinder
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object V2ResCardVideoCacherType11: CachedViewBinder<ZV2ResCardVideoView11> {
    val cachedViews = ArrayList<ZV2ResCardVideoView11>()
    var nextIndex = 0
    override fun bindCachedView(
        contextRef: WeakReference<Context>,
        viewCount: Int,
        viewHolder: ViewGroup
    ) {
        // If the context has already been collected, nothing is built and the start tag is not
        // logged.
        contextRef.get() ?: return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("Res cards V2Type11Video - Started"))
        for (i in 0..viewCount) {
            // If the context is collected partway through, the loop stops and keeps the cards
            // built so far.
            val item = LayoutInflater.from(contextRef.get() ?: break).inflate(R.layout.layout_video_base, null) as PlayerView
            val cacheViewModel = CachedVideoView()
            val defaultImpl = DefaultToroPlayerImplementation(item, cacheViewModel)
            val binding: VideoBaseLayoutBinding
            // The binding is created on the main thread.
            runBlocking(Dispatchers.Main) {
                binding = VideoBaseLayoutBinding.bind(item)
            }
            binding.setViewModel(cacheViewModel)
            contextRef.get()?.let { context ->
                val newZV2ResCardVideoView11 =
                    ZV2ResCardVideoView11(context, toroPlayerImplementation = defaultImpl, playerView = item, vm = cacheViewModel)
                // For example, on a screen 1080 px wide the minimum height is 648 px.
                newZV2ResCardVideoView11.minimumHeight = (getScreenWidth() * 0.6).toInt()

                newZV2ResCardVideoView11.inflate()

                cachedViews.add(newZV2ResCardVideoView11)
            }
        }

        com.zomato.crystal.data.ResourceHelper.logger?.setTags("SnippetViewCacheHelper", listOf("Res cards V2Type11Video - Ended"))

    }

    override fun releaseView() {
        cachedViews.clear()
        nextIndex = 0
    }

    class CachedVideoView: ImageTextType5VideoViewModel() {
        override fun setAutoPlay(autoPlay: Boolean) {
            // Autoplay here switches sound rather than playback: true unmutes and false mutes.
            // Both do nothing while playerHelper is null.
            if (autoPlay) {
                playerHelper?.unmute()
            } else {
                playerHelper?.mute()
            }
        }

        override val aspectRatioString: String?
            get() = null
    }
}
