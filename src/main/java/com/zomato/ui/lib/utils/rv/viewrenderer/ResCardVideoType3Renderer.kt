/*
 * Supplies video restaurant-card views for a recycler list and drives their playback through
 * partial-update payloads. When autoPlay is true, createViewHolder first takes the next unused
 * view from HomeZRCVideoType3ViewCacher and advances its shared cachedCount. It builds a new
 * player-backed card only when no cached view is left or the lookup fails. rebindView walks the
 * payloads in order and sends toggle, visibility, tooltip, lifecycle, sound and API payloads to
 * the card, ignoring all others.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import kotlin.jvm.internal.Ref
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.data.ApiRequestPayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.TooltipPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.HomeZRCVideoType3ViewCacher
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoView3
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation

/**
 * autoPlay is nullable, and only an explicit true turns on cache reuse, so both null and false
 * always build fresh views.
 */
class ResCardVideoType3Renderer(
    val interaction: BaseInteraction?,
    val autoPlay: Boolean? = false
) : ViewWidthRenderer<ZV2ResCardVideoData3>(ZV2ResCardVideoData3::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZV2ResCardVideoData3> {
        val context = parent.context
        // With autoplay, reuse the next pre-built view from the cache if one is left
        var view = if (autoPlay == true) {
            try {
                // cachedCount is an index into cachedViews and is shared through the cacher
                // object. With 3 cached views and cachedCount at 3, this yields null and a new
                // view is built. The count moves on only when getItemAt returns a view.
                if (HomeZRCVideoType3ViewCacher.cachedCount < HomeZRCVideoType3ViewCacher.cachedViews.size)
                    getItemAt(HomeZRCVideoType3ViewCacher.cachedCount, HomeZRCVideoType3ViewCacher.cachedViews)?.also {
                        HomeZRCVideoType3ViewCacher.cachedCount++
                    }
                else null
            } catch (e: ArrayIndexOutOfBoundsException) {
                // An out-of-range index is logged and treated as a cache miss, so view creation
                // carries on.
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                null
            }?.also {
                // A reused card gets this renderer's interaction, set on both the card and its
                // helper.
                it.interaction = interaction
                it.helper.setInteraction(it.interaction)
            }
        } else null
        if (view == null) {
            // The layout is inflated with no parent, and this one PlayerView is then shared by the
            // player implementation, the binding and the card.
            val playerView = LayoutInflater.from(context)
                .inflate(R.layout.layout_video_base, null) as PlayerView
            // This single renderer object becomes the player implementation's renderer, the card's
            // videoVM and the binding's view model.
            val videoViewRendered = ZtoroVideoViewRenderer()

            val implementation = DefaultToroPlayerImplementation(playerView, videoViewRendered)

            val binding = VideoBaseLayoutBinding.bind(playerView)

            view = ZV2ResCardVideoView3(
                context,
                toroPlayerImplementation = implementation,
                playerView = playerView,
                videoVM = videoViewRendered,
                interaction = interaction
            )
            // The minimum height is 70% of the screen width; for example, a 1080 px wide screen
            // gives 756 px.
            view.minimumHeight = (getScreenWidth() * 0.7).toInt()

            // Only freshly built views are inflated here (cached ones were inflated by the cacher);
            // the card's helper, created on inflation, then gets this renderer's interaction.
            val videoCardView: ZV2ResCardVideoView3 = view
            videoCardView.inflate { videoCardView.helper.setInteraction(interaction) }

            binding.setViewModel(videoViewRendered)
        }
        // The card is wrapped in a Ref.ObjectRef because ResCardVideoType3ViewHolder takes one. At
        // this point view is never null, since it came either from the cache or from the build
        // above.
        return ResCardVideoType3ViewHolder(Ref.ObjectRef<ZV2ResCardVideoView3>().apply { element = view })
    }

    override fun rebindView(
        item: ZV2ResCardVideoData3,
        holder: BaseDataViewHolder<ZV2ResCardVideoData3>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            when (payload) {
                is ToggleButtonPayload -> {
                    (holder?.itemView as? ZV2ResCardVideoView3)?.apply {
                        // selected decides whether the top-right Lottie animates, and a card with
                        // no current data is left unchanged.
                        val shouldAnimate = payload.selected
                        currentData?.let {
                            SnippetToggleHelper.applyAnimationState(
                                it,
                                topRightLottie,
                                shouldAnimate
                            )
                        }
                    }
                }

                is CompletelyVisiblePayload -> {
                    (holder?.itemView as? ZV2ResCardVideoView3)?.apply {
                        // Full visibility plays the video, and any other visibility state pauses
                        // it.
                        if (payload.visible) {
                            toroPlayerImplementation.play()
                        } else {
                            toroPlayerImplementation.pause()
                        }
                    }
                }

                is TooltipPayload -> {
                    // The value of showTooltip is never checked, so every TooltipPayload asks the
                    // card to show its tooltip if needed.
                    payload.showTooltip.let {
                        (holder?.itemView as? ZV2ResCardVideoView3)?.showToolTipIfNeeded()
                    }
                }

                is Lifecycle.State -> {
                    (holder?.itemView as? ZV2ResCardVideoView3)?.apply {
                        // RESUMED resumes the player, and STARTED without RESUMED pauses it.
                        // States below STARTED leave the player as it is.
                        if (payload.isAtLeast(Lifecycle.State.RESUMED)) {
                            videoVM?.resumePlayer()
                        } else if (payload.isAtLeast(Lifecycle.State.STARTED)) {
                            videoVM?.pausePlayer()
                        }
                    }
                }

                is SoundChangedPayload -> {
                    (holder?.itemView as? ZV2ResCardVideoView3)?.apply {
                        setSoundState(payload.isSoundEnabled)
                    }
                }

                is ApiRequestPayload -> {
                    (holder?.itemView as? ZV2ResCardVideoView3)?.apply {
                        applyPayload(payload)
                    }
                }

                else -> {}
            }
        }
    }
}
