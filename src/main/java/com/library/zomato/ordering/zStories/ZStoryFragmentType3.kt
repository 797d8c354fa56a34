/*
 * Shows one story page at a time from a list of stories passed in the fragment arguments. Each
 * page is either an image on a timed progress bar or a network video played through an
 * ExoPlayer-backed view model. onViewCreated builds one progress bar per story and binds the
 * active story; bindStoryData fills the page and, when auto-starting, starts the image timer or
 * calls setupMediaVideo, whose first rendered frame starts the timer for videos. The
 * ObjectAnimator in progressAnimator drives navigation: its end calls advanceStory, while the
 * wasInterrupted flag set by onStoryFinished makes a cancel reset the bar without advancing. The
 * touch listener on centerView turns taps into back, forward or mute, and vertical swipes into the
 * bottom action or closing the page; currentIndex, storyData, nonContainerVm and progressAnimator
 * are shared by all these paths and replaced together on each story change.
 */
package com.library.zomato.ordering.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeTouchListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.jumbo2.tables.JumboErrorTable
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.menucart.rv.viewholders.ViewHolderActionClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.ViewHolderClickListener
import com.library.zomato.ordering.uikit.OrderingUiKit
import com.library.zomato.ordering.utils.ApiCallHelper
import com.library.zomato.ordering.utils.StoriesWatchedEvent
import androidx.lifecycle.lifecycleScope
import com.library.zomato.ordering.zStories.data.ZStoryType3Data
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.ToroCommon
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetToggleHelper
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable
import com.zomato.ui.lib.utils.ExoPlayerVideoCaching
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the ZStoryDismissListener target: onStoryFinished, onPausedChanged and onDismiss are
 * called from outside to stop, start or report the page.
 */
class ZStoryFragmentType3 : BaseFragment(), ZStoryDismissListener {
    /**
     * View references stay null until onViewCreated looks them up, so every use goes through ?. or
     * a null check.
     */
    var backgroundImage: ZRoundedImageView? = null
    var bookmarkContainer: FrameLayout? = null
    var bottomButton: ZTextView? = null
    var bottomContainer: LinearLayout? = null
    var bottomIcon: ZIconFontTextView? = null
    var bottomRightBookmark: ZButton? = null
    var bottomRightShare: ZIconFontTextView? = null
    var centerView: View? = null
    var container: ConstraintLayout? = null
    var playerView: PlayerView? = null
    var progressContainer: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var stickerContainer: FrameLayout? = null
    var topContainer: View? = null
    var volumeIcon: ZIconFontTextView? = null

    /**
     * These views live inside topContainer and are looked up through it rather than through the
     * root view.
     */
    var clickContainer: View? = null
    var containerImage: ZRoundedImageView? = null
    var containerSubtitle: ZTextView? = null
    var containerSubtitle2: ZTextView? = null
    var containerSubtitleDivider: View? = null
    var containerSubtitleDivider2: View? = null
    var containerTitle: ZTextView? = null
    var ratingSnippetItem: RatingSnippetItem? = null
    var topRightCloseIcon: ZIconFontTextView? = null

    /**
     * Gates the posted start in startProgressAnimation; it takes the value passed to
     * onPausedChanged, so after a false argument new animators are created but not started.
     */
    var isFragmentActive = true

    /**
     * Holds the view model for the video now playing; setupMediaVideo replaces it, and every story
     * change destroys it and removes it as a lifecycle observer.
     */
    var nonContainerVm: NonContainerVideoAllControlsType1VM? = null
    /**
     * The same PlaybackInfo object is handed to every player this fragment sets up.
     */
    var playbackInfo: PlaybackInfo = PlaybackInfo()

    var listener: ZStoryInteractionListener? = null
    var longClickListener: ZStoryType3LongPressListener? = ZStoryType3LongPressListener(this, 0)
    /**
     * Y positions of the last press and release; their difference tells a tap from a vertical
     * swipe in touchListener.
     */
    var touchDownY = 0F
    var touchUpY = 0F

    var progressAnimator: ObjectAnimator? = null
    /**
     * Set by onStoryFinished before it cancels the animator, so the cancel resets the bar to 0 and
     * the end callback returns without advancing; a forward tap clears it first so its cancel does
     * advance.
     */
    var wasInterrupted = false

    var storyData: ZStoryType3Data? = null
    var piggybackData: ZStoryTypePiggybackData? = null
    /**
     * Starts at -1 until onViewCreated sets it; advanceStory and the back tap do not move while it
     * is -1.
     */
    var currentIndex: Int = -1

    /**
     * While true, the story overlay stays hidden and the ready state keeps the progress timer
     * paused; releasing the finger clears it.
     */
    var isHolding: Boolean = false

    var isVideoMedia: Boolean = true

    /**
     * The job behind scope is cancelled in onDestroy, which drops a pending volume icon hide.
     */
    val job = Job()

    val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Counts player errors across retries and across videos; it is reset when the player reports
     * it is no longer stalled.
     */
    var playerErrorCount = 0
    /**
     * Set by a forward tap; isForward also makes advanceStory send the tap1 event for the story
     * being left, and advanceStory clears it.
     */
    var isNextTapped: Boolean = false
    var isForward: Boolean = false

    /**
     * Starts from the show_video argument and then mirrors the last onPausedChanged argument;
     * bindStoryData marks the list as watched when the last story is bound while it is true.
     */
    var showVideo = false
    /**
     * Regenerated on each bindStoryData as a random UUID followed by the current epoch seconds,
     * and sent with the first-frame event.
     */
    var sessionId: String = ""
    /**
     * Start of the time-to-first-frame measurement; set in setupMediaVideo and again in onResume.
     */
    var videoStartTime: Long = 0L
    var storyStartTime: Long = 0L
    var firstFrameTime: Long = 0L
    /**
     * End alpha of the background image fade-in in bindStoryData.
     */
    val targetAlpha: Float = 1.0f

