/*
 * Shows a full-screen video page and the list of items under it. The fragment inflates its
 * binding, gets a FullScreenVideoPlayer0ViewModel through the factory, and observes the view
 * model's LiveData. Each successData emission goes through bindPageData. That method creates the
 * video snippet once and wires its playback, error, seek and lag callbacks to the TrackingListener
 * found in onAttach. It then binds the snippet to the included video layout and may add an app bar
 * offset listener. buildPlaybackIntent packs the current URL and playback state into an Intent,
 * which stays empty until onViewCreated has set the view model.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.brandreferral.view.LiveDataObserver
import com.application.zomato.brandreferral.view.ObserverDispatcher
import com.application.zomato.red.nitro.unlockflow.view.AppBarOffsetListener
import com.library.zomato.ordering.databinding.FragmentFullScreenVideoBinding
import com.library.zomato.ordering.dine.welcome.view.EventDispatcher
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoSnippetVM
import com.library.zomato.ordering.utils.StringResultListener
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.DropdownHeaderRenderer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ButtonViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.DefaultCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.PlayerSelector
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.rv.viewrenderer.ZImageTextSnippetType10ViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemRenderer

/**
 * The lifecycle order matters: binding and the sticky holder exist from onCreateView, and
 * viewModel and adapter from onViewCreated.
 */
class FullScreenVideoPlayer0Fragment : BaseFragment() {
    lateinit var binding: FragmentFullScreenVideoBinding
        private set
    /**
     * Null until onViewCreated, so any caller reaching it earlier, such as buildPlaybackIntent or
     * bindPageData, just skips its work.
     */
    internal var viewModel: FullScreenVideoPlayer0ViewModel? = null
    internal lateinit var adapter: UniversalAdapter
    internal var listener: TrackingListener? = null
    /**
     * Set in onCreateView, so the stickyCtaButtonVH getter only builds a fallback holder before
     * that; even the fallback needs binding, which throws while uninitialized.
     */
    private var stickyViewHolder: StickyCtaBindingHolder? = null

    /**
     * The sticky CTA observer (ObserverDispatcher, 23) reads the holder under this name. It wraps
     * the same included binding that onCreateView wraps.
     */
    val stickyCtaButtonVH: StickyCtaBindingHolder
        get() = stickyViewHolder ?: StickyCtaBindingHolder(binding.stickyInclude)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context; if the chosen one does not
        // implement TrackingListener, listener stays null and every tracking call below becomes a
        // no-op.
        listener = (parentFragment ?: context) as? TrackingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // without attaching, since the returned root is attached by the fragment.
        binding = FragmentFullScreenVideoBinding.inflate(layoutInflater, container, false)
        stickyViewHolder = StickyCtaBindingHolder(binding.stickyInclude)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The factory builds the view model from this fragment's arguments; ViewModelProvider
        // keeps the same instance across view recreation, so the factory runs only once per
        // fragment scope.
        viewModel =
            ViewModelProvider(this, FullScreenVideoPlayer0ViewModelFactory(this))[FullScreenVideoPlayer0ViewModel::class.java].apply {
                lifecycle.addObserver(this)
            }
        viewModel?.apply {
            // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
            // destroyed and registered afresh on the next onViewCreated.
            successData.observe(viewLifecycleOwner) { pageData ->
                bindPageData(this@FullScreenVideoPlayer0Fragment, this, pageData)
            }
            overlayState.observe(viewLifecycleOwner, LiveDataObserver(this@FullScreenVideoPlayer0Fragment, 25))
            stickyCta.observe(viewLifecycleOwner, ObserverDispatcher(this@FullScreenVideoPlayer0Fragment, 23))
            actionEvents.observe(viewLifecycleOwner, EventDispatcher(this@FullScreenVideoPlayer0Fragment, 3))
        }

        // The renderers that take the view model get it after the assignment above, so they see a
        // non-null instance here.
        adapter =
            UniversalAdapter(
                listOf(
                    DropdownHeaderRenderer(viewModel),
                    ZImageTextSnippetType10ViewRenderer(viewModel),
                    ZTextViewItemRenderer(),
                    ButtonViewRenderer(viewModel),
                ),
            )

        binding.appBarLayout.setExpanded(true, true)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = this@FullScreenVideoPlayer0Fragment.adapter
            // The toro cache manager and player selector attached here decide which players are
            // cached and selected while the list scrolls.
            cacheManager = DefaultCacheManager
            playerSelector = PlayerSelector.maxAreaSelector

            addItemDecoration(
                GradientDividerDecoration(
                    FullScreenVideoItemStyleProvider(this@FullScreenVideoPlayer0Fragment, this),
                ),
            )

