/*
 * Makes video showcase holders for the recycler renderer, either by reusing one from a shared pool
 * or by inflating a new one with its own view model and player implementation. Holders reach the
 * host only through weak references to the interaction. rebindView turns Lifecycle.State payloads
 * into resume or pause calls on the holder's view model. Each item acts as its own tracking
 * provider.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import java.lang.ref.WeakReference

class VideoShowcaseVR(
    var interaction: VideoPlaybackInteraction? = null,
    private val poolEnabled: Boolean? = false
) : DataBindingViewRenderer<ZVideoShowcaseSnippetData, VideoShowcaseVH>(
    ZVideoShowcaseSnippetData::class.java
) {

    /**
     * The view model receives this as listenerRef and reports completion through it.
     */
    interface VideoCompletionListener {
        fun onVideoCompleted(videoId: String?, contentId: String?)
    }

    /**
     * Lets one object handle completion, showcase clicks and click tracking, with watch time given
     * in milliseconds.
     */
    interface VideoPlaybackInteraction : VideoCompletionListener {
        fun onVideoShowcaseButtonClicked(
            actionData: ActionItemData?,
            showcaseData: ZVideoShowcaseSnippetData?
        )

        fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, watchTime: Long)
    }

    override fun createViewHolder(parent: ViewGroup): VideoShowcaseVH {
        // With pooling on, holders are taken from VideoShowcaseViewHelper.viewHolders in order,
        // and cachedCount moves past each one taken. An out-of-bounds index is logged and gives
        // null, which leads to inflation below.
        val viewHolder = if (poolEnabled == true) {
            try {
                if (VideoShowcaseViewHelper.cachedCount <= VideoShowcaseViewHelper.viewHolders
                        .size
                ) {
                    val selectedViewHolder = getItemAt(
                        VideoShowcaseViewHelper.cachedCount,
                        VideoShowcaseViewHelper.viewHolders
                    )
                    VideoShowcaseViewHelper.cachedCount = VideoShowcaseViewHelper.cachedCount + 1
                    selectedViewHolder
                } else {
                    null
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                com.zomato.crystal.data.ResourceHelper.logger?.logException(e)
                null
            }
        } else {
            null
        }
        // A pooled holder may have been built for another interaction, so both weak references are
        // pointed at this renderer's interaction before reuse.
        return viewHolder?.also {
            // A null interaction gives a null listenerRef. Any non-null interaction is already a
            // completion listener.
            it.viewModel?.listenerRef = if (interaction is VideoCompletionListener) {
                WeakReference(interaction as VideoPlaybackInteraction)
            } else {
                null
            }
            it.interactionRef = WeakReference(interaction)
        } ?: run {
            // The video controls come from an included layout that is bound separately. The
            // controls group, the rewind and forward icons and the player view are all taken from
            // that binding.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_showcase, parent, false)
            val includeView = view.findViewById<View>(R.id.layoutVideoIncludeId)
            val itemInclude = VideoSelectiveControlsType1Binding.bind(includeView)
            val videoVM = VideoShowcaseVM(
                controlsViewGroup = itemInclude.controlsViewGroup,
                rewindIcon = itemInclude.rewindIcon,
                forwardIcon = itemInclude.forwardIcon,
                listenerRef = if (interaction is VideoCompletionListener) {
                    WeakReference(interaction as VideoPlaybackInteraction)
                } else {
                    null
                }
            )
            // The player implementation and the holder share videoVM. playerOrderProvider reads
            // the holder's playerOrder, so it can only be set once the holder exists.
            val toroImpl = DefaultToroPlayerImplementation(
                itemInclude.layoutVideoBaseIncludeId.playerView,
                videoVM,
                false,
                false
            )
            VideoShowcaseVH(
                view = view,
                videoSnippetBinding = itemInclude,
                videoVM = videoVM,
                toroPlayerImplementation = toroImpl,
                interactionRef = WeakReference(interaction)
            ).also { holder ->
                toroImpl.playerOrderProvider = {
                    holder.playerOrder
                }
                // Gives the included layout's data binding the same view model that the holder and
                // the player use.
                itemInclude.viewModel = videoVM
            }
        }
    }

    /**
     * Clicks are attributed to the top of the view hierarchy, through View.rootView, and not to
     * the item view itself.
     */
    override fun getClickView(view: View?): View? = view?.rootView

    /**
     * The item itself implements AtomicTrackingInteraction and supplies its own tracking data.
     */
    override fun getTrackingDataProvider(item: ZVideoShowcaseSnippetData): AtomicTrackingInteraction? {
        return item
    }

    override fun rebindView(
        item: ZVideoShowcaseSnippetData,
        holder: VideoShowcaseVH?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)

        // Only Lifecycle.State payloads act: RESUMED or above resumes playback, STARTED pauses it,
        // and lower states do nothing. Other payloads are ignored here after the base rebind.
        payloads.forEach { action ->
            (action as? Lifecycle.State)?.let { state ->
                if (holder is VideoShowcaseVH) {
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                        holder.viewModel.resumePlayer()
                    } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
                        holder.viewModel.pausePlayer()
                    }
                }
            }
        }
    }
}
