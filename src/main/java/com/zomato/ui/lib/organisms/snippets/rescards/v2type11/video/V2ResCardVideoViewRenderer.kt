/*
 * Creates and refreshes the video card views for ZV2ResCardVideoData11 list items.
 * createViewHolder first tries to take the next ready-made ZV2ResCardVideoView11 from
 * V2ResCardVideoCacherType11. If none is available, it inflates a PlayerView and builds a new card
 * around one shared sound handler. rebindView calls the base rebind and then handles
 * partial-update payloads, which cover the toggle state, play or pause on full visibility, the
 * screen lifecycle state and the sound state. The cache position is read through the cacher type,
 * so every renderer shares it, and every cache hit moves it forward for the next holder.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.recyclerview.AsyncCell
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import kotlin.jvm.internal.Ref

/**
 * useCache is nullable, and only an explicit true turns the cache on; null behaves like false.
 */
class V2ResCardVideoViewRenderer(
    private val interaction: ZV2ResCardVideoView11.MuteButtonListener,
    private val useCache: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardVideoData11>(ZV2ResCardVideoData11::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ResCardVideoData11> {
        val context = parent.context

        // Reuse a pre-inflated view from the cache when enabled; the index only advances on a hit
        var v2ResCardVideoType: ZV2ResCardVideoView11? = if (useCache == true) {
            try {
                val v2ResCardVideoView = V2ResCardVideoCacherType11.cachedViews.let { cachedViews ->
                    if (V2ResCardVideoCacherType11.nextIndex < cachedViews.size) {
                        getItemAt(
                            V2ResCardVideoCacherType11.nextIndex,
                            cachedViews
                        )?.also {
                            // If getItemAt returns null, the index does not advance, and the same
                            // slot is tried again next time.
                            V2ResCardVideoCacherType11.nextIndex++
                        }
                    } else {
                        null
                    }
                }
                v2ResCardVideoView?.apply {
                    // Points the reused view's mute callbacks at this renderer's listener.
                    interaction = this@V2ResCardVideoViewRenderer.interaction
                }

            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range read is logged and treated as a miss, so the card is built fresh
                // below instead of crashing.
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                null
            }
        } else {
            null
        }

        // Reaches here when the cache is off, used up, returned null or threw.
        if (v2ResCardVideoType == null) {

            // Inflated with no parent, so the PlayerView is unattached when it is handed to the
            // card view.
            val playerView: PlayerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_video_base, null) as PlayerView
            // One handler instance is passed to the player implementation, the card and the
            // binding's view model, so all three share one sound state.
            val zV2ResCardVideoSoundHandler = ZV2ResCardVideoSoundHandler()
            val toroPlayerImpl = DefaultToroPlayerImplementation(
                playerView
            , zV2ResCardVideoSoundHandler)
            val binding = VideoBaseLayoutBinding.bind(playerView)
            v2ResCardVideoType = ZV2ResCardVideoView11(
                parent.context,
                null,
                0,
                toroPlayerImpl,
                playerView,
                zV2ResCardVideoSoundHandler,
                interaction
            ).apply {
                // The minimum height is 60% of the screen width, truncated; for example, 1080 ×
                // 0.6 gives 648.
                minimumHeight = (getScreenWidth().times(0.6)).toInt()
            }
            // Only freshly built views call inflate(); cached views skip it.
            v2ResCardVideoType.inflate()
            binding.setViewModel(zV2ResCardVideoSoundHandler)
        }
        // The view reaches the holder wrapped in a Ref.ObjectRef.
        return ZV2ResCardVideoViewHolder11(Ref.ObjectRef<ZV2ResCardVideoView11>().apply { element = v2ResCardVideoType })
    }

    override fun rebindView(
        data: ZV2ResCardVideoData11,
        viewHolder: BaseDataViewHolder<ZV2ResCardVideoData11>?,
        payloads: MutableList<Any>
    ) {
        // The base rebind runs first, and then each payload is applied in list order.
        super.rebindView(data, viewHolder, payloads)
        payloads.forEach {
            when (it) {
                is ToggleButtonPayload -> {
                    (viewHolder?.itemView as? ZV2ResCardVideoView11)?.apply {
                        // Runs only when the card has bound data, and animates the top-right
                        // lottie to the payload's selected state.
                        currentData?.let { currentData ->
                            SnippetToggleHelper.applyAnimationState(
                                currentData,
                                topRightLottie,
                                it.selected
                            )
                        }
                    }
                }

                is CompletelyVisiblePayload -> {
                    (viewHolder?.itemView as? ZV2ResCardVideoView11)?.apply {
                        // Fully visible plays the video; any other visibility pauses it.
                        if (it.visible) {
                            subtitle3Container?.apply {

                                // Applies only when subtitle3Container exists.
                                var animate =
                                    currentData?.subtitle3Data?.animationData?.animate == true
                                if (animate) {
                                    // The flag is cleared on the data before shimmering, so later
                                    // visibility payloads for the same data do not shimmer again.
                                    currentData?.subtitle3Data?.animationData?.animate = false
                                    startShimmer()
                                }
                            }
                            toroPlayerImplementation.play()
                        } else {
                            toroPlayerImplementation.pause()
                        }
                    }
                }

                is Lifecycle.State -> {
                    (viewHolder?.itemView as? ZV2ResCardVideoView11)?.apply {
                        // RESUMED resumes the player, and STARTED (but not resumed) pauses it.
                        // Lower states, such as CREATED, leave the player as it is.
                        if (it.isAtLeast(Lifecycle.State.RESUMED)) {
                            videoVM?.resumePlayer()
                        } else if (it.isAtLeast(Lifecycle.State.STARTED)) {
                            videoVM?.pausePlayer()
                        }
                    }
                }
                is SoundChangedPayload -> {
                    (viewHolder?.itemView as? ZV2ResCardVideoView11)?.apply {
                        setSoundState(it.isSoundEnabled)
                    }
                }
            }
        }
    }
}
