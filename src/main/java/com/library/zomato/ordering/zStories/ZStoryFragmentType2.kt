/*
 * Renders one page of a story group: onActivityCreated reads the page position, the group data and
 * a start-timer flag from the arguments, then binds the matching ZStoryType2Data to views looked
 * up in onViewCreated. Binding is launched from a Main-based coroutine scope onto the IO
 * dispatcher, and setUpView switches back to Main before touching views. A progress bar is driven
 * by an ObjectAnimator whose natural end asks the host listener to move to the next story, while
 * lifecycle callbacks and the ZStoryDismissListener methods pause, resume, cancel or rebuild that
 * timer. Video media get a fresh lifecycle-observing player wrapper, and viewing the last page
 * records the parent story id in shared preferences.
 */
package com.library.zomato.ordering.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.SnippetRendererFactory
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.rv.viewholders.ClickDispatchListener
import com.library.zomato.ordering.menucart.rv.viewholders.MultiActionClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.ClickActionDispatcher
import com.library.zomato.ordering.menucart.views.ClickRouter
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.zStories.data.ZStoryType2Data
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payments.zomato.upibind.sushi.data.CoroutineJobHelper

/**
 * Views must exist before data is bound: onCreateView inflates, onViewCreated fills the view
 * fields, and only then does onActivityCreated attach listeners and start binding.
 */
