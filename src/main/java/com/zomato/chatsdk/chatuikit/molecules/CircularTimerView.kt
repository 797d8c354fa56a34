/*
 * Shows a countdown as a circular progress indicator with a time label in its middle, sized at
 * construction as SMALL or LARGE from a layout attribute. setData stores the timer data, applies
 * the starting colors and text, and posts tickRunnable once a second on this view's handler. Each
 * run lowers remainingTime and redraws until it reaches zero. At zero the listener set by
 * setInteraction is told, and applyColors swaps in the end colors. setInteraction must be called
 * before the countdown ends, because the listener is read only when the last tick runs.
 */
package com.zomato.chatsdk.chatuikit.molecules

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.zomato.android.zmediakit.video.helper.viewhelper.ViewLifecycleObserver
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils
import com.zomato.chatsdk.chatuikit.helpers.setBorderStroke
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.chatuikit.molecules.data.CircularTimerViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults

/**
 * A circular timer view that displays a countdown timer with a circular progress indicator.
 * Can render in SMALL (small indicator + text) or LARGE (bigger indicator + text) variants.
 */
class CircularTimerView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    /**
     * The integer read from the layout attribute is used directly as an ordinal, so 0 selects
     * SMALL and 1 selects LARGE; reordering these entries changes what existing layouts get.
     */
    enum class CircularTimerViewType {
        SMALL,
        LARGE,
    }

    /**
     * Called when a countdown started by setData ticks down to zero; not called when setData is
     * given a remainingTime of zero or less.
     */
    interface CircularTimerInteraction {
        fun onTimerFinished()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    private var data: CircularTimerViewData? = null
    /**
     * Seconds left. The tick multiplies it by 1000 before formatting, and the progress getter
     * compares it to data.totalTime.
     */
    private var remainingTime: Int = 0
    private var interaction: CircularTimerInteraction? = null
    private var viewType: CircularTimerViewType = CircularTimerViewType.LARGE
    private val tickDelay = 1000L
    /**
     * Each run subtracts one second and redraws the indicator, animated unless this tick reaches
     * zero, and the time label. It then reposts itself one second later while time remains. The
     * label is set from formatTimer here, so a custom middleTimeText from setData is replaced
     * after the first tick.
     */
    val tickRunnable = object : Runnable {
        override fun run() {
            remainingTime--
            progressIndicator?.setProgressCompat(progress, remainingTime != 0)
            timeLeftDurationView?.text = ChatDateUtils.formatTimer(remainingTime * 1000L)
            if (remainingTime > 0) {
                postDelayed(this, tickDelay)
            } else {
                // Reached only through ticking, so the listener fires once for each countdown that
                // runs down to zero.
                interaction?.onTimerFinished()
                applyColors()
            }
        }
    }

    private var progressIndicator: CircularProgressIndicator? = null
    private var timeLeftDurationView: ZTextView? = null
    private var timerTextContainer: LinearLayout? = null
    private var timeLeftTextView: ZTextView? = null

    /**
     * Percentage of total time still left, truncated: with totalTime 60 and remainingTime 29, 29 *
     * 100.0 / 60 = 48.33 gives 48.
     */
    private val progress: Int
        get() {
            return (remainingTime * 100.0 / (data?.totalTime ?: 0)).toInt()
        }

    init {
        viewType = CircularTimerViewType.LARGE

        // Index 0 of the styleable array holds the view type; LARGE is used when the attribute is
        // absent.
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.CircularTimerView)
        try {
            val ordinal = attrsArray.getInt(
                0,
                CircularTimerViewType.LARGE.ordinal,
            )
            viewType = CircularTimerViewType.values()[ordinal]
        } finally {
            attrsArray.recycle()
        }

        inflate(ctx, R.layout.chat_circular_timer_view, this)

        progressIndicator = findViewById(R.id.timer)
        timeLeftDurationView = findViewById(R.id.time_left_duration)
        timerTextContainer = findViewById(R.id.timer_text)
        timeLeftTextView = findViewById(R.id.time_left_text)

        // The text container and the indicator get the same square size so the label sits inside
        // the ring; LARGE also uses a thicker track than SMALL.
        if (viewType == CircularTimerViewType.LARGE) {
            timerTextContainer?.layoutParams = FrameLayout.LayoutParams(
                ChatUiKit.getPixelSize(R.dimen.size_169),
                ChatUiKit.getPixelSize(R.dimen.size_169),
            ).apply {
                val microSpacing = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_micro)
                setMargins(microSpacing, microSpacing, microSpacing, microSpacing)
            }
            progressIndicator?.indicatorSize = ChatUiKit.getPixelSize(R.dimen.size_169)
            progressIndicator?.trackThickness = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base)
            progressIndicator?.trackCornerRadius = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base)
        } else {
            timerTextContainer?.layoutParams = FrameLayout.LayoutParams(
                ChatUiKit.getPixelSize(R.dimen.size_38),
                ChatUiKit.getPixelSize(R.dimen.size_38),
            ).apply {
                val microSpacing = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_micro)
                setMargins(microSpacing, microSpacing, microSpacing, microSpacing)
            }
            progressIndicator?.indicatorSize = ChatUiKit.getPixelSize(R.dimen.size_38)
            progressIndicator?.trackThickness = ChatUiKit.getPixelSize(R.dimen.size_3)
            progressIndicator?.trackCornerRadius = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_base)
        }

        val lifecycleObserver = ViewLifecycleObserver(this)
        // Unwrap the context until the hosting activity (or fragment) is reached
        var hostContext: Context? = ctx
        while (true) {
            if (hostContext !is ContextWrapper) {
                hostContext = null
                break
            }
            if (hostContext is Activity || hostContext is Fragment) {
                break
            }
            hostContext = hostContext.baseContext
        }
        // Only an AppCompatActivity host registers the observer. It goes on the first fragment's
        // lifecycle when the activity has any fragment, otherwise on the activity's own lifecycle;
        // any other host leaves the view without an observer.
        val lifeCycleOwner = hostContext as? AppCompatActivity
        lifeCycleOwner?.supportFragmentManager?.fragments?.firstOrNull()
            ?.lifecycle
            ?.addObserver(lifecycleObserver)
            ?: lifeCycleOwner?.lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * Switches to the finished look: the track color comes from endTrackColor, falling back to
     * red. The border uses endBgColor when it resolves, otherwise a light red for LARGE; a SMALL
     * view with no endBgColor keeps whatever border setData drew.
     */
    fun applyColors() {
        progressIndicator?.trackColor = ChatUiKit.resolveColor(data?.endTrackColor)
            ?: ChatUiKit.getColor(R.color.sushi_red_500)
        var borderColor: Int? = if (viewType == CircularTimerViewType.LARGE) {
            ChatUiKit.getColor(R.color.sushi_red_050)
        } else {
            null
        }
        ChatUiKit.resolveColor(data?.endBgColor)?.let {
            borderColor = it
        }
        borderColor?.let { color ->
            timerTextContainer?.let { setBorderStroke(it, color) }
        }
    }

    fun setData(circularTimerViewData: CircularTimerViewData) {
        data = circularTimerViewData

        progressIndicator?.trackColor = ChatUiKit.resolveColor(circularTimerViewData.trackColor)
            ?: ChatUiKit.getColor(R.color.sushi_grey_200)
        progressIndicator?.setIndicatorColor(
            ChatUiKit.resolveColor(circularTimerViewData.indicatorColor)
                ?: ChatUiKit.getColor(R.color.sushi_blue_500)
        )

        ChatUiKit.resolveColor(circularTimerViewData.bgColor)?.let { color ->
            timerTextContainer?.let { setBorderStroke(it, color) }
        }

        timeLeftTextView?.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = 26,
                data = circularTimerViewData.middleHeaderText,
                color = R.color.sushi_black,
            ),
        )

        remainingTime = circularTimerViewData.remainingTime
        // Cancels any pending tick from an earlier setData so only one countdown runs; otherwise
        // two runnables would each subtract a second every second.
        removeCallbacks(tickRunnable)
        // Progress is computed after remainingTime is updated, and it is shown without animation
        // as the starting point.
        progressIndicator?.setProgressCompat(progress, false)
        timeLeftDurationView?.bindTextDataWithDefaults(
            ZTextData.create(
                textSize = if (viewType == CircularTimerViewType.LARGE) {
                    49
                } else {
                    31
                },
                data = circularTimerViewData.middleTimeText
                    ?: TextData(ChatDateUtils.formatTimer(remainingTime * 1000L)),
                color = if (viewType == CircularTimerViewType.LARGE) {
                    R.color.sushi_black
                } else {
                    R.color.sushi_blue_500
                },
            ),
        )
        // A remainingTime of zero or less starts no ticks and shows the end colors at once,
        // without calling onTimerFinished.
        if (remainingTime > 0) {
            postDelayed(tickRunnable, tickDelay)
        } else {
            applyColors()
        }
    }

    fun setInteraction(interaction: CircularTimerInteraction) {
        this.interaction = interaction
    }
}
