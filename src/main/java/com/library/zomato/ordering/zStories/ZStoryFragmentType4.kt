/*
 * Shows one story page taken from the first entry of a ZVibesList fragment argument, with a
 * background image or a network video, an optional sticker, a bottom info card, share, more and
 * bookmark icons, and a timed progress bar. onViewCreated binds all static content once and
 * records whether the media is a video. Each onResume either builds a new StoryMediaVideoVM
 * lifecycle observer for the video or starts the progress animation for an image. When the
 * progress animation ends, the host listener is asked to move to the next story, or the same story
 * restarts. onPause records tracking and pauses playback, and onDestroy cancels coroutines, clears
 * held views and releases the player.
 */
package com.library.zomato.ordering.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.application.zomato.views.customViews.LongClickHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.TypePromiseTimeTouchListener
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.ordering.databinding.FragmentStoryType4Binding
import com.library.zomato.ordering.menucart.views.MenuCartClickDispatcher
import com.library.zomato.ordering.menucart.views.MultiActionClickListener
import com.library.zomato.ordering.order.address.v2.rv.ActionClickListener
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.AppUtils
import com.library.zomato.ordering.zStories.data.ZStoryType4Data
import com.library.zomato.ordering.zStories.data.ZVibesList
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.utils.GlobalStateHandler
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarginsFromDimens
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.upibind.sushi.data.CoroutineJobHelper
import unnamed.CommonHelpers

class ZStoryFragmentType4 : BaseFragment() , ZStoryDismissListener{
    /**
     * Public to read but set only from within the module; starts at DEFAULT_INDEX (0).
     */
    var currentVibeIndex = DEFAULT_INDEX
        internal set
    /**
     * Set to true in onViewCreated only when the toggle button carries a left-to-right text
     * animation with a message; every other branch sets it to false.
     */
    var animationMessageVisible = false
    internal var startTimeMillis: Long = 0
    var storyListener: ZStoryInteractionListener? = null
    /**
     * Defaults to 500 ms; onViewCreated replaces it with the configured toggle animation duration,
     * or 1000 ms when that duration is absent.
     */
    internal var animationDuration = 500L
    var durationScale = 0f
    var touchDownY = 0f
    var touchDownRawY = 0f
    /**
     * Alpha applied to sushi_black for the circular backgrounds behind the share, more and
     * bookmark icons.
     */
    internal val iconAlpha = 0.32f
    private var clickContainer: View? = null
    private var containerImage: ZRoundedImageView? = null
    private var containerSubtitle: ZTextView? = null
    private var containerSubtitle2: ZTextView? = null
    private var subtitleDivider: View? = null
    private var containerTitle: ZTextView? = null
    private var ratingSnippetItem: RatingSnippetItem? = null
    private var topRightCloseIcon: ZIconFontTextView? = null
    private var bottomLeftText: ZTextView? = null
    private var bottomRightText: ZTextView? = null
    /**
     * Set in onCreateView and never cleared in this class; the many binding!! calls assume the
     * view has been created.
     */
    internal var binding: FragmentStoryType4Binding? = null
    var storyData: ZStoryType4Data? = null
    var isTrackingPaused = false
    var vibesList: ZVibesList? = null
    /**
     * When false, an image story does not start its progress animation in onResume; see the branch
     * there.
     */
    var isFirstLoad: Boolean = false
    var progressAnimator: ObjectAnimator? = null
    internal var isVideoPrepared = false
    internal var isMuted = false
    internal var isProgressLoading = false
    /**
     * Regenerated on every onResume and sent as var6 with the impression and tap3 events, so each
     * resume counts as a separate session.
     */
    internal var sessionId: String? = null
    internal var videoStartTimeMillis = 0L
    /**
     * Backing value for isLongPressed.
     */
    var isActive = false
    /** The long-press handler's names for isActive, storyListener, videoViewModel, binding and storyData. */
    var isLongPressed: Boolean
        get() = isActive
        set(value) { isActive = value }
    val storyCommunicator: ZStoryInteractionListener?
        get() = storyListener
    val videoVM: StoryMediaVideoVM?
        get() = videoViewModel
    val viewBinding: FragmentStoryType4Binding?
        get() = binding
    val trackingData: ZStoryType4Data?
        get() = storyData
    /** The story's progress animator, which the click and video handlers pause and resume (join). */
    val storyAnimator: ObjectAnimator?
        get() = progressAnimator
    /**
     * Defaults to true and is overwritten from the media type in onViewCreated and onResume; other
     * media types keep the last value. onAnimationEnd reads it to decide whether a restart must
     * also rewind the player.
     */
    internal var isVideoMedia = true
    var videoViewModel: StoryMediaVideoVM? = null
    /**
     * The same instance is passed to setupPlayer on every resume, so each new player receives this
     * object instead of a fresh one.
     */
    private var playbackInfo: PlaybackInfo = PlaybackInfo()

