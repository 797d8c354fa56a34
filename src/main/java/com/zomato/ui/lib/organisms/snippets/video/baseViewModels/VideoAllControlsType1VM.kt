/*
 * Drives a video player's control overlay. Bindable getters derive visibility, icon text, time
 * text and stroke styling from the video config and data, and setters report changes through
 * notifyPropertyChanged. updateProgress copies the player helper's position, buffered position and
 * duration into the seekbar state, formats the time texts, and then reposts itself on
 * controlsHandler every second until cancelProgressUpdates removes it. Auto-hide posts the hide
 * runnable 2.5 s after scheduleAutoHide, but only for AutoHideControlsData with autoHideControls
 * set, outside fullscreen and while playing. Subclasses replace the runnables, state storage or
 * listeners through the open getters.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.application.zomato.R
import com.google.android.exoplayer2.util.Util
import com.library.zomato.ordering.menucart.rv.viewholders.MultiTargetTouchListener
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimation
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHolder
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideControlsData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.util.Formatter

/**
 * All-in-One player controller.
 */
open class VideoAllControlsType1VM(@get:JvmName("getActionListenerValue") val actionListener: VideoInteractionListener?) :
    BaseVideoVM(), VideoPlaybackControls {

    /**
     * While true, updateProgress leaves the current-time text unchanged and scheduleAutoHide posts
     * nothing.
     */
    private var inFullscreen = false
    @JvmField var gestureDetector: GestureDetectorCompat? = null
    var controlsAnimator: OverlayAnimation? = null
    /** Told of each seek: the video and the position seeked to (ms). */
    var onSeekCallback: ((BaseVideoData, Long) -> Unit)? = null
    /**
     * Duration minus position in ms, clamped at 0. For example, a duration of 125000 and a
     * position of 80000 give 45000, which the listener receives as "00:45".
     */
    private var remainingTime = 0L
    /**
     * Returned by getOnRightTapListener.
     */
    var progressListener: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null
    /**
     * Returned by getOnLeftTapListener; onReset invokes it with the current seekbar state.
     */
    var seekListener: ((ZExoSeekbar.SeekbarData?) -> Unit)? = null

    private val viewStrokeHolder = VideoViewStrokeHolder()

    /**
     * Starts true; only setShowingControls changes it, from showControls (true) and the hide
     * runnable (false).
     */
    private var controlsShown = true

    /**
     * Every post and removal goes through a safe call, so setting this to null stops both the
     * progress loop and auto-hide.
     */
    var controlsHandler: Handler? = Handler(Looper.getMainLooper())

    // Posted every second while progress is being tracked.
    private val progressUpdateRunnable = Runnable { updateProgress() }

    // Posted after a delay to hide the controls automatically.
    private val hideControlsRunnable = Runnable {
        // Rechecked when the runnable runs, because videoData may have changed since it was
        // posted.
        if (getAutoHideControls()) {
            setShowingControls(false)
            cancelAutoHide()
            getOverlayAnimation()?.fadeTo(0f)
        }
    }

    @JvmField var backPressListener: (() -> Unit) = {}

    var remainingTimeListener: ((String) -> Unit) = {}

    /**
     * Starts at position, buffered position and duration of 0 until updateProgress or a subclass
     * sets it.
     */
    private var seekbarState: ZExoSeekbar.SeekbarData? = ZExoSeekbar.SeekbarData(0L, 0L, 0L)

    private var currentTime: String = "00:00"

    /**
     * Stays "--:--" until updateProgress reads a non-negative duration.
     */
    var remainingTimeText: String = "--:--"
        protected set

    open val seekbarSegments: ZExoSeekbar.MarkerData2? = ZExoSeekbar.MarkerData2(longArrayOf())

    /**
     * isControlsAllowed requires this together with a GONE thumbnail.
     */
    private var controlsEnabled = true

    /**
     * Written by setControlsVisible and returned through getVisibility, which playerVisibility
     * uses while controls are allowed.
     */
    private var visibilityValue = View.GONE

    private val touchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        gestureDetector?.onTouchEvent(event)
        // Every event is consumed, including while gestureDetector is still null and the event
        // goes nowhere.
        true
    }

    // Events reach the gesture detector only when canTogglePlayback() is false, and are consumed
    // exactly then.
    @JvmField var multiTargetTouchListener: View.OnTouchListener = View.OnTouchListener { _, event ->
        val isPlaying = !canTogglePlayback()
        if (isPlaying) {
            // getGestureDetector builds the detector on first use, unlike the plain touchListener
            // above.
            event?.let { getGestureDetector().onTouchEvent(it) }
        }
        isPlaying
    }

    /**
     * The touch listener the player layouts set on the views over the video (the first commit's
     * MultiTargetTouchListener of kind 2): touches reach the gesture detector while playback
     * cannot be toggled, and are consumed exactly then.
     */
    @JvmField val autoHideTouchHandler: MultiTargetTouchListener = MultiTargetTouchListener(this, 2)

    override fun isInFullscreen(): Boolean = inFullscreen

    fun scheduleAutoHide() {
        // Pending hides are cleared first, so repeated calls leave at most one hide runnable
        // queued.
        if (getAutoHideControls() && !isInFullscreen()) {
            cancelAutoHide()
            if (playerHelper?.isPlaying() == true) {
                // Nothing is queued while paused, so the controls stay up until playback resumes
                // and something calls this again.
                getHideControlsRunnable()?.let { controlsHandler?.postDelayed(it, 2500) }
            }
        }
    }

    /**
     * Controls visibility of all controllers. Default to [View.GONE].
     */
    open fun setVisibility(visibility: Int) {
        visibilityValue = visibility
    }

    fun showControls() {
        // With auto-hide off, controlsShown and the overlay alpha are left as they are.
        if (!getAutoHideControls()) return
        setShowingControls(true)
        cancelAutoHide()
        getOverlayAnimation()?.fadeTo(1f)
    }

    final override fun onFullScreenToggled() {
        showControls()
    }

    override fun isShowingControls(): Boolean = controlsShown

    fun updateProgress() {
        val playerHelper = playerHelper
        if (playerHelper != null) {
            // Buffered position falls back to 0 when the controller has no player. Without a
            // helper, the previous seekbar state is kept.
            setSeekbarState(
                ZExoSeekbar.SeekbarData(
                    playerHelper.getPlaybackInfo().resumePosition,
                    playerHelper.playbackController.player?.bufferedPosition ?: 0L,
                    playerHelper.getDuration()
                )
            )
        }

        when {
            !isInFullscreen() -> {
                // seekTo here only formats the position into the current-time text; for example,
                // 75000 becomes "01:15".
                seekTo(getSeekbarState()?.position)
            }
        }

        val durationLong = this.playerHelper?.getDuration()
        if (durationLong != null && durationLong >= 0) {
            // This holds the formatted total duration, for example 125000 becomes "02:05"; the
            // countdown goes to remainingTimeListener below.
            remainingTimeText = Util.getStringForTime(StringBuilder(), Formatter(), durationLong)
            notifyPropertyChanged(727)
        } else {
            remainingTimeText = "--:--"
            notifyPropertyChanged(727)
        }

        val currentPositionLong = getSeekbarState()?.position
        val currentDurationLong = this.playerHelper?.getDuration()
        if (currentPositionLong != null && currentPositionLong >= 0 && currentDurationLong != null && currentDurationLong >= 0) {
            remainingTime = currentDurationLong - currentPositionLong
            // A position past the duration, such as 130000 against 125000, is reported as "00:00"
            // rather than a negative time.
            if (remainingTime < 0) remainingTime = 0
            remainingTimeListener(Util.getStringForTime(StringBuilder(), Formatter(), remainingTime))
        }

        // Removing the earlier post keeps a single one-second chain, even though setItem,
        // onControlsShown, rewind and onReset all call this.
        cancelProgressUpdates()
        getProgressUpdateRunnable()?.let { controlsHandler?.postDelayed(it, 1000) }

    }

    final override fun onVideoStarted() {
        scheduleAutoHide()
    }

    final override fun setItem(data: BaseVideoData?) {
        // Taken before super.setItem so the stroke getters see the new data; non-stroke data
        // clears it to null.
        viewStrokeHolder.strokeData = data as? VideoViewStrokeData
        super.setItem(data)
        // With autoplay 0, the controls are made visible straight away.
        if (getVideoConfig()?.autoplay == 0)
            setControlsVisible(true)
        updateProgress()
    }

    override fun setBuffering(buffering: Boolean) {
        super.setBuffering(buffering)
        if(!buffering)
            // The hide timer is re-armed once buffering ends, since scheduleAutoHide queues only
            // while playing.
            scheduleAutoHide()
    }

    override fun pausePlayback() {
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, true)
    }

    // Controls are shown only while enabled and the base overlay is hidden.
    fun isControlsAllowed() = controlsEnabled && thumbnailVisibility == View.GONE

    override fun stopProgressUpdates() {
        cancelProgressUpdates()
    }

    /**
     * Returns null when there is no runnable or no handler.
     */
    fun cancelProgressUpdates(): Unit? =
        getProgressUpdateRunnable()?.let { runnable -> controlsHandler?.removeCallbacks(runnable) }

    fun cancelAutoHide() {
        // Removal is skipped when auto-hide is off, matching scheduleAutoHide, which never posts
        // in that case.
        if (getAutoHideControls()) getHideControlsRunnable()?.let { controlsHandler?.removeCallbacks(it) }
    }

    override fun setSeekbarState(seekbarState: ZExoSeekbar.SeekbarData) {
        this.seekbarState = seekbarState
        notifyPropertyChanged(539)
    }

    /**
     * The getter ignores the stored value; visibility depends only on isControlsAllowed. The
     * setter still forwards the value to the base.
     */
    override var controlsVisibility: Int
        get() = if (isControlsAllowed()) View.VISIBLE else View.GONE
        set(value) {
            super.controlsVisibility = value
        }

    override fun setFullscreen(isInFullscreen: Boolean) {
        this.inFullscreen = isInFullscreen
    }

    override fun getOnLeftTapListener() = seekListener

    open val expandableVisibility: Int
        get() {
            // Shown only when controls are allowed, expandable is 1 and orientation is 1.
            return if (!isControlsAllowed() || getVideoConfig()?.expandable != 1) {
                View.GONE
            } else if (getVideoConfig()?.orientation == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * Created once and cached; it uses the player view's context, or the application context when
     * no view is attached.
     */
    fun getGestureDetector(): GestureDetectorCompat = gestureDetector ?: run {
        val detector = GestureDetectorCompat(toroPlayer?.getPlayerView()?.context ?: ResourceHelper.getContext(), VideoGestureListener(this))
        gestureDetector = detector
        detector
    }

    override fun getOnRightTapListener() = progressListener

    open fun onReset() {
        // Leaving fullscreen first lets the following updateProgress refresh the time text and
        // lets scheduleAutoHide queue.
        setFullscreen(false)
        updateProgress()
        if (playerHelper?.isPlaying() == true)
            scheduleAutoHide()
        getOnLeftTapListener()?.invoke(getSeekbarState())
    }

    override fun setVideoTitle(s: String) {
        currentTime = s
        notifyPropertyChanged(540)
    }

    open fun getActionListener(): VideoInteractionListener? = actionListener

    override fun setShowingControls(showing: Boolean) {
        controlsShown = showing
    }

    final override fun onPlayerReady() {
        pausePlayer()
    }

    final override fun onPlayerReleased() {
        releasePlayer()
    }

    override fun getProgressUpdateRunnable(): Runnable? = progressUpdateRunnable

    open val muteVisibility: Int
        get() = if (isControlsAllowed() && getVideoConfig()?.showMute == 1) View.VISIBLE else View.GONE

    override fun resumePlayback() {
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, false)
    }

    override fun getHideControlsRunnable(): Runnable? = hideControlsRunnable

    override fun getOnPlaybackProgressListener(): ((BaseVideoData, Long) -> Unit)? = onSeekCallback

    val cornerRadius: Float
        get() = if (viewStrokeHolder.strokeData?.makeCornersRounded == true) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        } else 0f

    val strokeWidth: Int
        get() = if (viewStrokeHolder.strokeData?.showStroke == true) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.corner_stroke_one_half)
        } else 0

    /**
     * Stores the visibility and notifies so the bound views re-read it.
     */
    override fun setControlsVisible(controlsVisible: Boolean) {
        setVisibility(if (controlsVisible) View.VISIBLE else View.GONE)
        notifyPropertyChanged(428)
    }

    val strokeColor: Int
        get() = if (viewStrokeHolder.strokeData?.showStroke == true) {
            ResourceHelper.getColor(R.color.sushi_grey_200)
        } else ResourceHelper.getColor(R.color.sushi_white)

    final override fun onPlayerPaused() {
        VideoPreferences.getInstance().addObserver(this)
    }

    /**
     * False for any data that is not AutoHideControlsData, which turns off every auto-hide path.
     */
    override fun getAutoHideControls() = (videoData as? AutoHideControlsData)?.autoHideControls ?: false

    override fun onControlsShown() {
        updateProgress()
    }

    final override fun onControlsHidden() {
        cancelAutoHide()
    }

    open fun getTouchListener(): View.OnTouchListener = touchListener

    override fun setAutoPlay(autoPlay: Boolean) {
        super.setAutoPlay(autoPlay)
        notifyPropertyChanged(350)
    }

    override fun getSeekbarState(): ZExoSeekbar.SeekbarData = seekbarState ?: ZExoSeekbar.SeekbarData(0L, 0L, 0L)

    /**
     * Registers this view model with the helper's playback listeners at most once. Returns null
     * when there is no helper.
     */
    final override fun resetPlayer(): Unit? = playerHelper?.let { helper ->
        val eventListeners = helper.playbackListener
        if (!eventListeners.listeners.contains(this)) {
            eventListeners.listeners.add(this)
        }
    }

    open fun getVisibility(): Int = visibilityValue

    override fun setLooping(looping: Boolean) {
        super.setLooping(looping)
        notifyPropertyChanged(174)
    }

    override fun getOverlayAnimation() = controlsAnimator

    val playPauseIconText: String
        get() = if (playerHelper?.isPlaying() == true) {
            ResourceHelper.getString(R.string.icon_font_pause_button)
        } else ResourceHelper.getString(R.string.icon_font_play)

    val pauseVisibility: Int
        get() = if (isControlsAllowed() && getVideoConfig()?.showPause == 1) View.VISIBLE else View.GONE

    final fun getInnerCornerRadius(): Float {
        val data = videoData as? VideoViewStrokeData
        // Needs both rounded corners and a stroke; either flag alone gives 0.
        return if (data != null && data.makeCornersRounded && data.showStroke) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.corner_radius_base).toFloat()
        } else 0f
    }

    open val playerVisibility: Int
        get() = if (isControlsAllowed()) {
            getVisibility()
        } else View.GONE

    final override fun onVideoRetry() {
        VideoPreferences.getInstance().deleteObserver(this)
    }

    override fun seekTo(value: Long?) {
        // Null or negative values show "00:00".
        if (value != null && value >= 0) {
            setVideoTitle(Util.getStringForTime(StringBuilder(), Formatter(), value))
        } else {
            setVideoTitle("00:00")
        }
    }

    open val currentTimeText: String
        get() = currentTime

    open val seekbarVisibility: Int
        get() = if (isControlsAllowed() && getVideoConfig()?.showSeekbar == 1) View.VISIBLE else View.GONE

    open fun onFullScreenClick() {
        // Whatever applyPlaybackState does with false runs before the listener is told.
        if (playerHelper?.isPlaying() == true) {
            resumePlayback()
        }
        // The listener is called only when both videoData and playerHelper exist, and it receives
        // the helper's playback info.
        videoData?.let { videoData ->
            playerHelper?.let {
                val playbackInfo = it.getPlaybackInfo()
                getActionListener()?.onFullScreenClicked(videoData, playbackInfo)
            }
        }
        scheduleAutoHide()
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        getActionListener()?.videoPlaybackEnded()
    }

    open fun onMuteClicked() {
        // Flips the shared preference flag that getSoundIconText reads.
        VideoPreferences.setAutoPlay(!VideoPreferences.autoPlay)
        scheduleAutoHide()
        videoData?.let {
            // The current resume position (0 without a helper) is reported through onSeekCallback.
            onSeekCallback?.invoke(it, playerHelper?.getPlaybackInfo()?.resumePosition ?: 0L)
        }
    }

    override fun isLocked() = false

    override fun getRewindListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return null
    }

    override fun getForwardListener(): ((ZExoSeekbar.SeekbarData?) -> Unit)? {
        return null
    }

    /** The play/pause button's visibility: follows [playerVisibility]. */
    val playPauseVisiblity: Int
        get() = playerVisibility

    /** The border drawn around the video as padding: [strokeWidth]. */
    val videoBorderWidth: Int
        get() = strokeWidth

    /** The colour behind the video, seen through the border padding: [strokeColor]. */
    val videoBackgroundColor: Int
        get() = strokeColor

    val videoCornerRadius: Float
        get() = cornerRadius

    /** The overlay over the video hands its touches to the gesture detector ([getTouchListener]). */
    val overlayTouchListener: View.OnTouchListener
        get() = getTouchListener()

    /** Visibility of the controls group: [controlsVisibility]. */
    val showControls: Int
        get() = controlsVisibility

    /** The full-screen button shows for expandable videos: [expandableVisibility]. */
    val fullScreenVisibility: Int
        get() = expandableVisibility

    /** The full-screen player's name for [fullScreenVisibility]. */
    val fullScreenButtonVisibility: Int
        get() = fullScreenVisibility

    /** Bound to the play/pause button: pauses while playing, else plays. */
    fun play() {
        // Passes true exactly when the helper is missing or not playing.
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, playerHelper?.isPlaying() != true)
        notifyPropertyChanged(428)
        scheduleAutoHide()
    }

    /** Seeks 10 seconds back, not before 0 (as the double tap on the left does). */
    fun rewind() {
        playerHelper?.let {
            // Clamped at 0: a position of 7000 seeks to 0 and a position of 25000 seeks to 15000.
            it.seekTo(maxOf(it.getPlaybackInfo().resumePosition - 10 * 1000, 0L))
        }
        scheduleAutoHide()
        // Refreshes the seekbar and time text without waiting for the next tick.
        onControlsShown()
    }

    /** Seeks 10 seconds forward, not past the duration (as the double tap on the right does). */
    fun playForward() {
        playerHelper?.let {
            // Clamped to the duration: a position of 118000 with a duration of 125000 seeks to
            // 125000.
            it.seekTo(minOf(it.getPlaybackInfo().resumePosition + 10 * 1000, it.getDuration()))
        }
        scheduleAutoHide()
        onControlsShown()
    }

    companion object {
        @JvmStatic
        fun getSoundIconText() =
            if (VideoPreferences.autoPlay) ResourceHelper.getString(R.string.icon_font_sound_on) else ResourceHelper.getString(
                R.string.icon_font_sound_no
            )

        /** The name the data-binding classes use for getSoundIconText. */
        @JvmStatic
        fun getSoundIcon(): String = getSoundIconText()
    }
}
