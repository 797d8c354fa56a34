/*
 * Renders video in a StyledPlayerView but drives its own play, volume, time and seek controls
 * instead of the built-in controller. The constructor inflates two control layouts, one that fades
 * away and one that stays, then builds lazy helpers that find their widgets in those layouts and
 * report user input to ZomatoVideoPlayerVm. The view model calls back through the
 * VideoPlayerInteraction overrides, which update the helpers, and a main-thread handler posts
 * hideRunnable five seconds after playback starts. setData must be called to give the view model
 * its data and prepare the player, and the view binds to the host lifecycle once attached.
 */
package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleObserver as r
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.application.zomato.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.utils.BorderStrokeUtils
import com.library.zomato.ordering.utils.GeneralUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.android.zmediakit.video.helper.viewhelper.DefaultZomatoVideoLifecycleHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayPauseControl
import com.zomato.android.zmediakit.video.helper.viewhelper.PlayPauseIconHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarControl
import com.zomato.android.zmediakit.video.helper.viewhelper.SeekBarHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.SoundControl
import com.zomato.android.zmediakit.video.helper.viewhelper.SoundIconHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.TimeDisplay
import com.zomato.android.zmediakit.video.helper.viewhelper.TimeTextHelper
import com.zomato.android.zmediakit.video.helper.viewhelper.ZomatoVideoLifecycleHelper
import com.zomato.android.zmediakit.video.model.ZBaseVideoData
import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

/**
 * Subclasses may swap the view model, lifecycle helper and control helpers through the open
 * properties, but every player callback below is final.
 */
