/*
 * Shows a trivia quiz's progress in one of four modes picked by progressType: a full-page video, a
 * small circular video, a text board, or a countdown clock. setData is the entry point. It stores
 * the data, fills the low-internet panel, and pauses or starts the player. It then sets the layout
 * for the mode and records that mode in lastProgressType, so the next call can decide whether to
 * animate the video between full and mini size. The player listener and setLowInternetConfigState
 * share quizProgressData and progressHandler: buffering or an error posts a delayed switch to the
 * low-internet flag, and STATE_READY or stopVideo clears it.
 */
package com.zomato.gamification.trivia.quiz

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.gamification.trivia.models.TriviaQuizProgressData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getTypefaceForWeight
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.atomiclib.utils.setOutlineWithRadius
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerEventListener
import com.zomato.gamification.trivia.views.TriviaProgressCircleView
import java.util.concurrent.TimeUnit
import kotlin.math.hypot

/**
 * All children are built once in init; later calls change only visibility, padding, margins,
 * background and player size, and never add or remove views.
 */
class TriviaQuizProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val playerView: PlayerView = PlayerView(context)
    val titleView =
        ZTextView(context)
    val timerView = TriviaProgressCircleView(context)
    val playerContainer = FrameLayout(context)

    /**
     * Both sizes read the same dimension, so the collapsed player is square and an outline radius
     * of half its width gives a circle.
     */
    val videoWidth: Int =
        context.resources.getDimensionPixelSize(R.dimen.size_100)
    val videoHeight: Int =
        context.resources.getDimensionPixelSize(R.dimen.size_100)

    /**
     * Last data passed to setData; the listener reads bufferThreshold from it and
     * setLowInternetConfigState writes its flag.
     */
    var quizProgressData: TriviaQuizProgressData? = null
    /**
     * Mode from the previous setData call, null before the first; used only to decide whether the
     * video resize animates.
     */
    var lastProgressType: String? = null
    /**
     * borderWidth is the board's stroke, boardPadding is the board's padding and the timer's
     * margins, and videoPadding is the padding for the other three modes.
     */
    val borderWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    val boardPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    val videoPadding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val topMargin = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    val boardTopMargin =
        context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
    var countDownTimer: TriviaCountdownTimer? = null
    /**
     * Delay in milliseconds before a stall turns on the low-internet flag, used when the video
     * config gives no bufferThreshold.
     */
    val bufferTimeoutMs = 2500L

    /**
     * Bound to the main looper, so the delayed low-internet switch runs on the UI thread.
     */
    val progressHandler: Handler = Handler(Looper.getMainLooper())

    val playbackListener: ExoPlayerEventListener = object : ExoPlayerEventListener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_BUFFERING -> {
                    val eventBuilder = CustomEventMetric.Builder()
                    eventBuilder.eventName = "trivia_low_internet_config_attempted"
                    eventBuilder.eventValue = "lic_source_buffering"
                    JumboLogger.track(eventBuilder.build())
                    // Each buffering event posts its own delayed switch, so several can be pending
                    // at once. With no threshold set, buffering at 0 ms that reaches no
                    // STATE_READY sets the flag at 2500 ms.
                    progressHandler.postDelayed({ setLowInternetConfigState(true) }, quizProgressData?.videoConfig?.bufferThreshold ?: bufferTimeoutMs)
                }
                // A null token clears every callback on this handler. Only low-internet
                // switches are posted to it, so nothing else is lost.
                Player.STATE_READY -> progressHandler.removeCallbacksAndMessages(null)
                else -> Unit
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val eventBuilder = CustomEventMetric.Builder()
            eventBuilder.eventName = "trivia_low_internet_config_attempted"
            eventBuilder.eventValue = "lic_source_player_error"
            JumboLogger.track(eventBuilder.build())
            // Errors use the same delay, so a later STATE_READY or stopVideo still cancels the
            // switch.
            progressHandler.postDelayed({ setLowInternetConfigState(true) }, quizProgressData?.videoConfig?.bufferThreshold ?: bufferTimeoutMs)
        }
    }

    var videoViewModel: TriviaVideoViewModelInteraction? = null

    var infoContainer: LinearLayout? = null
    var bottomTitleView: ZTextView? = null
    var bottomSubtitleView: ZTextView? = null
    var bottomImageView: ImageView? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val infoContainerTopMargin = context.resources.getDimensionPixelSize(R.dimen.size_100)

        // Plain ViewGroup.LayoutParams carry no margins, so the topMargin writes elsewhere, which
        // go through a safe cast to MarginLayoutParams, do nothing while these params are in
        // place.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The timer takes the collapsed video size. titleView is added after it with centered
        // gravity, so the title text sits over the timer.
        timerView.layoutParams = LayoutParams(
            videoWidth,
            videoHeight
        ).apply {
            leftMargin = boardPadding
            rightMargin = boardPadding
            bottomMargin = boardPadding
            topMargin = this@TriviaQuizProgressView.topMargin
        }
        addView(timerView)

        titleView.layoutParams =
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        titleView.setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
        addView(titleView)

        playerContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        playerView.layoutParams = LayoutParams(videoWidth, videoHeight)
        // Zoom mode fills the square by cropping the video, and the half-width outline radius
        // rounds it for mini mode.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
        setOutlineWithRadius((videoWidth / 2).toFloat(), 0, playerView)

        // quizProgressData is always null while init runs, so null video data goes in here. The
        // real video data reaches the player through setupPlayer in setData and bindVideo.
        videoViewModel =
            TriviaVideoViewModelInteraction(playbackListener, quizProgressData?.videoConfig?.videoData?.baseTrackingData)
        playerContainer.addView(playerView)

        // Inflated without attaching, so it can be added to playerContainer after its margin is
        // set. The safe cast leaves it and its three children null if the root is not a
        // LinearLayout, and every later use is null-safe.
        infoContainer =
            LayoutInflater.from(context).inflate(R.layout.layout_info_container, playerContainer, false) as? LinearLayout
        bottomTitleView = infoContainer?.findViewById(R.id.bottom_container_title)
        bottomSubtitleView = infoContainer?.findViewById(R.id.bottom_container_subtitle)
        bottomImageView = infoContainer?.findViewById(R.id.bottom_container_image)

        // Same dimension as videoHeight, so the panel starts just below where a collapsed player
        // ends.
        infoContainer?.setMarginsIfChanged(top = infoContainerTopMargin)
        playerContainer.addView(infoContainer)

        addView(playerContainer)
    }

    /**
     * Fills the low-internet panel from videoConfig.lowInternetConfig and decides whether the
     * player and the panel show. For example, mini_video with the flag on hides both,
     * full_page_video with it on shows only the panel, and board or clock hide both whatever the
     * flag.
     */
    private fun setLICDataToView(data: TriviaQuizProgressData) {
        bottomImageView?.loadImageAndToggleVisibility(data.videoConfig?.lowInternetConfig?.titleData?.prefixImage, null)
        bottomTitleView?.apply {
            val textData = ZTextData.create(
                46,
                data.videoConfig?.lowInternetConfig?.titleData,
                colorRes = R.color.color_white
            )
            setTextData(textData)
        }
        bottomSubtitleView?.apply {
            val titleData = ZTextData.create(
                24,
                data.videoConfig?.lowInternetConfig?.subTitleData,
                colorRes = R.color.color_white
            )
            setTextData(titleData)
        }
        // When the transparency helper returns null for the config colour, the panel falls back to
        // grey_200.
        infoContainer?.let{ container ->
            setSolidBackgroundWithRadius(
                resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat(),
                getColorWithTransparency(
                    container.context,
                    data.videoConfig?.lowInternetConfig?.bgColor
                ) ?: ContextCompat.getColor(container.context, R.color.sushi_grey_200),
                container
            )
        }
        playerView.visibility = if (!data.shouldShowLowInternetConfig && (data.progressType == "full_page_video" || data.progressType == "mini_video")) VISIBLE else GONE
        infoContainer?.visibility = if (data.shouldShowLowInternetConfig && data.progressType == "full_page_video") VISIBLE else GONE
    }

    /**
     * Sets background, padding, top margin and child visibility for the mode. An unknown
     * progressType matches no branch and leaves the previous look in place.
     */
    private fun setViewPropsForProgressType(data: TriviaQuizProgressData) {
        when (data.progressType) {
            "full_page_video" -> {
                // Clears any rounded board background left from an earlier board state.
                background = null
                (layoutParams as? MarginLayoutParams)?.topMargin = topMargin
                setPadding(videoPadding, videoPadding, videoPadding, videoPadding)
                timerView.visibility = View.GONE
                titleView.visibility = View.GONE
                playerContainer.visibility = View.VISIBLE
            }

            "mini_video" -> {
                background = null
                (layoutParams as? MarginLayoutParams)?.topMargin = topMargin
                setPadding(videoPadding, videoPadding, videoPadding, videoPadding)
                timerView.visibility = View.GONE
                titleView.visibility = View.GONE
                playerContainer.visibility = View.VISIBLE
            }

            "board" -> {
                // Background container (rectangle)
                val bgColor = ZColorData
                    .create(colorData = data.bgColor)
                    .getColor(context)

                val borderColor = ZColorData
                    .create(colorData = data.borderColor)
                    .getColor(context)

                // The board shape is drawn on this view itself, which is why the video and clock
                // branches set background back to null.
                val bgView = this
                bgView.setRectBackgroundWithDefaults(
                    bgColor = bgColor,
                    cornerRadius = (videoHeight / 2).toFloat(),
                    strokeColor = borderColor,
                    strokeWidth =  borderWidth
                )

                (bgView.layoutParams as? MarginLayoutParams)?.topMargin = boardTopMargin
                setPadding(boardPadding, boardPadding, boardPadding, boardPadding)
                timerView.visibility = View.GONE
                playerContainer.visibility = View.GONE
                titleView.visibility = View.VISIBLE
            }

            "clock" -> {
                background = null
                (layoutParams as? MarginLayoutParams)?.topMargin = topMargin
                setPadding(videoPadding, videoPadding, videoPadding, videoPadding)
                timerView.visibility = View.VISIBLE
                playerContainer.visibility = View.GONE
                titleView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies the mode's layout, makes sure a player is set up, then plays or pauses according to
     * the low-internet flag. Both branches end the same way; the null check only decides whether
     * setupPlayer runs first, so it runs only while playerView has no player.
     */
    fun bindVideo(data: TriviaQuizProgressData) {
        setViewPropsForProgressType(data)
        val videoData = data.videoConfig?.videoData
        if (playerView.player == null) {
            videoViewModel?.setupPlayer(playerView, VideoAllControlsType1Data().apply { setFrom(videoData) }, PlaybackInfo())
            if (data.shouldShowLowInternetConfig) stopVideo() else playerView.player?.play()
        } else {
            if (data.shouldShowLowInternetConfig) stopVideo() else playerView.player?.play()
        }
    }

    /**
     * Besides pausing, drops any pending low-internet switch, so a deliberate stop is not later
     * read as a stall.
     */
    fun stopVideo() {
        videoViewModel?.playerHelper?.pausePlayback()
        progressHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Builds a one-second circular reveal centred at half the player's width and at videoHeight /
     * 2 + topMargin. The large radius is four times the distance from that centre to the view's
     * origin, and the small one is half of videoWidth, the collapsed circle's radius. A reveal
     * grows from small to large; otherwise the clip shrinks. Example: a 400 px wide player with
     * videoHeight 100 and topMargin 16 gives cx 200, cy 66, hypot about 210.6 and a large radius
     * of about 842.
     */
    fun createRevealAnimator(reveal: Boolean): Animator {
        return if (reveal) {
            val cx = playerView.width / 2
            val cy = videoHeight / 2 + topMargin
            val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

            ViewAnimationUtils.createCircularReveal(
                playerView, cx, cy, videoWidth.toFloat() / 2, radius * 4f
            ).apply {
                duration = 1000
            }
        } else {
            val cx = playerView.width / 2
            val cy = videoHeight / 2 + topMargin
            val radius = hypot(cx.toDouble(), cy.toDouble()).toFloat()

            ViewAnimationUtils.createCircularReveal(
                playerView, cx, cy, radius * 4f, videoWidth.toFloat() / 2
            ).apply {
                duration = 1000
            }
        }
    }

    /**
     * Switches the player between full width with square corners and the collapsed circle.
     * Expanding resizes first and animates after. An animated collapse shrinks the clip first and
     * resizes only in onAnimationEnd, so the full-size video stays in place while the clip closes.
     */
    fun updateVideoLayout(expanded: Boolean, animate: Boolean) {
        if (expanded) {
            playerView.layoutParams.apply {
                width = LayoutParams.MATCH_PARENT
                height = LayoutParams.WRAP_CONTENT
            }
            (layoutParams as? MarginLayoutParams)?.topMargin = 0
            setOutlineWithRadius(0.0f, 0, playerView)
            playerView.requestLayout()

            if (animate) {
                // Posted so the animator is built after the relayout request, since cx is read
                // from playerView.width.
                playerView.post {
                    createRevealAnimator(true).start()
                }
            }
        } else {
            if (animate) {
                createRevealAnimator(false).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            playerView.layoutParams.apply {
                                width = videoWidth
                                height = videoHeight
                            }
                            (layoutParams as? MarginLayoutParams)?.topMargin = topMargin
                            setOutlineWithRadius((videoWidth / 2).toFloat(), 0, playerView)
                            playerView.requestLayout()
                        }
                    })
                }.start()
            } else {
                // Without animation, the collapsed size, margin and outline apply at once, the
                // same as what onAnimationEnd does.
                playerView.layoutParams.apply {
                    width = videoWidth
                    height = videoHeight
                }
                (layoutParams as? MarginLayoutParams)?.topMargin = topMargin
                setOutlineWithRadius((videoWidth / 2).toFloat(), 0, playerView)
                playerView.requestLayout()
            }
        }
    }

    /**
     * Entry point for each progress update. Null input returns before anything changes, so the
     * stored data, player state and lastProgressType stay as they were.
     */
    internal fun setData(quizProgressData: TriviaQuizProgressData?) {
        if (quizProgressData == null) return
        this.quizProgressData = quizProgressData
        setLICDataToView(data = quizProgressData)
        // This play-or-setup step runs for every progressType, board and clock included; for the
        // two video modes, bindVideo below makes the play-or-stop decision again.
        if (quizProgressData.shouldShowLowInternetConfig) {
            stopVideo()
        } else {
            if (playerView.player == null) {
                videoViewModel?.setupPlayer(
                    playerView,
                    VideoAllControlsType1Data().apply { setFrom(quizProgressData.videoConfig?.videoData) },
                    PlaybackInfo()
                )
            } else {
                playerView.player?.play()
            }
        }
        when (quizProgressData.progressType) {
            "full_page_video" -> {
                bindVideo(quizProgressData)
                // Animates only when coming from mini_video or on the first update; for example,
                // board followed by full_page_video expands without animation.
                updateVideoLayout(true, lastProgressType == "mini_video" || lastProgressType == null)
            }

            "mini_video" -> {
                bindVideo(quizProgressData)
                // Collapses with animation only after full_page_video or on the first update.
                updateVideoLayout(false, lastProgressType == "full_page_video" || lastProgressType == null)
            }

            "board" -> {
                setViewPropsForProgressType(quizProgressData)
                titleView.setTextData(
                    ZTextData.create(44, quizProgressData.titleData)
                )
                // Falls back to bold, weight 600, when the title carries no font.
                val titleFont = quizProgressData.titleData?.font ?: TextSizeData("bold", "600")
                titleView.typeface = getTypefaceForWeight(titleFont, context)
                // Cancels any countdown left from an earlier clock state.
                countDownTimer?.cancel()
            }

            "clock" -> {
                setViewPropsForProgressType(quizProgressData)
                // duration is taken as seconds: 30 gives a timer maximum of 30 and a 30000 ms
                // countdown. Any earlier countdown is cancelled before the new one is made, so two
                // never run at once.
                val totalTimerInSeconds = quizProgressData.duration
                val titleData = quizProgressData.titleData
                val granularTimeDiff = quizProgressData.granularTimeDiff
                if (totalTimerInSeconds != null) {
                    timerView.setMaxValue(totalTimerInSeconds.toInt())
                    countDownTimer?.cancel()
                    countDownTimer =
                        TriviaCountdownTimer(this, granularTimeDiff, titleData, TimeUnit.SECONDS.toMillis(totalTimerInSeconds))
                    countDownTimer?.start()
                } else {
                    countDownTimer?.cancel()
                    titleView.visibility = GONE
                }
            }

        }
        // Recorded last, so the next call compares against this update's mode when choosing
        // whether to animate.
        lastProgressType = quizProgressData.progressType
    }

    /**
     * Only flips the flag on the stored data. The panel and player change the next time
     * setLICDataToView or bindVideo reads it, if that same object is passed again.
     */
    fun setLowInternetConfigState(shouldShow: Boolean) {
        quizProgressData?.shouldShowLowInternetConfig = shouldShow
    }
}