    /**
     * Handles every gesture on centerView and returns true so the view keeps receiving the event
     * stream; the event is passed to the view first so its long-click detection still runs.
     */
    var touchListener: View.OnTouchListener? = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            v?.onTouchEvent(event)
            val action = event.action
            if (action == MotionEvent.ACTION_UP) {
                touchUpY = event.y
                if (isHolding) {
                    // Releasing a long press restores the story overlay and resumes playback
                    isHolding = false
                    bookmarkContainer?.visibility = View.VISIBLE
                    progressContainer?.visibility = View.VISIBLE
                    topContainer?.visibility = View.VISIBLE
                    bottomRightShare?.visibility = View.VISIBLE
                    bottomButton?.text = storyData?.bottomContainer?.title?.text
                    listener?.setLoading(false)
                    if (progressAnimator?.isPaused == true) {
                        progressAnimator?.resume()
                    }
                    nonContainerVm?.resumeVideo()
                } else if (abs(touchDownY - touchUpY) <= ResourceHelper.getDimension(R.dimen.size_32)) {
                    if (event.x < getScreenWidth() * 0.3) {
                        // Marks the timer as interrupted and cancels it, so its callbacks reset
                        // the current bar to 0 without advancing.
                        onStoryFinished()
                        if (activity != null && activity?.isFinishing != true) {
                            // The current video is paused, reported with its resume position and
                            // duration, then destroyed and detached from the lifecycle before the
                            // previous story is bound.
                            nonContainerVm?.onPause()
                            OrderingUiKit.trackEvent(
                                storyData,
                                "tap3",
                                mapOf(
                                    "var3" to (nonContainerVm?.playerHelper?.playbackInfo?.resumePosition ?: 0L),
                                    "var7" to nonContainerVm?.videoDuration.toString()
                                ),
                                null,
                                null
                            )
                            nonContainerVm?.onDestroy()
                            nonContainerVm?.let { lifecycle.removeObserver(it) }
                            listener?.onStoryChange()
                            // The tap2 event goes to the story being left, read before
                            // currentIndex changes.
                            val currentStory = piggybackData?.stories?.let { getItemAt(currentIndex, it) }
                                ?.storyPageData as? ZStoryType3Data
                            if (currentStory != null) {
                                OrderingUiKit.trackEvent(currentStory, "tap2", null, null, null)
                            }
                            val index = currentIndex
                            // From index 2 the page moves to index 1 and rebinds with autoStart;
                            // at index 0 there is no previous story.
                            if (index != -1 && index - 1 >= 0) {
                                currentIndex = index - 1
                                storyData = piggybackData?.stories?.let { getItemAt(currentIndex, it) }
                                    ?.storyPageData as? ZStoryType3Data
                                if (context != null) {
                                    bindStoryData(
                                        piggybackData?.stories?.let { getItemAt(currentIndex, it) }
                                            ?.storyPageData as? ZStoryType3Data,
                                        isAutoPlay = true,
                                        autoStart = true
                                    )
                                }
                            } else {
                                // On the first story with auto dismiss disabled, the current bar
                                // restarts from the story's duration in seconds times 1000 and the
                                // page stays open.
                                if (index == 0 && piggybackData?.disableAutoDismiss == true) {
                                    startProgressAnimation(currentIndex, storyData?.duration?.times(1000L), true)
                                    return true
                                }
                                // Otherwise the listener is told the stories ended with false,
                                // unlike the true that advanceStory sends after the last story.
                                listener?.onStoriesEnd(false)
                            }
                        }
                    } else if (event.x > getScreenWidth() * 0.7) {
                        // Cancelling a started animator runs onAnimationCancel, which fills the
                        // bar because wasInterrupted is false, then onAnimationEnd, which calls
                        // advanceStory; with no animator yet, the story advances at once.
                        isForward = true
                        isNextTapped = true
                        wasInterrupted = false
                        val animator = progressAnimator
                        if (animator != null) {
                            animator.cancel()
                        } else {
                            advanceStory()
                        }
                    } else {
                        onMediaTapped()
                    }
                } else {
                    // A longer vertical move is a swipe. Y grows downward, so a press at y 800
                    // released at y 500 is a swipe up and runs the bottom container action, while
                    // any other swipe closes the page.
                    if (touchDownY > touchUpY) {
                        val context = context
                        if (context != null) {
                            storyData?.let { OrderingUiKit.trackEvent(it, "tap", null, null, null) }
                            // The action is performed by the handler read from the logger property
                            // of the other ResourceHelper; when that is null the swipe only sends
                            // the tap event.
                            val clickHandler = com.zomato.crystal.data.ResourceHelper.logger
                            if (clickHandler != null) {
                                // A deeplink action gets transitionStyle 1 written into the shared
                                // story data before it is performed.
                                val clickAction = storyData?.bottomContainer?.clickAction
                                if (clickAction != null) {
                                    (clickAction.actionData as? DeeplinkActionData)?.transitionStyle = 1
                                }
                                clickHandler.performAction(context, clickAction)
                            }
                        }
                    } else {
                        closeStory()
                    }
                }
            } else if (action == MotionEvent.ACTION_DOWN) {
                // Only the press position is stored here; every decision is made on release.
                touchDownY = event.y
            }
            return true
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    /**
     * Sound toggling applies only when the current story's media is a network video. The icon
     * shows the new state, so unmuting shows centerOnIcon, and because VideoPreferences.muted is
     * shared, the choice carries over to later videos.
     */
    private fun onMediaTapped() {
        val item = piggybackData?.stories?.let { getItemAt(currentIndex, it) }

        val data = item?.storyPageData as? ZStoryType3Data

        if (data?.media?.mediaData is NetworkVideoData) {
            if (!VideoPreferences.muted) {
                showVolumeIcon(false)
                VideoPreferences.setMuted(true)
                nonContainerVm?.playerHelper?.mute()
            } else {
                showVolumeIcon(true)
                VideoPreferences.setMuted(false)
                nonContainerVm?.playerHelper?.unmute()
            }
        }
    }