open class ZomatoVideoPlayerView @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : StyledPlayerView(ctx, attrs, defStyleAttr), ZomatoVideoPlayerVm.VideoPlayerInteraction, r, ActionListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /*
        * [viewModel] is used for interactions between the helper classes and the OEX PLayer Class
        * when something is notified, it is sent to [ViewModel] which actually does the communication
        * with the PlayerLayer
    * */
    open val viewModel: ZomatoVideoPlayerVm by lazy { ZomatoVideoPlayerVm(ctx.applicationContext, this) }

    /*
        * [lifeCycleHelper] is used to connect the VideoPlayer to it's host to make sure that the
        * Video Data is observed when required
    * */
    open val lifeCycleHelper: ZomatoVideoLifecycleHelper by lazy {
        DefaultZomatoVideoLifecycleHelper(viewModel)
    }

    // Controls

    // Play Button Interaction Helper
    open val playButtonViewHelper: PlayPauseControl by lazy {
        PlayPauseIconHelper(findViewById(R.id.zvideo_play), viewModel)
    }

    // Volume button Interaction Helper
    open val volumeButtonViewHelper: SoundControl by lazy {
        SoundIconHelper(findViewById(R.id.zvideo_volume), viewModel)
    }

    // Time and Progress Interaction Helper
    open val seekTimeViewHelper: TimeDisplay by lazy {
        TimeTextHelper(findViewById(R.id.zvideo_seek_time))
    }

    // Seek Interaction Helper
    open val seekBarViewHelper: SeekBarControl by lazy {
        SeekBarHelper(findViewById(R.id.zvideo_seekbar), viewModel)
    }

    // Controls - Done




    private val handler = Handler(Looper.getMainLooper())

    @JvmField
    val hideRunnable = DinePaymentStatusActionRunnable(this, 14)

    /**
     * Inflated from the first styled layout; pausing, resuming and touches change its visibility.
     */
    var hideableGroup: View? = null
    /**
     * Inflated from the second styled layout and never hidden by this class.
     */
    var nonHideableGroup: View? = null

    init {
        // Layout ids come from XML attributes, the default style attribute or the default style
        // resource, and fall back to the bundled layouts.
        val typedArray = ctx.theme.obtainStyledAttributes(
                attrs,
                BorderStrokeUtils.HIDEABLE_LAYOUT_ATTRS,
                defStyleAttr,
                defStyleRes
        )
        // Indexes 0 and 1 of the styleable array pick the two layouts, so the order of
        // BorderStrokeUtils.HIDEABLE_LAYOUT_ATTRS matters.
        val hideableLayoutId = typedArray.getResourceId(0, R.layout.video_hideable_bottom)
        val nonHideableLayoutId = typedArray.getResourceId(1, R.layout.video_non_hideable)
        // Recycled once both ids are read, because a TypedArray must not be used after recycling.
        typedArray.recycle()

        /* List of Views which needs to be hidden when at an interval. Clean up existing view inside */
        hideableGroup = LayoutInflater.from(ctx).inflate(hideableLayoutId, null).also {
            removeView(hideableGroup)
            addView(it)
        }

        /* List of Views which always needs to be shown. Clean up existing view inside */
        nonHideableGroup = LayoutInflater.from(ctx).inflate(nonHideableLayoutId, null).also {
            removeView(nonHideableGroup)
            addView(it)
        }
        // Turns off StyledPlayerView's built-in controller so only the custom controls respond.
        useController = false

        // The helpers are lazy and find their widgets with findViewById, so they are first touched
        // here, after both layouts are added. They start with styled icons, a blank time and a
        // disabled seek bar, which onResume later enables.
        playButtonViewHelper.apply {
            applyIconStyle()
        }
        volumeButtonViewHelper.apply {
            applyIconStyle()
        }
        seekTimeViewHelper.apply {
            clearTime()
        }
        seekBarViewHelper.apply {
            disableSeekBar()
        }

        // Connects input on the play, volume and seek widgets to the view model held by each
        // helper.
        playButtonViewHelper.setupClickListener()
        volumeButtonViewHelper.setupClickListener()
        seekBarViewHelper.setupSeekListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bind to the host the view sits in: its fragment's view lifecycle, else its activity's
        findViewTreeLifecycleOwner()?.lifecycle?.let { lifeCycleHelper.bindLifecycle(it) }
    }

    /**
     * The tint is controlsColor when set, else the theme's themeColor500; for example, a null
     * videoConfig gives the theme colour and no autoplay. The data is stored on the view model
     * before preparePlayer, so preparation uses the new data.
     */
    fun setData(videoData: ZBaseVideoData) {
        seekBarViewHelper.setTintColor(videoData.videoConfig?.controlsColor
                ?: ThemeUtils.resolveThemeColor(R.attr.themeColor500, context))
        viewModel.apply {
            this.videoData = videoData
            preparePlayer(0)
        }
        // A null or false autoPlay leaves the player prepared but not started. The pause icon is
        // set before play() so the button already shows the playing state.
        if (videoData.videoConfig?.autoPlay == true) {
            playButtonViewHelper.showPauseIcon()
            viewModel.play()
        }
    }


    /**
     * onShow and onHide only forward to lifeCycleHelper, which holds the visibility handling.
     */
    final override fun onShow() {
        lifeCycleHelper.onShow()
    }

    final override fun onHide() {
        lifeCycleHelper.onHide()

    }

    /**
     * Schedules hideRunnable 5000 ms later; onPaused, onPause and a touch clear pending posts.
     */
    final override fun onPlaying() {
        handler.postDelayed(hideRunnable, 5000L)
        playButtonViewHelper.showPauseIcon()
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending post on this handler, so a queued
     * hideRunnable cannot run after the pause, and the hideable controls are forced visible.
     */
    final override fun onPaused() {
        seekBarViewHelper.onPause()
        handler.removeCallbacksAndMessages(null)
        hideableGroup?.visibility = View.VISIBLE
        playButtonViewHelper.showPlayIcon()
    }

    /**
     * Runs through StyledPlayerView's onResume, then shows the hideable controls again and enables
     * seeking, undoing onPause.
     */
    final override fun onResume() {
        super<StyledPlayerView>.onResume()
        hideableGroup?.visibility = View.VISIBLE
        val duration: Long = viewModel.player?.duration ?: 0
        seekBarViewHelper.apply {
            setEnabledState(true)
        }
    }

    /**
     * With no player the time display gets a duration of 0; the seek bar takes the raw position,
     * in the same unit that setMaxProgress gets from onDurationChanged.
     */
    final override fun onPositionChanged(position: Long) {
        seekTimeViewHelper.showTime(position, viewModel.player?.duration ?: 0)
        seekBarViewHelper.setProgressPosition(position)
    }

    /**
     * Only the play icon is reset; control visibility and pending posts stay as they are.
     */
    final override fun onError() {
        playButtonViewHelper.showPlayIcon()
    }

    final override fun onEnded() {

    }

    /**
     * Attaches the view model's player to this view only once a duration is reported, and sets the
     * seek bar range from that duration, which may be null.
     */
    final override fun onDurationChanged(duration: Long?) {
        player = viewModel.player
        seekBarViewHelper.setMaxProgress(duration)
    }

    /**
     * Disables seeking and cancels pending posts when the view pauses, the reverse of onResume.
     */
    final override fun onPause() {
        super<StyledPlayerView>.onPause()
        seekBarViewHelper.setEnabledState(false)
        handler.removeCallbacksAndMessages(null)
    }

    final override fun onLoadingChanged2() {

    }

    /**
     * Only an exact 0f counts as muted; for example, 0.05f still shows the sound-on icon.
     */
    final override fun onVolumeChanged2(currentVolume: Float) {
        if(currentVolume == 0f) {
            volumeButtonViewHelper.showSoundOff()
        } else {
            volumeButtonViewHelper.showSoundOn()
        }
    }

    /**
     * On ACTION_DOWN, pending posts are cancelled first. The hideable controls then fade out if
     * visible, or fade in otherwise, and a new hideRunnable is scheduled only while playing, so
     * paused video keeps them shown. Other actions pass straight through, and super's result is
     * always returned.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacksAndMessages(null)
            if (hideableGroup?.visibility == View.VISIBLE) {
                hideableGroup?.let { GeneralUtils.setVisibilityWithFade(it, View.GONE) }
            } else {
                hideableGroup?.let { GeneralUtils.setVisibilityWithFade(it, View.VISIBLE) }
                if(viewModel.isPlaying()) {
                    handler.postDelayed(hideRunnable, 5000L)
                }
            }
        }
        return super.onTouchEvent(event)
    }

}