    // COROUTINES
    private val job = CoroutineJobHelper.createJob()
    /**
     * Runs on the main thread and is tied to job, so the job.cancel() in onDestroy also stops any
     * pending volume-icon hide.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main + job)

    internal var swipeUpOffset = -400f


    /**
     * Set on centerView in onViewCreated; the field is cleared in onPause and onDestroy.
     */
    private var longClickListener: LongClickHandler? = LongClickHandler(
        this, 1
    )

    /**
     * Set as centerView's touch listener in onViewCreated and cleared alongside longClickListener.
     */
    private var touchListener: TypePromiseTimeTouchListener? =
        TypePromiseTimeTouchListener(
           this, 3
        )

    companion object {
        // Initial value of currentVibeIndex.
        const val DEFAULT_INDEX: Int = 0

        // Only an explicit true counts; a null storyData or a null shouldAutoScroll makes this
        // false.
        fun isAutoScrollEnabled(fragment: ZStoryFragmentType4): Boolean {
            return fragment.storyData?.shouldAutoScroll == true
        }

        // Hides the volume icon after a 700 ms wait. updateVolumeIcon launches it on
        // Dispatchers.Default, so the view change is moved back to Main.
        suspend fun showVolumeIconDelayed(
            fragment: ZStoryFragmentType4,
        ) {
            delay(700L)
            withContext(Dispatchers.Main) {
                fragment.binding?.volumeIcon?.visibility = View.GONE
            }
        }

        // Returns true only when all three hold: the swipe-up animation type is y_axis_translate,
        // the stored lifetime count is below the configured limit, and location permission is not
        // granted.
        fun shouldShowSwipeUpHint(fragment: ZStoryFragmentType4): Boolean {
            val swipeUpAnimationData = fragment.storyData?.swipeUpAnimationData

            if (swipeUpAnimationData?.animationData?.containerAnimationType != "y_axis_translate") {
                return false
            }

            val isLocationGranted = GlobalStateHandler.isLocationPermissionGranted
            // Example: a limit of 3 and a stored count of 2 allows the hint. With no configured
            // limit, the limit falls back to 0, so 0 < 0 is false and the hint never shows.
            val lifetimeCount = SharedPrefs.getInt("lifetime_animation_count", 0)
            val lifetimeShowCount =
                swipeUpAnimationData?.animationData?.containerAnimationConfig?.lifetimeShowCount ?: 0
            return lifetimeCount < lifetimeShowCount && !isLocationGranted
        }
    }

    /**
     * A true argument shows centerOnIcon and false shows centerOffIcon. In both cases the icon is
     * made visible on a half-transparent black circle and then hidden 700 ms later.
     */
    fun updateVolumeIcon(isVisible: Boolean) {
        if (!isVisible) {
            binding!!.volumeIcon.setIconDataWithFallback(
                iconData = this.storyData?.centerOffIcon,
            )
        } else {

            binding!!.volumeIcon.setIconDataWithFallback(
                iconData = this.storyData?.centerOnIcon,
            )
        }

        binding!!.volumeIcon.visibility = View.VISIBLE
        binding!!.volumeIcon.setCircleStrokeBackground(
            ResourceHelper.getColor(R.color.color_black_trans_fifty), null, null
        )
        // Every call launches its own delayed hide in coroutineScope.
        coroutineScope.launch(Dispatchers.Default) {
            showVolumeIconDelayed(this@ZStoryFragmentType4)
        }
    }

