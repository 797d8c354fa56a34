/*
 * Builds video restaurant cards ahead of time and keeps them in cachedViews so they can be handed
 * out later. For each card, a player view is inflated, a VideoPlayerListener is bound to it as its
 * view model, and a DefaultToroPlayerImplementation is created around both. These are then passed
 * into a ZV2ResCardVideoView3, which is inflated and stored. releaseView empties the cache.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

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

object HomeZRCVideoType3ViewCacher : CachedViewBinder<ZV2ResCardVideoView3> {
    val cachedViews: ArrayList<ZV2ResCardVideoView3> = arrayListOf()
    var cachedCount = 0

    /**
     * This is the view model for a cached player. The auto-play flag controls sound only: true
     * unmutes and false mutes. If the player helper is not set yet, neither call does anything.
     */
    class VideoPlayerListener : ImageTextType5VideoViewModel() {
        override fun setAutoPlay(autoPlay: Boolean) {
            if (autoPlay) {
                playerHelper?.unmute()
            } else {
                playerHelper?.mute()
            }
        }

        /**
         * This returns false, which marks these players as belonging to cached views.
         */
        override fun isNotCachedVideoView() = false

        override val aspectRatioString: String?
            get() = null
    }

    override fun bindCachedView(reference: WeakReference<Context>, count: Int, group: ViewGroup) {
        // If the context has already been collected, nothing is built.
        if (reference.get() == null) return
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 3 video - Started")
        )
        // The range is inclusive, so count + 1 cards are built; for example, a count of 2 gives 3
        // cards.
        for (i in 0..count) {
            val videoView = LayoutInflater.from(reference.get())
                .inflate(R.layout.layout_video_base, null) as PlayerView
            val videoPlayerListener = VideoPlayerListener()
            val helper = DefaultToroPlayerImplementation(videoView, videoPlayerListener)
            lateinit var binding: VideoBaseLayoutBinding
            // The binding is created on the main dispatcher
            runBlocking(Dispatchers.Main) {
                binding = VideoBaseLayoutBinding.bind(videoView)
            }
            binding.setViewModel(videoPlayerListener)

            // The context is read again for each card, so a card is skipped if its context has
            // been collected by then.
            reference.get()?.let {
                val cachedView = ZV2ResCardVideoView3(
                    it,
                    toroPlayerImplementation = helper,
                    playerView = videoView,
                    videoVM = videoPlayerListener
                )
                // The minimum height is 0.7 of the screen width; for example, a 1080 px wide
                // screen gives 756 px.
                cachedView.minimumHeight = (getScreenWidth().toDouble() * 0.7).toInt()
                cachedView.inflate()
                cachedViews.add(cachedView)
            }
        }
        com.zomato.crystal.data.ResourceHelper.logger?.setTags(
            "SnippetViewCacheHelper",
            listOf("Res cards type 3 video - Ended")
        )
    }

    override fun releaseView() {
        cachedViews.clear()
        cachedCount = 0
    }
}