    /**
     * Tears down the current video before moving on: it is paused, reported, destroyed, the timer
     * paused and the observer removed, then the listener is told of the change.
     */
    fun advanceStory() {
        nonContainerVm?.onPause()
        OrderingUiKit.trackEvent(
            storyData,
            "tap3",
            mapOf(
                "var3" to (nonContainerVm?.playerHelper?.playbackInfo?.resumePosition ?: 0L),
                "var7" to nonContainerVm?.videoDuration.toString()
            ),
            null,
            null
        )
        nonContainerVm?.onDestroy()
        progressAnimator?.pause()
        nonContainerVm?.let { lifecycle.removeObserver(it) }
        listener?.onStoryChange()
        if (isForward) {
            isForward = false
            // tap1 is sent only after a forward tap, and for the story being left.
            val currentStory = piggybackData?.stories?.let { getItemAt(currentIndex, it) }
                ?.storyPageData as? ZStoryType3Data
            if (currentStory != null) {
                OrderingUiKit.trackEvent(currentStory, "tap1", null, null, null)
            }
        }
        val index = currentIndex
        // With 3 stories, index 1 moves to 2 and rebinds with autoStart; index 2 fails 3 < 3 and
        // the list counts as finished.
        if (index != -1 && index + 1 < (piggybackData?.stories?.size ?: 0)) {
            currentIndex++
            storyData = piggybackData?.stories?.let { getItemAt(currentIndex, it) }
                ?.storyPageData as? ZStoryType3Data
            if (context != null) {
                // isAutoPlay is false here, so bindStoryData also fires the index tracking API for
                // the new story.
                bindStoryData(
                    piggybackData?.stories?.let { getItemAt(currentIndex, it) }?.storyPageData as? ZStoryType3Data,
                    isAutoPlay = false,
                    autoStart = true
                )
            }
            return
        }
        // After the last story the parent id is saved as watched and added to
        // StoriesHelper.storyIds, as an empty string when the id is null. The listener is told
        // only when auto dismiss is not disabled; otherwise the page stays on the last story.
        saveWatchedStory()
        StoriesHelper.storyIds.add(piggybackData?.parentStoryId ?: "")
        if (piggybackData?.disableAutoDismiss != true) {
            listener?.onStoriesEnd(true)
        }
    }

    /**
     * Watched ids are stored as one '#'-joined string. For example, "" plus "a" gives "a", then
     * adding "b" gives "a#b". An id already among the stored ids returns early and skips the
     * write. parentStoryId must be non-null here, because the !! throws otherwise.
     */
    fun saveWatchedStory() {
        SharedPrefs.getString("watched_stories_catch", "")
            .let {
                if (it.isEmpty()) {
                    piggybackData?.parentStoryId!!
                } else {
                    if (!it.split("#").contains(piggybackData?.parentStoryId!!)) {
                        "$it#${piggybackData?.parentStoryId!!}"
                    } else {
                        return
                    }
                }
            }
            .also {
                SharedPrefs.putString("watched_stories_catch", it)
            }
    }

    /**
     * Runs only while attached and while the activity is neither finishing nor destroyed;
     * onDismiss sends its events before the activity finishes with a fade-in and slide-out-bottom
     * transition.
     */
    fun closeStory() {
        if (isAdded && activity?.isFinishing == false && activity?.isDestroyed == false) {
            this@ZStoryFragmentType3.onDismiss()
            activity?.finish()
            activity?.overridePendingTransition(
                R.anim.fade_in,
                R.anim.slide_out_bottom
            )
        }
    }

    /**
     * Any other action type, or null, is ignored.
     */
    fun handleApiCallAction(data: ActionItemData?) {
        if (data?.actionData is ApiCallActionData) {
            ApiCallHelper.callApi(data.actionData as ApiCallActionData, null)
        }
    }