    /**
     * Builds a fresh animator each call, replacing progressAnimator, and drives vibesProgressBar's
     * progress from 0 to 1,000,000 linearly over the given milliseconds. Callers pass seconds ×
     * 1000, for example 15 s becomes 15000 ms.
     */
    fun startProgressAnimation(duration: Long?) {
        progressAnimator = ObjectAnimator.ofInt(
            binding!!.vibesProgressBar,
            "progress",
            0,
            1000000
        )
        // A negative duration returns after the animator has been created but before any listener
        // is attached or anything is posted. A null duration falls through and becomes 0 ms.
        if (duration != null && duration < 0) return
        progressAnimator?.duration = duration ?: 0
        progressAnimator?.repeatCount = 0
        progressAnimator?.interpolator = LinearInterpolator()

        // The end callback carries the story flow forward, and cancelling resets the bar.
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Nothing happens once the host activity is gone or finishing, so a late end
                // callback cannot advance or restart the story.
                if (activity == null || activity?.isFinishing == true) return

                // Resumed with auto-scroll: a tap7 event is tracked with the active index as var3,
                // then the host is asked to move one story forward.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    isAutoScrollEnabled(this@ZStoryFragmentType4)
                ) {
                    UIKitDataTrackerProviderImpl.trackAll(
                        BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                        "tap7",
                        mapOf("var3" to (storyListener?.getActiveIndex() ?: 0)),
                        null,
                        null
                    )
                    // If there is no listener, or it reports no index, the story does not advance.
                    storyListener?.getActiveIndex()?.let { currentIndex ->
                        storyListener?.setActiveIndex(currentIndex + 1)
                    }

                }
                else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    !isAutoScrollEnabled(this@ZStoryFragmentType4)
                    ) {
                    // Resumed without auto-scroll: the same story loops. An image just restarts
                    // the bar with the same duration, while a video is first rewound to 0 and
                    // resumed so playback and progress start together. Each restart builds a new
                    // animator through this method.
                    if (!isVideoMedia) startProgressAnimation(duration)
                    else {
                        videoViewModel?.playerHelper?.seekTo(0L)
                        videoViewModel?.resumePlayer()
                        startProgressAnimation(duration)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                // A cancelled run leaves the bar empty instead of part-filled.
                binding!!.vibesProgressBar.progress = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })

        // This method does not start the animator itself; SwitchActionRunnable, given this
        // fragment, is posted to the progress bar's message queue and runs later on the main
        // thread.
        binding!!.vibesProgressBar.post(SwitchActionRunnable(this, 15))

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes priority. If a parent exists but does not implement
        // ZStoryInteractionListener, the result is null and the host context is not checked.
        storyListener = if (parentFragment != null) {
            parentFragment as? ZStoryInteractionListener
        } else {
            context as? ZStoryInteractionListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment framework adds the root view
        // itself.
        binding = FragmentStoryType4Binding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the shared job stops every coroutine launched in coroutineScope, including a
        // pending volume-icon hide.
        job.cancel()

        // Held views, listeners and data are dropped so the fragment instance does not keep them
        // after destruction.
        storyData = null
        progressAnimator = null
        longClickListener = null
        touchListener = null
        clickContainer = null
        containerImage = null
        containerSubtitle2 = null
        containerSubtitle = null
        bottomLeftText = null
        bottomRightText = null
        subtitleDivider = null
        storyListener = null
        containerTitle = null
        ratingSnippetItem = null
        topRightCloseIcon = null
        job.cancel()
        // The observer is removed from the lifecycle before its player is released, so no further
        // lifecycle events reach it.
        videoViewModel?.let { lifecycle.removeObserver(it) }
        videoViewModel?.releasePlayer()
        videoViewModel = null

    }

    override fun onPause() {
        super.onPause()

        // Only when isTrackingPaused is set and a session exists: tap3 records the player's saved
        // resume position (var3), the current position (var4) and the session (var6), each
        // defaulting to 0 without a player.
        if (isTrackingPaused) {
            sessionId?.let { session ->
                UIKitDataTrackerProviderImpl.trackAll(
                    BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                    "tap3",
                    mapOf(
                        "var3" to (videoViewModel?.playerHelper?.playbackInfo?.resumePosition
                            ?: 0L),
                        "var4" to (videoViewModel?.getCurrentPosition() ?: 0L),
                        "var6" to session
                    ),
                    null,
                    null
                )
            }
        }

        // The bar is cleared immediately and again from a coroutine on the lifecycle scope, which
        // runs after this call returns.
        binding!!.vibesProgressBar.progress = 0
        AppUtils.getLifecycleScope(this).launch {
            binding?.vibesProgressBar?.progress = 0
        }
        // Both touch handlers are cleared on every pause; onResume does not recreate them.
        touchListener = null
        longClickListener = null
        // The player and the animator are paused, not reset, so either can carry on from the same
        // point.
        videoViewModel?.pausePlayer()
        progressAnimator?.pause()

    }

    override fun onResume() {
        super.onResume()

        // A new session id is built on each resume from a random UUID and the current time in
        // whole seconds.
        sessionId = CommonHelpers.concatWithLong(
            UUID.randomUUID().toString(),
            System.currentTimeMillis()
                    / 1000L
        )

        // Only ImageData and NetworkVideoData change isVideoMedia; any other media type keeps the
        // previous value.
        val mediaData = storyData?.media?.mediaData
        when (mediaData) {
            is ImageData -> isVideoMedia = false
            is NetworkVideoData -> isVideoMedia = true
        }
        binding!!.vibesProgressBar.progress = 0

        // Videos always take this branch. Images take it only when isFirstLoad is false, and in
        // that case no video data exists, so the player is hidden and no progress animation starts
        // here.
        if (isVideoMedia || !isFirstLoad) {
            storyData?.apply {
                // The time this video setup began, kept apart from the per-observer startTime
                // below.
                videoStartTimeMillis = System.currentTimeMillis()
                (media?.mediaData as? NetworkVideoData)?.takeIf { it.url != null }?.let { data ->
                    val startTime = Ref.LongRef().apply { element = System.currentTimeMillis() }
                    // Both Ref holders are shared by reference with the new observer, so changes
                    // it makes to the start time or playing flag are seen through these same
                    // objects.
                    val isVideoPlaying = Ref.BooleanRef()

                    // The observer gets a fresh start time and playing flag on each resume. The
                    // previous one is removed and released here, and the new one is registered
                    // with the fragment lifecycle and removed and released in onDestroy.
                    videoViewModel?.let {
                        lifecycle.removeObserver(it)
                        it.releasePlayer()
                    }
                    val observer = StoryMediaVideoVM(this@ZStoryFragmentType4, isVideoPlaying, startTime, data)
                    videoViewModel = observer
                    lifecycle.addObserver(observer)

                    if (VideoPreferences.autoPlay) {
                        VideoPreferences.autoPlay = true
                    } else {
                        VideoPreferences.autoPlay = false
                    }

                    // The same binding player view is reused by each new observer.
                    val playerView = binding!!.playerView
                    videoViewModel?.let {
                        // Player settings are copied from the network data into a
                        // VideoAllControlsType1Data, and the fragment's shared playbackInfo is
                        // passed along.
                        it.setupPlayer(
                            playerView = playerView,
                            videoData = VideoAllControlsType1Data().apply { setFrom(data) },
                            playbackInfo = playbackInfo,
                        )
                        Unit
                    }
                } ?: run {
                    // Reached for image media or for a video without a URL: the player view is
                    // hidden and any earlier observer's player is released.
                    binding!!.playerView.visibility = View.GONE
                    videoViewModel?.releasePlayer()
                }
            }
            // binding.progressBar is a different view from vibesProgressBar and is shown in this
            // branch only.
            binding!!.progressBar.visibility = View.VISIBLE
            isProgressLoading = false
        } else {
            // Example: a duration of 5 s becomes 5000 ms. A null duration passes null, which
            // startProgressAnimation treats as 0 ms.
            startProgressAnimation(storyData?.duration?.times(1000L))
        }
        // Runs on every resume, and only when the index tracking action is an ApiCallActionData.
        storyData?.indexTrackingData?.actionData?.let {
            if (it is ApiCallActionData) ApiCallHelper.callApi(it, null)
        }
        // The impression fires once per storyData object, because isTracked is set right after it;
        // later resumes skip it.
        if (storyData?.isTracked != true) {
            sessionId?.let { sessionId ->
                UIKitDataTrackerProviderImpl.trackAll(
                    BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList),
                    "impression",
                    mapOf(
                        "var3" to (storyListener?.getActiveIndex() ?: 0),
                        "var6" to sessionId
                    ),
                    null,
                    null
                )
                storyData?.isTracked = true

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sub-views of the bottom card are looked up once by id and cached in fields for the
        // binding below.
        clickContainer = binding!!.bottomContainer.findViewById(R.id.click_container)
        containerImage = binding!!.bottomContainer.findViewById(R.id.container_image)
        containerSubtitle = binding!!.bottomContainer.findViewById(R.id.container_subtitle)
        containerSubtitle2 = binding!!.bottomContainer.findViewById(R.id.container_subtitle2)
        subtitleDivider = binding!!.bottomContainer.findViewById(R.id.container_subtitle_divider)
        binding!!.bottomContainer.findViewById<View>(R.id.container_subtitle_divider_2)
        containerTitle = binding!!.bottomContainer.findViewById(R.id.container_title)
        ratingSnippetItem = binding!!.bottomContainer.findViewById(R.id.rating_snippet_item)
        topRightCloseIcon = binding!!.bottomContainer.findViewById(R.id.top_right_close_icon)
        bottomLeftText = binding!!.bottomContainer.findViewById(R.id.bottom_left_text)
        bottomRightText = binding!!.bottomContainer.findViewById(R.id.bottom_right_text)

        // The whole list comes from the "z_story_type_4_data" argument, but only the first entry's
        // page data is used, and only when it is a ZStoryType4Data.
        vibesList = arguments?.getSerializable("z_story_type_4_data") as? ZVibesList
        storyData = vibesList?.vibesList?.get(0)?.storyPageData as? ZStoryType4Data
        // On early return no touch listeners are attached and every view keeps its layout
        // defaults.
        if (vibesList == null) return
        if (storyData == null) return
        binding!!.centerView.setOnLongClickListener(longClickListener)
        binding!!.centerView.setOnTouchListener(touchListener)
        // The close icon inside the bottom card is always hidden on this page.
        topRightCloseIcon?.visibility = View.GONE
        storyData?.apply {
            // All visual binding is skipped when the activity is finishing, but the toggle
            // animation setup after this block still runs.
            if (activity?.isFinishing != true) {
                System.currentTimeMillis()
                // Clear the existing animation and sticker views of cached tabs.
                binding!!.bgImage.clearAnimation()
                binding!!.stickerContainer.removeAllViews()
                // Falls back to black when the background color cannot be resolved or the context
                // is missing.
                binding!!.container.setBackgroundColor(binding!!.container.context?.resolveColorData(bgColorData)
                    ?: ResourceHelper.getColor(android.R.color.black))
                // An image is shown as is. A video shows its thumbnail as a still image until
                // playback, and a video without a thumbnail URL gets no background image.
                val bgMediaData =
                    when (val bgMediaData = media?.mediaData) {
                        is ImageData -> {
                            isVideoMedia = false
                            bgMediaData
                        }

                        is NetworkVideoData -> {
                            isVideoMedia = true
                            bgMediaData.thumbnail?.url?.let { ImageData(it) }
                        }

                        else -> null
                    }
                bgMediaData?.let {
                    // The image starts fully transparent and fades in; ZStoryImageLoadListener
                    // receives the load result.
                    binding!!.bgImage.alpha = 0f
                    binding!!.bgImage.loadImageWithDefaults(it,
                        loadCallback = ZStoryImageLoadListener(this@ZStoryFragmentType4))
                    binding!!.bgImage.animate().alpha(1f).start()
                }

                // Only the first sticker entry is drawn.
                stickerData?.get(0)?.let { item ->
                    val stickerLayoutData = item.stickerLayoutData
                    context?.let {
                        val screenWidth = it.getScreenWidthPx()
                        // Sticker area height follows a 16:9 ratio of the screen width.
                        val screenHeight = (screenWidth * 1.7777778f).toInt()
                        // Size is given as percentages of the screen width and the derived height.
                        // Example: width 1080 px gives height 1919 px; stickerWidth 50 gives 540
                        // px and stickerHeight 25 gives 479 px. Decimal percentages are cut to
                        // whole numbers before scaling.
                        val layoutParams = FrameLayout.LayoutParams(
                            ((stickerLayoutData.stickerWidth?.toInt() ?: 0) * screenWidth) / 100,
                            ((stickerLayoutData.stickerHeight?.toInt() ?: 0) * screenHeight) / 100,
                        )
                        var stickerView: ZRoundedImageView? = null
                        // Only image stickers produce a view; any other sticker data adds nothing.
                        when (val data = item.data) {
                            is ImageData -> {
                                stickerView = binding!!.stickerContainer.context?.let { stickerContext ->
                                    ZRoundedImageView(stickerContext)
                                }
                                stickerView.loadImageAndToggleVisibility(data, null)
                                stickerView?.rotation = item.stickerLayoutData.rotation ?: 0f
                                stickerView?.scaleType = ImageView.ScaleType.FIT_XY
                            }
                        }

                        stickerView?.let {
                            // Margins use the same percentage scheme: left 10 at width 1080 gives
                            // 108 px, and top 20 at height 1919 gives 383 px.
                            layoutParams.setMargins(
                                screenWidth * (stickerLayoutData.leftMarginPercentage?.toInt()
                                    ?: 0) / 100,
                                screenHeight * (stickerLayoutData.topMarginPercentage?.toInt()
                                    ?: 0) / 100,
                                0,
                                0
                            )
                            binding!!.stickerContainer.addView(it, layoutParams)
                        }
                    }
                }

                // Without bottom container data the whole card is hidden.
                bottomContainer?.let {
                    binding!!.bottomContainer.visibility = View.VISIBLE
                    containerImage?.loadImageAndToggleVisibility(it.imageData, null)
                    // The card image is rounded with the size_40 dimension as its corner radius.
                    containerImage?.cornerRadius =
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_40).toFloat()
                    containerTitle?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(44, it.titleData, colorResId = R.color.sushi_white),
                    )
                    containerSubtitle?.setMarkdownTextDataWithDefaults(
                        ZTextData.create(14, it.subtitleData, colorResId = R.color.sushi_white),
                    )

                    // The title's end is tied to the rating item's start so the two do not
                    // overlap. If the container is not a ConstraintLayout, the title is hidden
                    // instead.
                    val constraintLayout = binding!!.bottomContainer as? ConstraintLayout
                    constraintLayout?.let { layout ->
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(layout)
                        constraintSet.connect(
                            R.id.container_title, ConstraintSet.END,
                            R.id.rating_snippet_item, ConstraintSet.START
                        )
                        constraintSet.applyTo(layout)
                    } ?: run {
                        containerTitle?.visibility = View.GONE
                    }

                    clickContainer?.setOnClickListener(MultiActionClickListener(it, 6, this@ZStoryFragmentType4))
                    // With subtitle2 present, it gets micro drawable padding, white text and an
                    // end margin, and the divider appears with 4-unit margins on all sides.
                    // Without it, only the divider is hidden.
                    it.subtitle2Data?.let { subtitle2Data ->
                        with(containerSubtitle2) {
                            this?.compoundDrawablePadding =
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        }
                        containerSubtitle2?.setMarkdownTextDataWithDefaults(
                            ZTextData.create(14,
                                subtitle2Data,
                                colorResId = R.color.sushi_white)
                        )
                        containerSubtitle2?.setMarginsFromDimensWithDefaults(end = R.dimen.dimen_16)
                        subtitleDivider?.visibility = View.VISIBLE
                        subtitleDivider?.setMarginsFromDimens(
                            R.dimen.size_4, R.dimen.size_4, R.dimen.size_4, R.dimen.size_4
                        )
                    } ?: run {
                        subtitleDivider?.visibility = View.GONE
                    }

                    // Missing left or right labels are hidden; the right label also takes its
                    // gravity from its alignment string.
                    val bottomLeftLabelData = it.bottomLeftLabel
                    if (bottomLeftLabelData != null) {
                        bottomLeftText?.setMarkdownTextDataWithDefaults(ZTextData.create(49, bottomLeftLabelData, colorResId = R.color.sushi_white),
                        )
                    } else {
                        bottomLeftText?.visibility = View.GONE
                    }

                    val bottomRightLabelData = it.bottomRightLabel
                    if (bottomRightLabelData != null) {
                        bottomRightText?.setMarkdownTextDataWithDefaults(
                            ZTextData.create( 49, bottomRightLabelData, colorResId = R.color.sushi_white),
                        )
                        bottomRightText?.gravity = getGravityFromString(bottomRightLabelData.alignment)
                    } else {
                        bottomRightText?.visibility = View.GONE
                    }

                    // With rating data, the item's start constraint is removed, it is centered
                    // vertically on click_container, and it is pinned to the parent's end. Without
                    // data it is hidden.
                    val constraintLayoutRating = binding!!.bottomContainer as? ConstraintLayout
                    val ratingSnippetDataList = it.ratingSnippet
                    if (ratingSnippetDataList != null) {
                        ratingSnippetItem?.bindRatingData(
                            font = null,
                            data = ratingSnippetDataList,
                        )
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(constraintLayoutRating)
                        constraintSet.clear( R.id.rating_snippet_item, ConstraintSet.START)
                        constraintSet.connect(R.id.rating_snippet_item,
                            ConstraintSet.TOP, R.id.click_container, ConstraintSet.TOP)
                        constraintSet.connect(R.id.rating_snippet_item,
                            ConstraintSet.BOTTOM, R.id.click_container, ConstraintSet.BOTTOM)
                        constraintSet.connect(R.id.rating_snippet_item,
                            ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        constraintSet.applyTo(constraintLayoutRating)
                    } else {
                        ratingSnippetItem?.visibility = View.GONE
                    }
                    // The gradient needs a context to be built; when there is none, the gradient
                    // container is hidden even though data exists.
                    val bottomGradient = it.bottomGradient
                    if (bottomGradient != null) {
                        binding!!.bottomGradientContainer.visibility = View.VISIBLE
                        val gradientContext = getContext()
                        if (gradientContext != null) {
                            binding!!.bottomGradientContainer.background =
                                bottomGradient.getLinearGradientColorDrawable(
                                    context = gradientContext
                                )
                        } else {
                            binding!!.bottomGradientContainer.visibility = View.GONE
                        }
                    } else {
                        binding!!.bottomGradientContainer.visibility = View.GONE
                    }
                } ?: run {
                    binding!!.bottomContainer.visibility = View.GONE
                }
                // A share or more icon without data is hidden.
                val shareIcon = rightIconsContainer?.shareIcon
                if (shareIcon != null) {
                    binding!!.bottomRightShare.setIconDataWithFallback(shareIcon)
                } else {
                    binding!!.bottomRightShare.visibility = View.GONE
                }
                val moreIcon = rightIconsContainer?.moreIcon
                if (moreIcon != null) {
                    binding!!.bottomRightMore.setIconDataWithFallback(moreIcon)
                } else {
                    binding!!.bottomRightMore.visibility = View.GONE
                }
                // Click listeners are attached even when the icons were hidden above.
                binding!!.bottomRightShare.setOnClickListener(ActionClickListener(this@ZStoryFragmentType4, 2, this))
                binding!!.bottomRightMore.setOnClickListener(MenuCartClickDispatcher(this@ZStoryFragmentType4, 8, this))
                // Share, more and the bookmark container all get the same circle in sushi_black at
                // iconAlpha (0.32).
                binding!!.bottomRightShare.setCircleStrokeBackground(ResourceHelper.getColorWithAlpha(
                    iconAlpha, R.color.sushi_black
                ), null, null)
                binding!!.bottomRightMore.setCircleStrokeBackground(ResourceHelper.getColorWithAlpha(
                    iconAlpha, R.color.sushi_black
                ), null, null)
                // The bookmark container is shown only when a toggle button exists.
                binding!!.bookmarkContainer.visibility = if (rightIconsContainer?.toggleButtonContainer?.toggleButton != null) View.VISIBLE else View.GONE
                binding!!.bookmarkContainer.setCircleStrokeBackground(ResourceHelper.getColorWithAlpha(
                    iconAlpha, R.color.sushi_black ), null, null)
                // A selected bookmark is drawn in sushi_red_600 and an unselected one in white;
                // ZStoryBookmarkToggleListener receives toggle changes.
                SnippetToggleHelper.bindToggleButton(binding!!.bottomRightBookmark,
                    (if(rightIconsContainer != null && rightIconsContainer?.toggleButtonContainer != null) rightIconsContainer?.toggleButtonContainer?.toggleButton else null)
                   , ZStoryBookmarkToggleListener(this@ZStoryFragmentType4),
                    selectedColor = ResourceHelper.getColor(R.color.sushi_red_600),
                    unselectedColor = ResourceHelper.getColor(R.color.sushi_white))
                // Only an explicit true shows the bar. Layer 1 of its drawable is tinted with the
                // first configured progress color, falling back to 80% white, and layer 0 with the
                // background color, falling back to 20% white.
                if (shouldShowProgressBar != true) {
                    binding!!.vibesProgressBar.visibility = View.GONE
                } else {
                    binding!!.vibesProgressBar.visibility = View.VISIBLE
                    val colorWhiteTransEighty = ResourceHelper.getColor(R.color.color_white_trans_eighty)
                    val colorWhiteTransTwenty = ResourceHelper.getColor(R.color.white_trans_twenty)
                    val endColor: Int  = getContext()?.resolveColorData(progressBarData?.progressColors?.getOrNull(0))
                        ?: colorWhiteTransEighty
                    val layerDrawable =
                        binding!!.vibesProgressBar.progressDrawable as? LayerDrawable
                    layerDrawable?.getDrawable(1)?.setColorFilter(endColor,
                        PorterDuff.Mode.SRC_IN)
                    val startColor = getContext()?.resolveColorData(progressBarData?.bgColorData) ?: colorWhiteTransTwenty
                    val layerDrawable1 =
                        binding!!.vibesProgressBar.progressDrawable as? LayerDrawable
                    layerDrawable1?.getDrawable(0)?.setColorFilter(startColor,
                        PorterDuff.Mode.SRC_IN)
                }
                // Every bind leaves the bar empty so a fresh animation starts from zero.
                binding!!.vibesProgressBar.progress = 0
            }
            // Only left_to_right_text_animation is handled; any other type just marks the message
            // as hidden without touching the views.
            val toggleAnimation = rightIconsContainer?.toggleButtonContainer?.animation
            if (toggleAnimation != null) {
                if(toggleAnimation.containerAnimationType.equals("left_to_right_text_animation")){
                    val animationDurationInMillees = toggleAnimation.containerAnimationConfig?.duration
                    val animationColorData = toggleAnimation.containerAnimationData as? ToggleTextAnimationData
                    val textData = animationColorData?.message
                    val animationMessage = textData
                    if(animationMessage != null){
                        binding!!.animationMessage.setMarkdownTextDataWithDefaults(
                            ZTextData.create(14,
                                animationMessage,
                                colorResId = R.color.sushi_white))
                        // The message view and its color data are handed to a runnable posted on
                        // that view, so it runs on a later pass of the main thread.
                        val animationMessageView = binding!!.animationMessage
                        animationMessageView.post(
                            androidx.camera.camera2.internal.o1(
                                this@ZStoryFragmentType4,
                                7,
                                animationMessageView,
                                animationColorData?.colorData
                            )
                        )
                        animationMessageVisible = true
                    }else{
                        // Without a message, the placeholder view is made invisible, keeping its
                        // space, while the message view is removed from layout.
                        binding!!.dummyAnimationView.visibility = View.INVISIBLE
                        binding!!.animationMessage.visibility = View.GONE
                        animationMessageVisible = false
                    }
                    // Duration arrives in seconds; only a Float value is honoured.
                    animationDuration = animationDurationInMillees?.let {
                        (it * 1000).toLong()
                    } ?: 1000L
                }else{
                    animationMessageVisible = false
                }
            } else {
                // Without any toggle animation, the views get the same hidden state as the case
                // with no message.
                binding!!.dummyAnimationView.visibility = View.INVISIBLE
                binding!!.animationMessage.visibility = View.GONE
                animationMessageVisible = false
            }
        }
    }

    /**
     * All three ZStoryDismissListener callbacks are no-ops on this page.
     */
    override fun onDismiss() {}

    override fun onStoryFinished() {}

    override fun onPausedChanged(isEnabled: Boolean) {}

}