class ZStoryFragmentType2 :
    BaseFragment(),
    ZStoryDismissListener {

    var closeIcon: ZIconFontTextView? = null
    var backgroundImage: ZRoundedImageView? = null
    var backgroundLottieView: ZLottieAnimationView? = null
    var bottomButtonText: ZTextView? = null
    var bottomContainerView: View? = null
    var bottomIconView: ZIconFontTextView? = null
    var bottomSeparatorView: ZSeparator? = null
    var containerLayout: ConstraintLayout? = null
    var storyImage: ImageView? = null
    var snippetRecyclerView: RecyclerView? = null
    var leftTapView: View? = null
    var progressContainer: LinearLayout? = null
    var rightTapView: View? = null
    var subtitle1View: ZTextView? = null
    var subtitle2View: ZTextView? = null
    var titleView: ZTextView? = null
    var storyTag: ZTag? = null
    var topImageView: ImageView? = null
    var playerView: PlayerView? = null
    var videoProgressBar: ProgressBar? = null
    /**
     * Stamped with System.currentTimeMillis() each time setupMediaVideo starts preparing a network
     * video.
     */
    var videoSetupStartTime: Long = 0L
    // When the first video frame was rendered (set by StoryVideoVM).
    var elapsedTime: Long = 0L
    /**
     * Replaced on every video bind; its videoDuration takes precedence over the story's own
     * duration in startStoryTimer.
     */
    var videoLifecycleObserver: NonContainerVideoAllControlsType1VM? = null
    /**
     * The same PlaybackInfo instance is handed to setupPlayer on every video bind.
     */
    var playbackInfo: PlaybackInfo = PlaybackInfo()
    var listener: ZStoryInteractionListener? = null
    var pendingTag: String? = ""
    var progressState: Int = 0

    /**
     * One long-press listener instance is shared by both tap views.
     */
    var longPressListener: ZStoryType2LongPressListener = ZStoryType2LongPressListener(this, 0)
    /**
     * Every event is first forwarded to the view's own onTouchEvent so clicks and long clicks
     * still fire; only ACTION_UP is handled further.
     */
    var touchListener: View.OnTouchListener = View.OnTouchListener { view, event ->
        view?.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // When nothing was paused by touch the up event is reported as consumed; otherwise the
            // paused animator is resumed and false is returned.
            if (!isPausedByTouch) {
                return@OnTouchListener true
            }
            // Resume the story that was paused while the finger was down
            storyAnimator?.let { if (it.isPaused) it.resume() }
            isPausedByTouch = false
        }
        false
    }

    /**
     * Whole group from the arguments; kept for the last-page check, markStoryWatched, the duration
     * error metric and rebinding in onPausedChanged.
     */
    var piggybackData: ZStoryTypePiggybackData? = null
    var storyData: ZStoryType2Data? = null
    var rightIconData: IconData? = null
    /**
     * When false, startStoryTimer builds the animator but never starts it; nothing in this class
     * sets it to false.
     */
    var shouldPostAnimation: Boolean = true
    /**
     * Animates the progress bar at child storyPosition of progressContainer; cancelled or replaced
     * whenever the timer is restarted.
     */
    var storyAnimator: ObjectAnimator? = null
    /**
     * Stays NO_POSITION (-1) until onActivityCreated reads the "position" argument.
     */
    var storyPosition: Int = RecyclerView.NO_POSITION
    var isPausedByTouch: Boolean = false
    // Set by the tap listeners before they cancel storyAnimator: the left tap view (A/B flags) and
    // the right tap view (timer-paused A/B flags). Nothing in this fragment reads them yet.
    var whichViewAIsTapped: Boolean = false
    var whichViewBIsTapped: Boolean = false
    var wasTimerPausedA: Boolean = false
    var wasTimerPausedB: Boolean = false
    /**
     * The scope runs on Main and shares this job, so cancelling the job in onDestroy also stops
     * any setUpView still in flight.
     */
    val coroutineJob: Job = CoroutineJobHelper.createJob()
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * getOrNull returns null for an out-of-range position such as -1, and the safe cast returns
     * null for other page types; bindStoryData ignores both.
     */
    private suspend fun setUpView(data: ZStoryTypePiggybackData, shouldStartTimer: Boolean) {
        val story = data.stories?.getOrNull(storyPosition)?.storyPageData as? ZStoryType2Data
        withContext(Dispatchers.Main) {
            bindStoryData(story, shouldStartTimer)
        }
    }

    /**
     * Returns without changes when there is no data or the activity is finishing, so a late
     * coroutine does nothing to a closing screen.
     */
    internal fun bindStoryData(data: ZStoryType2Data?, shouldStartTimer: Boolean) {
        if (data == null || activity?.isFinishing == true) {
            return
        }
        storyData = data
        // The last story of the group marks the whole group as watched
        if (storyPosition == (piggybackData?.stories?.size ?: 0) - 1) {
            markStoryWatched()
        }
        // The timer starts before setupMediaVideo, so on a first bind videoLifecycleObserver is
        // still null and the length comes from the story data or the 8-second default; a rebind
        // uses the earlier video's observer.
        if (shouldStartTimer) {
            startStoryTimer(storyPosition)
        }
        containerLayout?.let {
            it.background = data.gradient?.getLinearGradientColorDrawable(it.context)
        }
        setupSnippetData(data.snippetResponseData)

        // Media may be an ImageData carrying animationData or an AnimationData itself; the
        // ImageData form is checked first.
        val animationData = (data.media?.mediaData as? ImageData)?.animationData
            ?: data.media?.mediaData as? AnimationData
        // lottieResult is non-null only when an animation with a non-empty url was started; a null
        // repeatCount becomes -1, which repeats indefinitely.
        val lottieResult = animationData?.takeIf { !it.url.isNullOrEmpty() }?.let {
            backgroundLottieView?.visibility = View.VISIBLE
            backgroundLottieView?.repeatCount = it.repeatCount ?: -1
            backgroundLottieView?.setAnimationFromUrl(it.url)
            backgroundLottieView?.playAnimation()
        }
        if (lottieResult == null) {
            backgroundLottieView?.visibility = View.GONE
        }

        // Only ImageData media load here, so an ImageData with animationData shows both the image
        // and the Lottie layer.
        loadImageAndToggleVisibilityDefault(backgroundImage, data.media?.mediaData as? ImageData)
        closeIcon?.let {
            setIconDataWithFallback(it, data.topContainer?.getRightIconButton())
        }
        // The same right icon button drawn into the close icon is kept in rightIconData.
        rightIconData = data.topContainer?.getRightIconButton()
        loadImageAndToggleVisibilityDefault(storyImage, data.image, 0.95f)
        loadImageAndToggleVisibilityDefault(topImageView, data.topImage, 2.6f)
        titleView.setTextData(ZTextData.create(26, data.title, textColorRes = R.color.sushi_white))
        subtitle1View.setTextData(ZTextData.create(25, data.subtitle1, textColorRes = R.color.sushi_grey_200))
        subtitle2View.setTextData(ZTextData.create(23, data.subtitle2, textColorRes = R.color.sushi_grey_300))
        storyTag?.setTagData(data.tagData)

        val bottomContainer = data.bottomContainer
        // isEmpty() != true also passes for a null icon or null code: a null icon shows the row
        // with the share glyph, while an icon whose code is "" hides all three bottom views.
        if (bottomContainer?.title != null && bottomContainer.icon?.code?.isEmpty() != true) {
            bottomButtonText?.visibility = View.VISIBLE
            bottomSeparatorView?.visibility = View.VISIBLE
            bottomIconView?.visibility = View.VISIBLE
            bottomButtonText.setTextData(ZTextData.create(25, bottomContainer.title, textColorRes = R.color.sushi_white))
            if (bottomContainer.icon != null && bottomContainer.icon?.code?.isEmpty() != true) {
                setIconDataWithFallback(bottomIconView, bottomContainer.icon)
            } else {
                bottomIconView?.text = ResourceHelper.getString(R.string.icon_font_share_droid)
            }
            bottomContainerView?.setOnClickListener(ClickActionDispatcher(this, 16, data))
        } else {
            bottomButtonText?.visibility = View.GONE
            bottomSeparatorView?.visibility = View.GONE
            bottomIconView?.visibility = View.GONE
        }

        // Runs after the timer has started, so a video found here only sets the duration of later
        // timer restarts.
        setupMediaVideo()

        // Tap listeners are set again on every bind, replacing those of the previous bind.
        leftTapView?.setOnClickListener(ClickDispatchListener(this, 16))
        rightTapView?.setOnClickListener(MultiActionClickListener(this, 17))

        (data.indexTrackingData?.actionData as? ApiCallActionData)?.let {
            ApiCallHelper.callApi(it, null)
        }
        UIKitDataTrackerProviderImpl.track(data, "page_success", emptyMap<String, Any>(), emptyMap<String, Any>(), emptyMap<String, Any>())
    }

    /**
     * Length in milliseconds comes from the video's duration, else the story duration in seconds
     * times 1000 (5 becomes 5000), else 8000. Returns with no change when progressContainer has no
     * child at the position.
     */
    private fun startStoryTimer(position: Int) {
        val duration = videoLifecycleObserver?.videoDuration
            ?: storyData?.duration?.let { it * 1000L }
            ?: 8L * 1000L
        val progressView = progressContainer?.getChildAt(position) ?: return
        // Cancelling the previous animator sets its own listener's isCancelled, so replacing a
        // timer does not advance the story.
        storyAnimator?.cancel()
        // A negative length skips this page at once and logs the duration, story id and parent
        // story id.
        if (duration < 0L) {
            listener?.moveToNextStory()
            CustomEventMetric.Builder().apply {
                eventName = "StoryDurationError"
                var1 = duration.toString()
                var2 = storyData?.id
                var3 = piggybackData?.parentStoryId
            }.track()
        } else {
            // Progress runs linearly from 0 to 1,000,000; with the 8000 ms default that is 125
            // units per millisecond.
            storyAnimator = ObjectAnimator.ofInt(progressView, "progress", 0, 1000000)
            storyAnimator?.duration = duration
            storyAnimator?.interpolator = LinearInterpolator()
            storyAnimator?.addListener(object : AnimatorListenerAdapter() {
                // Each animator gets its own listener, so this flag only tracks cancellation of
                // the animator it is attached to.
                private var isCancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }

                // A cancel flagged by onStoryFinished resets the bar to 0 without advancing; any
                // other cancel also does not advance; only an uninterrupted end calls
                // moveToNextStory.
                override fun onAnimationEnd(animation: Animator) {
                    if (wasAnimatorCancelled) {
                        wasAnimatorCancelled = false
                        (progressView as? ProgressBar)?.progress = 0
                    } else if (!isCancelled) {
                        listener?.moveToNextStory()
                    }
                }
            })
            if (shouldPostAnimation) {
                // Posted to the progress view's message queue, so start runs on the main thread
                // after the current binding pass returns.
                progressView.post { storyAnimator?.start() }
            }
        }
    }

    private fun setupSnippetData(snippetResponseData: SnippetResponseData?) {
        // Requires the fragment to be added and its activity neither finishing nor destroyed.
        val activity = (if (isAdded) this else null)?.activity
            ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        snippetRecyclerView?.let { recyclerView ->
            recyclerView.visibility = View.INVISIBLE
            if (snippetResponseData == null) {
                recyclerView.visibility = View.GONE
                return
            }
            (snippetRecyclerView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Zero width and height in a ConstraintLayout mean the list is sized by its
                // constraints.
                it.width = 0
                it.height = 0
            }
            val adapter = UniversalAdapter(
                SnippetRendererFactory.createSnippetRenderers(
                    SnippetInteractionProvider(activity, "key_interaction_source_zstories_page")
                )
            )
            // Each child fades in with a delay of 0.1 of the animation length after the previous
            // one.
            recyclerView.layoutAnimation = LayoutAnimationController(
                AnimationUtils.loadAnimation(recyclerView.context, R.anim.fade_in_slow),
                0.1f
            )
            recyclerView.adapter = adapter
            recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                activity,
                itemLookup = UniversalAdapterItemProvider(adapter)
            )
            // A new adapter, layout manager and spacing decoration are created on every bind.
            val spacingDecoration = SpacingItemDecoration(
                HomeSpacingConfigV2(ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0), adapter)
            )
            for (i in 0 until recyclerView.itemDecorationCount) {
                recyclerView.removeItemDecorationAt(i)
            }
            recyclerView.addItemDecoration(spacingDecoration)
            val curatedItems = SearchSnippetCurator.curateSnippets(arrayListOf(snippetResponseData))
            // The adapter is cleared before the curated items are appended, so a rebind shows only
            // the current response.
            adapter.clearItems()
            adapter.appendAll(curatedItems)
            runAfterLayout(recyclerView) {
                snippetRecyclerView?.visibility = if (curatedItems.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setupMediaVideo() {
        val videoData = storyData?.media?.mediaData as? NetworkVideoData
        // Only NetworkVideoData media set up a player; any other media falls through to hiding the
        // player view.
        if (videoData != null) {
            videoSetupStartTime = System.currentTimeMillis()
            // Any earlier wrapper is unregistered and released before a new one is created, so
            // only one player is tied to this fragment's lifecycle.
            videoLifecycleObserver?.let {
                lifecycle.removeObserver(it)
                it.releasePlayer()
            }
            val videoVM = object : NonContainerVideoAllControlsType1VM() {}
            videoLifecycleObserver = videoVM
            lifecycle.addObserver(videoVM)
            VideoPreferences.setMuted(VideoPreferences.muted)
            val player = playerView
            val observer = videoLifecycleObserver
            if (player != null && observer != null) {
                observer.setupPlayer(player, VideoAllControlsType1Data().apply { setFrom(videoData) }, playbackInfo)
                // Returning here skips the fallback below, which runs only for non-video media or
                // when the player view or observer is missing.
                return
            }
        }
        playerView?.visibility = View.GONE
        videoLifecycleObserver?.releasePlayer()
    }

    /**
     * Keeps watched parent story ids as one "#"-joined string. With cache "a#b" and parent "c" it
     * writes "a#b#c", parent "b" writes nothing, and an empty cache writes "c". Needs a non-null
     * parentStoryId; the non-null assertions throw otherwise.
     */
    fun markStoryWatched() {
        val watchedCache = SharedPrefs.getString("watched_stories_catch", "")
        val cacheString = if (watchedCache.isEmpty()) {
            piggybackData?.parentStoryId!!
        } else {
            val isAlreadyWatched = watchedCache
                .split("#")
                .contains(piggybackData?.parentStoryId!!)
            if (isAlreadyWatched) {
                return
            }

            watchedCache
                .plus("#")
                .plus(piggybackData?.parentStoryId!!)
        }

        SharedPrefs.putString("watched_stories_catch", cacheString)
    }

    /**
     * Set by onStoryFinished just before cancelling, then read and cleared by the animator's end
     * callback so it resets the bar instead of advancing.
     */
    var wasAnimatorCancelled: Boolean = false

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // With no arguments the position falls back to 0 and the timer flag to false, and no
        // binding starts because data is null.
        storyPosition = arguments?.getInt("position") ?: 0
        val data =
            arguments?.getSerializable("zstory_type_2_data") as? ZStoryTypePiggybackData
        val shouldStartTimer =
            arguments?.getBoolean("should_start_timer") ?: false
        leftTapView?.let {
            it.setOnLongClickListener(longPressListener)
            it.setOnTouchListener(touchListener)
        }
        rightTapView?.let {
            it.setOnLongClickListener(longPressListener)
            it.setOnTouchListener(touchListener)
        }

        closeIcon?.setOnClickListener(ClickRouter(this@ZStoryFragmentType2, 20))

        data?.let {
            piggybackData = data
            coroutineScope.launch(Dispatchers.IO) {
                setUpView(data, shouldStartTimer)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener comes from the parent fragment when there is one, otherwise from the
        // activity context; it stays null if neither implements ZStoryInteractionListener.
        listener = (parentFragment ?: context) as? ZStoryInteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_story_type2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the video wrapper and cancels the coroutine job so no binding runs after
        // destruction.
        videoLifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        coroutineJob.cancel()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so animator callbacks after detach reach no host; listener?.moveToNextStory then
        // does nothing.
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Only a running animator is paused; onResume resumes it from the same progress.
        storyAnimator?.let { if (it.isRunning) it.pause() }
    }

    override fun onResume() {
        super.onResume()
        storyAnimator?.let {
            if (it.isPaused) {
                it.resume()
                // Clearing the touch flag here means the next ACTION_UP will not resume the
                // animator a second time.
                isPausedByTouch = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeIcon = view.findViewById(R.id.top_right_close_icon)
        backgroundImage = view.findViewById(R.id.bgImage)
        backgroundLottieView = view.findViewById(R.id.bg_lottie_view)
        bottomButtonText = view.findViewById(R.id.bottomButton)
        bottomContainerView = view.findViewById(R.id.bottomContainer)
        bottomIconView = view.findViewById(R.id.bottomIcon)
        bottomSeparatorView = view.findViewById(R.id.bottomSeparator)
        containerLayout = view.findViewById(R.id.container)
        storyImage = view.findViewById(R.id.image)
        snippetRecyclerView = view.findViewById(R.id.rv_snippet)
        leftTapView = view.findViewById(R.id.leftTapView)
        progressContainer = view.findViewById(R.id.progressContainer)
        rightTapView = view.findViewById(R.id.rightTapView)
        subtitle1View = view.findViewById(R.id.subtitle1)
        subtitle2View = view.findViewById(R.id.subtitle2)
        titleView = view.findViewById(R.id.title)
        topImageView = view.findViewById(R.id.topImage)
        storyTag = view.findViewById(R.id.tag_story)
        playerView = view.findViewById(R.id.playerView)
        videoProgressBar = view.findViewById(R.id.progress_bar_video)
    }

    override fun onStoryFinished() {
        storyAnimator?.apply {
            if (isRunning) {
                // The flag is set before cancel so the end callback, which cancel triggers, resets
                // the bar to 0 instead of moving to the next story.
                wasAnimatorCancelled = true
                cancel()
            }
        }
    }

    override fun onDismiss() {
        // No-Impl
    }

    /**
     * A false value stops the current timer through onStoryFinished; a true value rebinds the
     * whole page on IO and starts a new timer.
     */
    override fun onPausedChanged(paused: Boolean) {
        if (!paused) {
            onStoryFinished()
        } else {
            piggybackData?.let {
                piggybackData = it
                coroutineScope.launch(Dispatchers.IO) {
                    setUpView(it, true)
                }
            }
        }
    }
}