    /**
     * Rebuilds the whole page for one story. For an image story, isAutoPlay false fires its index
     * tracking API at once; a video does so only when autoStart runs setupMediaVideo. autoStart
     * decides whether the timer and the video start now or wait for onPausedChanged(true).
     */
    fun bindStoryData(
        data: ZStoryType3Data?,
        isAutoPlay: Boolean,
        autoStart: Boolean,
    ) {
        if (data == null) return

        // The start time and session id are set before the finishing check, so they change even
        // when the rest of the bind is skipped.
        this@ZStoryFragmentType3.storyStartTime = System.currentTimeMillis()

        sessionId = UUID.randomUUID().toString() + System.currentTimeMillis() / 1000

        if (activity?.isFinishing == true) return

        // With 4 stories, currentIndex 3 is the last one; the list is then marked watched and
        // StoriesWatchedEvent is posted, but only while showVideo is true.
        val isLast = currentIndex == ((piggybackData?.stories?.size ?: 0) - 1)
        if (isLast && showVideo) {
            saveWatchedStory()
            StoriesHelper.storyIds.add(piggybackData?.parentStoryId ?: "")
            EventBus.post(Event(StoriesWatchedEvent))
        }

        container?.let { view ->
            val viewContext = view.context
            // Falls back to black when the story has no colour or the colour cannot be resolved.
            view.setBackgroundColor(
                viewContext?.let { resolveColorData(it, data.bgColorData) }
                    ?: ResourceHelper.getColor(android.R.color.black)
            )
        }

        var thumb: ImageData? = null

        // An image story uses its own image as the background, and a video uses its thumbnail URL
        // and aspect ratio, or no image when it has no thumbnail. isVideoMedia records which kind
        // it was; any other media leaves it unchanged.
        val mediaData = data.media?.mediaData
        if (mediaData is ImageData) {
            isVideoMedia = false
            thumb = mediaData
        } else if (mediaData is NetworkVideoData) {
            isVideoMedia = true
            thumb = mediaData.thumbnail?.url?.let { ImageData(it, aspectRatio = mediaData.thumbnail?.aspectRatio) }
        }

        // The background starts transparent and fades to targetAlpha; clearing animations first
        // keeps an earlier fade from running against this one.
        backgroundImage?.alpha = 0F

        backgroundImage?.loadImage(
            imageData = thumb?.let { ZImageData.create(it) },
            loadCallback =
                ZStoryImageLoadCallback(
                    data,
                    this@ZStoryFragmentType3
                )
        )

        backgroundImage?.apply {
            clearAnimation()
            animate().alpha(targetAlpha).start()
        }

        if (data.media?.mediaData is ImageData && !isAutoPlay) {
            handleApiCallAction(data.indexTrackingData)
        }

        // Image stories time their bar from storyData's duration in seconds, so a duration of 5
        // gives 5000 ms; video stories start their bar later, from the first rendered frame.
        // setupMediaVideo with a null video hides the player and stops the previous one.
        if (autoStart) {
            if (data.media?.mediaData is ImageData) {
                startProgressAnimation(currentIndex, storyData?.duration?.times(1000L), true)
            }
            setupMediaVideo(data.media?.mediaData as? NetworkVideoData, data.indexTrackingData, isAutoPlay)
            OrderingUiKit.tracker.trackEvent(data, "impression")
        }

        // Old stickers are removed so they never carry over from the previous story.
        stickerContainer?.removeAllViews()
        data.stickerData?.forEach { sticker ->
            if (sticker == null) return@forEach
            val layout = sticker.stickerLayoutData
            val currentContext = context ?: return@forEach
            val screenWidth = getScreenWidthPx(currentContext)
            // Stickers are placed on a 16:9 portrait canvas
            val screenHeight = (screenWidth * 1.7777778F).toInt()
            // Sticker sizes and margins are percentages of the canvas. On a 1080 px wide screen
            // the canvas is 1920 high, so a width of 50 gives 540 px, a height of 25 gives 480 px,
            // a left margin of 10 gives 108 px and a top margin of 20 gives 384 px; missing values
            // count as 0.
            val stickerWidth = (layout.stickerWidth?.toInt() ?: 0) * screenWidth / 100
            val stickerHeight = (layout.stickerHeight?.toInt() ?: 0) * screenHeight / 100
            val params = FrameLayout.LayoutParams(stickerWidth, stickerHeight)
            // Only image stickers get a view; any other sticker data is skipped.
            val stickerView: ZRoundedImageView? = when (val stickerData = sticker.data) {
                is ImageData -> {
                    val imageView = stickerContainer?.context?.let { ZRoundedImageView(it) }
                    imageView.loadImageAndToggleVisibilityDefault(stickerData, null)
                    imageView?.rotation = sticker.stickerLayoutData.rotation ?: 0F
                    imageView?.scaleType = ImageView.ScaleType.FIT_XY
                    imageView
                }
                else -> {
                    null
                }
            }
            if (stickerView == null) return@forEach
            val leftMargin = screenWidth * (layout.leftMarginPercentage?.toInt() ?: 0) / 100
            val topMargin = screenHeight * (layout.topMarginPercentage?.toInt() ?: 0) / 100
            params.setMargins(leftMargin, topMargin, 0, 0)
            stickerContainer?.addView(stickerView, params)
        }

        // A missing top container hides the whole header; otherwise each part of it is rebound
        // from the new story.
        if (data.topContainer == null) {
            topContainer?.visibility = View.GONE
        } else {
            topContainer?.visibility = View.VISIBLE
            containerImage?.let { it.loadImageAndToggleVisibilityDefault(data.topContainer?.imageData, null) }
            containerTitle?.let {
                it.setTextData(
                    ZTextData.Companion.create(
                        44,
                        data.topContainer?.titleData,
                        colorId = R.color.sushi_white
                    )
                )
            }
            clickContainer?.setOnClickListener(ZStoryType3ClickListener(data, 0, this))

            containerSubtitle?.let {
                it.setTextData(
                    ZTextData.Companion.create(
                        14,
                        data.topContainer?.subtitleData,
                        colorId = R.color.sushi_white
                    )
                )
            }
            val subtitle2Data = data.topContainer?.subtitle2Data
            // When subtitle2 exists, its divider is shown; otherwise both are hidden. The second
            // divider follows the rating snippet in the same way.
            if (subtitle2Data != null) {
                containerSubtitle2?.compoundDrawablePadding =
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                containerSubtitle2?.let {
                    it.setTextData(
                        ZTextData.Companion.create(
                            14,
                            subtitle2Data,
                            colorId = R.color.sushi_white
                        )
                    )
                }
                containerSubtitleDivider?.visibility = View.VISIBLE
            } else {
                containerSubtitle2?.visibility = View.GONE
                containerSubtitleDivider?.visibility = View.GONE
            }
            data.topContainer?.ratingSnippet?.let { ratingSnippet ->
                containerSubtitleDivider2?.visibility = View.VISIBLE
                ratingSnippetItem?.let {
                    it.bindRatingData(null, ratingSnippet)
                }
            } ?: run { containerSubtitleDivider2?.visibility = View.GONE }
        }

        val shareIcon = data.shareIcon
        val shareView = bottomRightShare

        // The share icon is hidden when either the icon data or the view is missing.
        if (shareIcon != null && shareView != null) {
            shareView.setIconData(shareIcon)
        } else {
            bottomRightShare?.visibility = View.GONE
        }
        bottomRightShare?.setOnClickListener(ViewHolderActionClickListener(data, 17, this))
        bottomRightShare.setCircleStrokeBackground(
            ResourceHelper.getColorWithAlpha(0.32f, R.color.sushi_black),
            null,
            null
        )
        bookmarkContainer.setCircleStrokeBackground(
            ResourceHelper.getColorWithAlpha(0.32f, R.color.sushi_black),
            null,
            null
        )
        // When the bookmark toggles, the new state is tracked, painted red or white and passed to
        // BookmarkHelper. It is then copied to every story in this list whose toggle has the same
        // id, so a later story for the same item binds with the same state.
        SnippetToggleHelper.bindToggleButton(
            bottomRightBookmark,
            data.rightToggleButton,
            object : ToggleInteraction {
                override fun onToggleInteracted(
                    toggleData: ToggleButtonData?,
                    sourceId: String?,
                ) {
                    if (toggleData == null) {
                        return
                    }

                    OrderingUiKit.trackEvent(toggleData, "tap", null, null, null)

                    SnippetToggleHelper.updateToggleState(
                        bottomRightBookmark,
                        toggleData.isSelected,
                        "bookmark",
                        selectedColor = ResourceHelper.getColor(R.color.sushi_red_600),
                        unSelectedColor = ResourceHelper.getColor(R.color.sushi_white)
                    )

                    BookmarkHelper.handleToggle(toggleData, sourceId.orEmpty(), null, null)

                    val updatedValue = toggleData.isSelected

                    val targetId = StringUtils.getNonNullString(toggleData.id)

                    piggybackData?.stories?.forEach {
                        val currentStory = it?.storyPageData as? ZStoryType3Data ?: return@forEach

                        if (currentStory.rightToggleButton?.id == targetId) {
                            currentStory.rightToggleButton?.isSelected = updatedValue
                        }
                    }
                }
            },
            selectedColor = ResourceHelper.getColor(R.color.sushi_red_600),
            unselectedColor = ResourceHelper.getColor(R.color.sushi_white),
        )

        // The bookmark circle is shown only when the story has toggle data.
        bookmarkContainer?.visibility = if (data.rightToggleButton != null) View.VISIBLE else View.GONE

        // The bottom button shows when a title exists and the icon code is not empty, and a null
        // icon or null code passes this check. Inside, a null icon falls back to the up-arrow
        // circle icon, while an icon with a null code is still passed to setIconData.
        if (data.bottomContainer?.title != null && data.bottomContainer?.icon?.code?.isEmpty() != true) {
            bottomButton?.visibility = View.VISIBLE
            bottomIcon?.visibility = View.VISIBLE
            bottomButton.setTextData(
                ZTextData.Companion.create(
                    23,
                    data.bottomContainer?.title,
                    colorId = R.color.sushi_white
                )
            )
            if (data.bottomContainer?.icon != null && data.bottomContainer?.icon?.code?.isEmpty() != true) {
                bottomIcon.setIconData(data.bottomContainer?.icon)
            } else {
                bottomIcon?.text = ResourceHelper.getString(R.string.icon_font_up_arrow_circle_fill)
            }
            bottomContainer?.setOnTouchListener(HomeTouchListener(data, 1, this))
        } else {
            bottomButton?.visibility = View.GONE
            bottomIcon?.visibility = View.GONE
        }

        // Bars before the active story are filled and the rest are reset; at index 2, bars 0 and 1
        // read 1000000 and bars 2 onward read 0. The active bar is then driven by the animator.
        val activeIndex = currentIndex
        piggybackData?.stories?.forEachIndexed { index, _ ->
            val progressView = progressContainer?.getChildAt(index) as? ProgressBar
            progressView?.progress = if (index < activeIndex) 1000000 else 0
        }
    }

