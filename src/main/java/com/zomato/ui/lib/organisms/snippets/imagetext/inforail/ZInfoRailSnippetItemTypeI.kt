/*
 * Shows one rail item as either a rounded image or an inline video inside the container frame,
 * choosing the branch from the media type string. The video layout is inflated once into view and
 * added back on each video bind. A new InfoRailVideoVM is built on every video bind and wired to
 * the interaction's tracking calls and to a toro player. Detaching from the window pauses that VM,
 * while onPause releases it and rebinds the stored item. Playback resumes automatically only on an
 * item's first bind, which isPlayedOnce records.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.databinding.VideoSelectiveControlsRailItemBinding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference

class ZInfoRailSnippetItemTypeI @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    interaction: WeakReference<InfoRailInteraction>?,
    parentChildInteractor: WeakReference<ParentChildInteractor>?
) : FrameLayout(
    context,
    attrs,
    defStyle,
    defStyleRes
), DataSetter<RailItemsData>, LifecycleCallbacks {
    /**
     * Kept so that onPause can rebind the same item after releasing the player.
     */
    private var itemData: RailItemsData? = null
    /**
     * Root of the video binding. setData looks the binding up again from this view through
     * DataBindingUtil.getBinding.
     */
    val view: View
    private val container: FrameLayout
    /**
     * Null until the first video bind, and replaced on each video bind after that.
     */
    private var videoVM: InfoRailVideoVM? = null
    val interaction: WeakReference<InfoRailInteraction>?
    val parentChildInteractor: WeakReference<ParentChildInteractor>?

    companion object {
        // Written into the video's fullScreenVideoConfig.expandable on each video bind.
        const val DEFAULT_VALUE = 0
    }

    init {
        this.interaction = interaction
        this.parentChildInteractor = parentChildInteractor
        getDimenPixels(R.dimen.sushi_spacing_micro, context)
        // Inflated without attaching, so it stays out of the hierarchy until a video bind adds it
        // to container.
        view = VideoSelectiveControlsRailItemBinding.inflate(LayoutInflater.from(context), parent as? ViewGroup, false).root
        inflate(context, R.layout.layout_info_rail_snippet_type_1_item, this)
        // Must run after the item layout is inflated into this frame, because container lives
        // inside that layout.
        container = findViewById(R.id.container)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // pausePlayer also marks the video as paused and shows the overlay frame and title again.
        videoVM?.pausePlayer()
    }

    override fun onResume() {
    }

    override fun onPause() {
        // Releasing and then rebinding builds a fresh VM. Because isPlayedOnce is already true,
        // the rebind does not call resumePlayer, so the video stays paused.
        videoVM?.releasePlayer()
        setData(itemData)
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    /**
     * A null item only clears itemData. A missing or unknown media type leaves the container's
     * current children in place.
     */
    override fun setData(item: RailItemsData?) {
        itemData = item
        item?.let {
            val mediaItem = item.media
            mediaItem?.let { mediaItem ->
                val type = mediaItem.type ?: return@let
                when (type) {
                    "image" -> {
                        container.removeAllViews()
                        // imageData is null when mediaData is not an ImageData, and it is passed
                        // to the loader unchanged.
                        val imageData = mediaItem.mediaData as? ImageData
                        val imageView = ZRoundedImageView(context)
                        imageView.setOnClickListener {
                            // Reports the whole rail item, not only its media.
                            interaction?.get()?.onItemClicked(item = item)
                        }
                        imageView.loadImageAndToggleVisibilityDefault(imageData, 1.8f)
                        container.addView(imageView)
                    }
                    "video" -> {
                        container.removeAllViews()
                        // The container is already cleared at this point, so a payload that is not
                        // NetworkVideoData leaves the item empty.
                        val videoData = mediaItem.mediaData as? NetworkVideoData ?: return@let
                        // These writes change the item's NetworkVideoData config in place on every
                        // bind.
                        videoData.fullScreenVideoConfig?.forceFullScreen = 1
                        videoData.fullScreenVideoConfig?.showSeekbar = 1
                        videoData.fullScreenVideoConfig?.expandable = DEFAULT_VALUE
                        // If view carries no data binding, the bind stops here and the container
                        // stays empty.
                        val binding = DataBindingUtil.getBinding<VideoSelectiveControlsRailItemBinding>(view) ?: return@let
                        binding.frameLayout?.visibility = GONE
                        videoVM = null
                        @Suppress("UNCHECKED_CAST")
                        videoVM = InfoRailVideoVM(binding,
                                (interaction as? WeakReference<VideoInteractionListener>)?.get())
                        videoVM?.apply {
                            controlsAnimator = OverlayAnimator(
                                binding.controlsViewGroup,
                                binding.rewindIcon,
                                binding.forwardIcon
                            )
                            setItem(VideoSelectiveControlsType1Data(videoData))

                            // Each tracking callback reaches the interaction only while its weak
                            // reference still resolves; otherwise the event is dropped.
                            playbackStartCallback = { defaultVideoData, currentPosition, percentageCompleted, isPlayerVisible, isFullScreen ->
                                interaction?.get()?.trackPlay(
                                    defaultVideoData,
                                    currentPosition,
                                    percentageCompleted,
                                    isPlayerVisible,
                                    isFullScreen
                                )
                            }
                            playbackEndCallback = { defaultVideoData, currentPosition, percentageCompleted, isPlayerVisible, isFullScreen ->
                                interaction?.get()?.trackPause(
                                    defaultVideoData,
                                    currentPosition,
                                    percentageCompleted,
                                    isPlayerVisible,
                                    isFullScreen
                                )
                            }
                            // Errors that arrive with null data are not reported.
                            errorCallback = { it?.let { data -> interaction?.get()?.trackError(data) } }
                            // Seek events go out through trackSoundToggle, carrying the current
                            // VideoPreferences.autoPlay flag and the position.
                            onSeekCallback = { defaultVideoData, currentPosition ->
                                interaction?.get()?.trackSoundToggle(
                                    defaultVideoData,
                                    VideoPreferences.autoPlay,
                                    currentPosition
                                )
                            }
                            videoStartedCallback = { defaultVideoData, currentPosition, res ->
                                interaction?.get()
                                    ?.trackVideoLag(defaultVideoData, currentPosition, res)
                            }
                            val playerView = binding.layoutVideoBaseIncludeId.playerView
                            // Wraps the binding's playerView together with this VM.
                            toroPlayer = DefaultToroPlayerImplementation(
                                playerView,
                                this
                            )
                        }

                        val rvContainer = parentChildInteractor?.get()?.getRvContainer()
                        // Playback state is restored only when the host supplies a Container.
                        rvContainer?.let { videoVM?.toroPlayer?.restorePlayback(it, null) }

                        // InfoRailVideoVM turns looping off whatever argument it receives.
                        videoVM?.setLooping(false)
                        binding.vmInfoRailType1 = videoVM
                        binding.titleTextView.visibility = VISIBLE
                        binding.layoutVideoBaseIncludeId?.playerView?.overlayFrameLayout?.visibility = GONE
                        binding.titleTextView.text =
                            parseMarkdownTextWithDefaults(
                                context,
                                videoData.title?.text
                            )
                        videoVM?.setControlsVisible(true)
                        // On the first bind, the title set VISIBLE here is hidden again by
                        // resumePlayer, which also hides the overlay frame. Later binds skip this
                        // block, so the title stays visible and the video is not resumed.
                        if (!item.isPlayedOnce) {
                            binding.titleTextView?.visibility = VISIBLE
                            videoVM?.resumePlayer()
                            item.isPlayedOnce = true
                        }
                        // The same view is added back on every video bind, after the container has
                        // been cleared.
                        container.addView(view)
                    }
                }
            }
        }
    }
}