            addItemDecoration(SpacingItemDecoration(FullScreenVideoSpacingProvider(this@FullScreenVideoPlayer0Fragment)))
        }
        // Hands the view model to the layout's data binding variables.
        binding.viewModel = viewModel
    }

    /**
     * Extras are added independently: "url" only when the repository holds successful data with a
     * video URL, and "playbackInfo" whenever a snippet exists, falling back to a fresh
     * PlaybackInfo when the player helper or its info is null.
     */
    fun buildPlaybackIntent(): Intent {
        val intent = Intent()

        viewModel?.let { vm ->
            // Get URL from repository
            vm.repository.getDataIfSuccess()?.videoData?.url?.let { url ->
                intent.putExtra("url", url)
            }

            // Get PlaybackInfo from videoSnippet
            vm.videoSnippet?.let { videoSnippet ->
                val playbackInfo = videoSnippet.playerHelper?.playbackInfo
                intent.putExtra("playbackInfo", playbackInfo ?: PlaybackInfo())
            }
        }

        return intent
    }

    companion object {
        /**
         * A null pageData does nothing; vm is the view model that emitted the data, normally the
         * same instance as fragment.viewModel.
         */
        internal fun bindPageData(
            fragment: FullScreenVideoPlayer0Fragment,
            vm: FullScreenVideoPlayer0ViewModel,
            pageData: FullScreenVideoPageData?,
        ) {
            pageData
                ?.let { data ->
                    fragment.viewModel?.apply {
                        // The snippet is created only on the first emission that carries
                        // videoData, and later emissions reuse it, so their videoData and
                        // playbackInfo are not applied. Without videoData the snippet stays null
                        // and the safe calls below skip all wiring.
                        if (videoSnippet == null) {
                            data.videoData?.let { videoData ->
                                videoSnippet =
                                    FullScreenVideoSnippetVM(
                                        playerView = fragment.binding.videoSnippet.seekbarSection.playerView,
                                        videoData = VideoAllControlsType1Data(video = videoData).apply { isFullscreen = true },
                                        playbackInfo = data.playbackInfo,
                                        callback = fragment.viewModel,
                                    )
                            }
                        }
                        // The callbacks are reassigned on every emission and read
                        // fragment.listener when they fire, so they pick up the current listener
                        // at that time.
                        videoSnippet?.apply {
                            playbackStartCallback = { videoData, position, duration, autoPlay, mute ->
                                fragment.listener?.trackPlay(videoData, position, duration, autoPlay, mute)
                            }
                            playbackEndCallback = { videoData, position, duration, autoPlay, mute ->
                                fragment.listener?.trackPause(videoData, position, duration, autoPlay, mute)
                            }
                            errorCallback = { videoData ->
                                // As in VideoSelectiveControlsType1VR: an error without video data is not tracked.
                                videoData?.let { fragment.listener?.trackError(it) }
                            }
                        }
                        (videoSnippet as? VideoAllControlsType1VM)?.apply {
                            // Set only when the snippet is also a VideoAllControlsType1VM; other
                            // snippet types get no seek tracking.
                            onSeekCallback = { videoData, position ->
                                fragment.listener?.trackSoundToggle(
                                    videoData,
                                    VideoPreferences.autoPlay,
                                    position,
                                )
                            }
                        }
                        videoSnippet?.videoStartedCallback = { videoData, position, resolutionString ->
                            fragment.listener?.trackVideoLag(videoData, position, resolutionString)
                        }

                        // If the snippet is not a FullScreenVideoSnippetVM, the layout receives
                        // null and the setup in this block is skipped.
                        fragment.binding.videoSnippet.viewModel =
                            (videoSnippet as? FullScreenVideoSnippetVM)?.apply {
                                // Back press is reported as the string "fragment_tag" to the
                                // nearest StringResultListener that getFromParent finds.
                                backPressListener = {
                                    fragment.getFromParent(StringResultListener::class.java)?.onResult("fragment_tag")
                                }
                                controlsAnimator =
                                    OverlayAnimator(fragment.binding.videoSnippet.controlsContainer, fragment.binding.videoSnippet.rewindButton, fragment.binding.videoSnippet.forwardButton)
                                (videoSnippet as? VideoAllControlsType1VM)?.autoHideTouchHandler?.let { touchListener ->
                                    fragment.binding.videoSnippet.bottomContainer.setOnTouchListener(touchListener)
                                }
                                // Attaching the player view comes last, after the controls and
                                // touch handling are in place.
                                fragment.binding.videoSnippet.seekbarSection.playerView.let(::attachPlayerView)
                            }
                    }

                    // Listen to app bar offsets only when the video is taller than the threshold
                    vm.videoSnippet?.aspectRatioString?.takeIf { it.isNotBlank() }?.let { aspectRatioString ->
                        val widthRatio = aspectRatioString.split(":")[0].toFloat()
                        val heightRatio = aspectRatioString.split(":")[1].toFloat()
                        val screenWidth = ViewUtils.getScreenWidth()
                        val screenHeightFromRatio = (screenWidth * heightRatio) / widthRatio

                        if (ResourceHelper.getDimension(R.dimen.translation_100) < screenHeightFromRatio) {
                            fragment.binding.appBarLayout.addOnOffsetChangedListener(
                                AppBarOffsetListener(fragment, 1),
                            )
                        }
                    }
                }
        }
    }

    /**
     * Implemented by the parent fragment or host context that onAttach resolves.
     */
    interface TrackingListener {
        fun trackPlay(
            data: BaseVideoData,
            position: Long,
            duration: Long,
            autoPlay: Boolean,
            mute: Boolean,
        )

        fun trackPause(
            data: BaseVideoData,
            position: Long,
            duration: Long,
            autoPlay: Boolean,
            mute: Boolean,
        )

        fun trackError(data: BaseVideoData)

        fun trackVideoLag(
            data: BaseVideoData,
            lag: Long,
            resolution: String,
        )

        fun trackSoundToggle(
            data: BaseVideoData,
            mute: Boolean,
            lag: Long,
        )

        fun onClose()
    }
}