    /**
     * Builds a fresh view model for one network video; a null video instead hides the player and
     * stops the previous one. The locals playStartTime, isBuffering and wasReadyBefore belong to
     * this video only and are read by its callbacks.
     */
    fun setupMediaVideo(
        data: NetworkVideoData?,
        trackingData: ActionItemData?,
        isAutoPlay: Boolean,
    ) {
        if (data != null) {
            videoStartTime = System.currentTimeMillis()
            var playStartTime = System.currentTimeMillis()
            var isBuffering = false
            var wasReadyBefore = false

            val newNonContainer =
                object : NonContainerVideoAllControlsType1VM(null) {
                    // The spinner in progressBar mirrors the player's loading state.
                    override fun setBuffering(isLoading: Boolean) {
                        super.setBuffering(isLoading)
                        this@ZStoryFragmentType3.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }

                    // Each player reads through the shared video cache and reports to
                    // ZStoryVideoAnalyticsListener.
                    override fun createPlayerManager(view: PlayerView?): ToroAudioPlayable? {
                        val context = view?.context
                        val defaultConfig = PlayerHelperFactory.getInstance(context).getDefaultConfig()
                        val analyticsCollector =
                            com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector(com.google.android.exoplayer2.util.Clock.DEFAULT)
                        analyticsCollector.addListener(ZStoryVideoAnalyticsListener(this@ZStoryFragmentType3))
                        val configBuilder = defaultConfig.newBuilder()
                        configBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
                        // Playback reads through ExoPlayerVideoCaching.simpleCache.
                        configBuilder.cache = ExoPlayerVideoCaching.simpleCache
                        configBuilder.analyticsCollector = analyticsCollector
                        // With DefaultLoadControl's defaults for minimum and maximum buffer,
                        // playback starts once 500 ms are buffered and resumes after a rebuffer
                        // once 3000 ms are buffered.
                        val loadControlBuilder = com.google.android.exoplayer2.DefaultLoadControl.Builder()
                        // r8 b(500, 3000), read as StoryVideoVM reads the same call.
                        loadControlBuilder.setBufferDurationsMs(
                            com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_MIN_BUFFER_MS,
                            com.google.android.exoplayer2.DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                            500,
                            3000
                        )
                        configBuilder.loadControl = loadControlBuilder.build()
                        val config = configBuilder.build()
                        val exoCreator = PlayerHelperFactory.getInstance(context).getCreator(config)
                        val helperBuilder = ToroAudioPlayable.Builder()
                        helperBuilder.host = playerViewHolder
                        helperBuilder.uri = Uri.parse(videoData?.url)
                        helperBuilder.config = videoData?.snippetVideoConfig
                        return helperBuilder.buildWithPlayer(exoCreator)
                    }

                    // Up to three errors each rebuild the player helper, when the host view still
                    // allows playback, and return true; the fourth error raises the count to 4 and
                    // returns false.
                    override fun onPlayerError2(error: ExoPlaybackException): Boolean {
                        if (++playerErrorCount > 3) {
                            return false
                        }
                        playerViewHolder?.takeIf { ToroCommon.allowsToPlay(it) }?.let { createPlayerHelper(it) }
                        return true
                    }

                    // A true argument pauses the story through the listener; false resets the
                    // error count and resumes it.
                    override fun setLooping(stalled: Boolean) {
                        super.setLooping(stalled)
                        if (stalled) {
                            this@ZStoryFragmentType3.listener?.onStoryPaused()
                        } else {
                            playerErrorCount = 0
                            this@ZStoryFragmentType3.listener?.onStoryResumed()
                        }
                    }

                    override fun onPlayerStateChanged(
                        playWhenReady: Boolean,
                        state: Int,
                    ) {
                        super.onPlayerStateChanged(playWhenReady, state)

                        when (state) {
                            // Buffering
                            2 -> {
                                playStartTime = System.currentTimeMillis()
                                isBuffering = true
                                progressAnimator?.pause()
                            }

                            // Ready
                            3 -> {
                                // A rebuffer is reported only after the video has been ready once.
                                // Buffering that begins at 10000 ms and turns ready at 10750 ms
                                // sends event3 with 750, while the initial load is never reported.
                                if (isBuffering && wasReadyBefore) {
                                    val bufferDuration = System.currentTimeMillis() - playStartTime
                                    this@ZStoryFragmentType3.storyData?.let {
                                        OrderingUiKit.tracker.trackEvent(
                                            it,
                                            "event3",
                                            mapOf("var3" to bufferDuration.toString())
                                        )
                                    }
                                    isBuffering = false
                                }
                                wasReadyBefore = true

                                // Ready restarts the timer unless the user is holding, and reveals
                                // the player view.
                                if (isHolding) {
                                    progressAnimator?.pause()
                                } else {
                                    progressAnimator?.resume()
                                }

                                this@ZStoryFragmentType3.playerView?.visibility = View.VISIBLE
                            }

                            else -> {
                                // Any other state, such as idle or ended, pauses the timer.
                                progressAnimator?.pause()
                                isBuffering = false
                            }
                        }
                    }

                    // The first frame starts this video's timer from its duration without
                    // cancelling an earlier animator, and hides the background image that covered
                    // the player until now.
                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()

                        this@ZStoryFragmentType3.listener?.onVideoStarted(
                            this@ZStoryFragmentType3.storyData,
                            this@ZStoryFragmentType3.sessionId
                        )

                        firstFrameTime = System.currentTimeMillis()
                        // Time to first frame counts from videoStartTime; for example, 12000 minus
                        // 11200 gives 800 ms. onResume resets that start.
                        val timeToFirstFrame = firstFrameTime - this@ZStoryFragmentType3.videoStartTime
                        OrderingUiKit.trackEvent(
                            this@ZStoryFragmentType3.storyData,
                            "event1",
                            mapOf("var4" to timeToFirstFrame, "var8" to this@ZStoryFragmentType3.sessionId),
                            null,
                            null
                        )

                        startProgressAnimation(
                            this@ZStoryFragmentType3.currentIndex,
                            nonContainerVm?.videoDuration,
                            false
                        )
                        lifecycleScope.launch {
                            backgroundImage?.visibility = View.GONE
                        }
                    }
                }

            // The new view model is stored and follows the fragment lifecycle until a story change
            // or onDestroy removes it.
            nonContainerVm = newNonContainer

            lifecycle.addObserver(newNonContainer)

            if (!VideoPreferences.muted) {
                VideoPreferences.setMuted(false)
            } else {
                VideoPreferences.setMuted(true)
            }

            val videoCover = this@ZStoryFragmentType3.playerView

            // Without a player view no player is set up, yet the view model is still stored and
            // observed.
            if (videoCover != null) {
                nonContainerVm?.setupPlayer(
                    videoCover,
                    VideoAllControlsType1Data().apply {
                        setFrom(data)
                    },
                    playbackInfo,
                )
            }
            // isAutoPlay false fires the video's index tracking API.
            if (!isAutoPlay) {
                handleApiCallAction(trackingData)
            }
        } else {
            playerView?.visibility = View.GONE
            nonContainerVm?.stopVideo()
        }
    }

    /**
     * Shows the icon for the new sound state on a translucent black circle, then hides it after
     * 700 ms.
     */
    private fun showVolumeIcon(isEnabled: Boolean) {
        val icon =
            if (isEnabled) {
                storyData?.centerOnIcon
            } else {
                storyData?.centerOffIcon
            }

        volumeIcon.setIconData(icon)

        volumeIcon?.visibility = View.VISIBLE

        volumeIcon.setCircleStrokeBackground(
            ResourceHelper.getColor(R.color.color_black_trans_fifty),
            null,
            null
        )

        // The delay runs on the Default dispatcher and the hide switches back to Main; cancelling
        // job in onDestroy drops a pending hide.
        scope.launch(Dispatchers.Default) {
            volumeIconVisibility()
        }
    }

    internal suspend fun volumeIconVisibility() {
        delay(700)
        withContext(Dispatchers.Main) {
            volumeIcon?.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The listener comes from the parent fragment when there is one, otherwise from the
        // hosting context; it is null if that host does not implement ZStoryInteractionListener.
        val host: Any = parentFragment ?: context
        listener = host as? ZStoryInteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_story_type3, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling job stops pending volume icon hides; the view model observer and the touch
        // and long-click listeners are dropped as well.
        job.cancel()
        nonContainerVm?.let { lifecycle.removeObserver(it) }
        longClickListener = null
        touchListener = null
    }

    /**
     * Sends tap4 and then tap3 with the video's resume position and duration, which are 0 and the
     * text null when no video is set up.
     */
    override fun onDismiss() {
        OrderingUiKit.trackEvent(storyData, "tap4", null, null, null)

        OrderingUiKit.trackEvent(
            storyData,
            "tap3",
            mapOf(
                "var3" to (nonContainerVm?.playerHelper?.playbackInfo?.resumePosition ?: 0L),
                "var7" to nonContainerVm?.videoDuration.toString()
            ),
            null,
            null
        )
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses both the timer and the video, and onResume restarts both.
        progressAnimator?.pause()
        nonContainerVm?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Resetting videoStartTime makes a first frame after resuming measure from the resume.
        videoStartTime = System.currentTimeMillis()

        progressAnimator?.resume()

        nonContainerVm?.resumeVideo()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        backgroundImage = view.findViewById(R.id.bgImage)
        bookmarkContainer = view.findViewById(R.id.bookmark_container)
        bottomButton = view.findViewById(R.id.bottomButton)
        bottomContainer = view.findViewById(R.id.bottomContainer)

        bottomIcon = view.findViewById(R.id.bottomIcon)
        bottomRightBookmark = view.findViewById(R.id.bottom_right_bookmark)
        bottomRightShare = view.findViewById(R.id.bottom_right_share)
        centerView = view.findViewById(R.id.centerView)
        container = view.findViewById(R.id.container)
        playerView = view.findViewById(R.id.playerView)
        progressContainer = view.findViewById(R.id.progressContainer)
        progressBar = view.findViewById(R.id.progress_bar)
        stickerContainer = view.findViewById(R.id.stickerContainer)
        topContainer = view.findViewById(R.id.topContainer)
        volumeIcon = view.findViewById(R.id.volumeIcon)

        clickContainer = topContainer?.findViewById(R.id.click_container)
        containerImage = topContainer?.findViewById(R.id.container_image)
        containerSubtitle = topContainer?.findViewById(R.id.container_subtitle)
        containerSubtitle2 = topContainer?.findViewById(R.id.container_subtitle2)
        containerSubtitleDivider = topContainer?.findViewById(R.id.container_subtitle_divider)
        containerSubtitleDivider2 = topContainer?.findViewById(R.id.container_subtitle_divider_2)
        containerTitle = topContainer?.findViewById(R.id.container_title)
        ratingSnippetItem = topContainer?.findViewById(R.id.rating_snippet_item)
        topRightCloseIcon = topContainer?.findViewById(R.id.top_right_close_icon)

        // position is a fallback index; when story data is present, its activeIndex replaces it,
        // or 0 when that is null.
        currentIndex = arguments?.getInt("position") ?: 0

        val data = arguments?.getSerializable("zstory_type_3_data") as? ZStoryTypePiggybackData
        // show_video decides whether the first story starts now; when it is false or absent, the
        // page waits for onPausedChanged(true).
        val prevShowVideo = arguments?.getBoolean("show_video")

        centerView?.setOnLongClickListener(longClickListener)
        centerView?.setOnTouchListener(touchListener)

        topRightCloseIcon?.setOnClickListener(ViewHolderClickListener(this@ZStoryFragmentType3, 18))
        if (prevShowVideo == true) {
            showVideo = true
        }
        val shouldAutoStart = prevShowVideo ?: false

        if (data != null) {
            piggybackData = data
            currentIndex = data.activeIndex ?: 0
            // When the story at activeIndex is not a ZStoryType3Data, no bars are built and
            // nothing is bound.
            val firstStory = data.stories?.get(currentIndex)?.storyPageData as? ZStoryType3Data
            if (firstStory != null) {
                storyData = firstStory
                progressContainer?.removeAllViews()
                // One bar is added per story, tinted with the list's colours: layer 1 of the
                // progress drawable takes progressColor and layer 0 takes progressBgColor, with
                // translucent white fallbacks.
                data.stories?.forEachIndexed { index, _ ->
                    val straightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    val progressView = layoutInflater.inflate(R.layout.zstory_progress_view, progressContainer, false) as? ProgressBar

                    val colorFilter = context?.let { resolveColorData(it, data.progressColor) }
                        ?: ResourceHelper.getColor(R.color.color_white_trans_eighty)
                    val bgColorFilter = context?.let { resolveColorData(it, data.progressBgColor) }
                        ?: ResourceHelper.getColor(R.color.white_trans_twenty)
                    (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(
                        colorFilter,
                        PorterDuff.Mode.SRC_IN
                    )
                    (progressView?.progressDrawable as? LayerDrawable)?.getDrawable(0)?.setColorFilter(
                        bgColorFilter,
                        PorterDuff.Mode.SRC_IN
                    )
                    // Each bar has weight 1, so with 5 stories the row is split into 5 equal bars,
                    // with margins on every side.
                    val params =
                        LinearLayout
                            .LayoutParams(
                                straightMargin,
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                                1f
                            ).apply {
                                setMargins(
                                    straightMargin,
                                    straightMargin,
                                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                                    straightMargin
                                )
                            }
                    progressView?.layoutParams = params
                    // Bars for stories before the active one start full.
                    if (index < currentIndex) {
                        progressView?.progress = 1000000
                    }
                    progressContainer?.addView(progressView)
                }

                // The list impression is sent only when the page starts at once.
                data.trackingDataProvider?.takeIf { shouldAutoStart }?.let { impTrackingData ->
                    OrderingUiKit.tracker.trackEvent(impTrackingData, "impression")
                }

                bindStoryData(firstStory, isAutoPlay = false, autoStart = shouldAutoStart)
            }
        }
    }

    /**
     * Only a running animator is marked interrupted and cancelled; its cancel then resets the bar
     * to 0 and its end skips advancing.
     */
    override fun onStoryFinished() {
        progressAnimator?.apply {
            if (isRunning) {
                wasInterrupted = true
                cancel()
            }
        }
    }

    /**
     * true starts the current story and false stops it. The value is stored in isFragmentActive
     * before the true branch starts a timer, so the posted start goes ahead.
     */
    override fun onPausedChanged(paused: Boolean) {
        isFragmentActive = paused

        if (paused) {
            val currentStory = piggybackData?.stories?.let { getItemAt(currentIndex, it) }
                ?.storyPageData as? ZStoryType3Data
            if (currentStory?.media?.mediaData is ImageData) {
                startProgressAnimation(currentIndex, currentStory?.duration?.times(1000L), true)
            }
            setupMediaVideo(
                currentStory?.media?.mediaData as? NetworkVideoData,
                currentStory?.indexTrackingData,
                isAutoPlay = false
            )

            piggybackData?.trackingDataProvider?.let {
                OrderingUiKit.tracker.trackEvent(it, "impression")
            }
        } else {
            // Stopping cancels the timer as an interruption, tears down the video and hides its
            // view.
            onStoryFinished()
            nonContainerVm?.onPause()
            nonContainerVm?.onDestroy()
            playerView?.visibility = View.GONE
            nonContainerVm?.let { lifecycle.removeObserver(it) }
        }
        // The background image is shown again either way, ready to cover the next start.
        backgroundImage?.visibility = View.VISIBLE
        showVideo = paused
    }

    /**
     * Drives the bar at index from 0 to 1000000 over duration ms and advances the story when the
     * animation ends. For example, an image story with duration 5 fills its bar over 5000 ms.
     */
    fun startProgressAnimation(
        index: Int,
        duration: Long?,
        cancelPrevious: Boolean,
    ) {
        // No bar at that index means no timer.
        val progressView = progressContainer?.getChildAt(index) ?: return
        if (cancelPrevious) {
            progressAnimator?.cancel()
        }

        // A negative duration pauses the story through the listener and sends a StoryDurationError
        // event with the duration and ids instead of starting a timer; a null duration runs with 0
        // ms.
        if (duration != null && duration < 0) {
            listener?.onStoryPaused()

            val errorEvent = JumboErrorTable.builder()
            errorEvent.eventName = "StoryDurationError"
            errorEvent.var1 = duration.toString()
            errorEvent.var2 = storyData?.id
            errorEvent.var3 = piggybackData?.parentStoryId
            errorEvent.send()
            return
        }

        // Progress bars run from 0 to 1000000
        progressAnimator = ObjectAnimator.ofInt(progressView, "progress", 0, 1000000).apply {
            this.duration = duration ?: 0L
            // AccelerateInterpolator makes the bar start slowly and speed up.
            interpolator = AccelerateInterpolator()
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // No navigation happens once the activity is gone or finishing.
                        if (activity == null || activity?.isFinishing == true) {
                            return
                        }
                        // All listeners are removed first, so this animator sends no further
                        // callbacks.
                        progressAnimator?.removeAllListeners()
                        // An interrupted timer ends here without moving to another story; the flag
                        // is cleared for the next timer.
                        if (wasInterrupted) {
                            wasInterrupted = false
                            return
                        }
                        if (isNextTapped) {
                            advanceStory()
                        } else {
                            advanceStory()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // A forward tap cancels with wasInterrupted false and leaves the bar full;
                        // an interruption resets it to 0.
                        if (!wasInterrupted) {
                            (progressView as? ProgressBar)?.progress = 1000000
                        } else {
                            (progressView as? ProgressBar)?.progress = 0
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
        }
        // The start is posted to the bar's view, and only while isFragmentActive is true;
        // otherwise the animator is kept but not started.
        if (isFragmentActive) {
            progressView.post { progressAnimator?.start() }
        }
    }
}
