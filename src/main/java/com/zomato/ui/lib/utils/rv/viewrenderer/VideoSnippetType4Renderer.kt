/*
 * Renders VideoSnippetDataType4 items as video rows. createViewHolder inflates the base video
 * layout as an ExoPlayer PlayerView and pairs it with a new ImageTextType5VideoViewModel through
 * DefaultToroPlayerImplementation. All three go into a VideoSnippetType4View held by a
 * VideoRendererType4ViewHolder. bindView writes an image dimension onto the item's imageData
 * before the base bind runs, and rebindView turns Lifecycle.State payloads into resume or pause
 * calls on the view's video view model.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.utils.getFloatResource
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.databinding.VideoBaseLayoutBinding
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5VideoViewModel
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetType4View
import com.zomato.ui.lib.utils.ViewStyleUtils

class VideoSnippetType4Renderer(
    private val interaction: VideoSnippetType4View.Interaction,
    viewType: Int = 1
) : ViewWidthRenderer<VideoSnippetDataType4>(VideoSnippetDataType4::class.java, viewType) {

    override fun bindView(item: VideoSnippetDataType4, holder: BaseDataViewHolder<VideoSnippetDataType4>?) {
        val imageData = item.imageData
        // Items without imageData skip the dimension step and go straight to the base bind.
        if (imageData != null) {
            val ctx = holder?.itemView?.context
            val aspectRatio1 = item.imageData?.aspectRatio
            // Needs both a holder and its context. Otherwise the dimension is set to null rather
            // than kept from an earlier bind.
            val dimension: SimpleImageDimension? = if (holder != null && ctx != null) {
                // The dimension derives from viewWidth, the float items-per-screen resource and
                // the item's aspect ratio. It is stored on the item's imageData, so it travels
                // with the data into the base bind.
                ViewStyleUtils.computeImageDimension(
                    context = ctx,
                    itemWidth = viewWidth,
                    itemsPerScreen = getFloatResource(R.dimen.items_per_screen_video_type_4, ctx),
                    // 16:9 frame when no aspect ratio is given
                    aspectRatio = aspectRatio1 ?: 0.5625f
                )
            } else {
                null
            }
            imageData.imageDimensionInterface = dimension
        }
        // Called last, so the base bind already sees imageDimensionInterface set on the item.
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<VideoSnippetDataType4> {
        // Inflated with a null root, so no parent layout params are attached. The next line's as
        // cast throws ClassCastException if the layout's root is not a PlayerView.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_base, null)
        val toroPlayer = (view as PlayerView)
        // One view model per holder, shared by the player implementation, the snippet view and the
        // layout binding.
        val appBasePlayer = ImageTextType5VideoViewModel()
        val implementation =
            DefaultToroPlayerImplementation(toroPlayer, appBasePlayer)
        // playerOrderProvider reads adapterPosition on each call, so it follows the holder's
        // current position, which can be RecyclerView.NO_POSITION (-1) when the holder has no
        // position.
        return VideoRendererType4ViewHolder(
            implementation, view = VideoSnippetType4View(
                context = parent.context,
                interaction = interaction,
                videoVM = appBasePlayer,
                toroImplementation = implementation,
                exoPlayerView = toroPlayer,
                viewWidth = viewWidth
            ).also {
                // Sizes the snippet from the video items-per-screen resource and the snippet's own
                // viewWidth property.
                it.setSizeAndMarginsFromResource(
                    R.dimen.items_per_screen_video_type_4,
                    it.viewWidth
                )
                // Binds the inflated player layout to the same view model that the snippet and the
                // player implementation hold.
                VideoBaseLayoutBinding.bind(toroPlayer).setViewModel(appBasePlayer)
            }
        ).also { viewHolder ->
            implementation.playerOrderProvider = { viewHolder.adapterPosition }
        }
    }

    override fun rebindView(
        item: VideoSnippetDataType4,
        holder: BaseDataViewHolder<VideoSnippetDataType4>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are checked one at a time; only Lifecycle.State values with a non-null holder
        // do anything here.
        payloads.forEach {
            if (it is Lifecycle.State && holder != null) {
                val itemView = holder.itemView
                // The as? cast yields null for item views that are not a VideoSnippetType4View,
                // and those are skipped.
                val playerView = (itemView as? VideoSnippetType4View)
                val videoType4VM = playerView?.videoVM
                if (playerView != null) {
                    when {
                        // RESUMED also satisfies isAtLeast(STARTED), so this branch must stay
                        // first. RESUMED resumes the player and STARTED pauses it, while CREATED
                        // or lower matches neither branch and changes nothing.
                        it.isAtLeast(Lifecycle.State.RESUMED) ->
                            videoType4VM?.resumePlayer()
                        it.isAtLeast(Lifecycle.State.STARTED) ->
                            videoType4VM?.pausePlayer()
                    }
                }
            }
        }
    }
}
