/*
 * A FrameLayout holding one centred text view: setData parses the start value, starts an Android
 * CountDownTimer that ticks once a second, and each tick rebinds the text through showSeconds,
 * which takes its styling from the bound title. The view registers itself as the lifecycle
 * observer's handler, and of the lifecycle callbacks only onDestroy does anything.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type2

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.LifecycleCallbacks
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import kotlin.math.min

/**
 * Counts down the seconds given as the text of the timer title (capped at maxTime when set),
 * showing the seconds left. When it reaches 0 the timer's click action goes to
 * [TimerType2Interaction.onTimerFinish]. Each bind restarts the countdown; the host's destroy
 * event cancels it.
 */
class TimerSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: TimerType2Interaction? = null,
    lifecycleObserver: ZLifecycleObserver? = null
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TimerSnippetDataType2>, LifecycleCallbacks {

    private val titleView = ZTextView(context).apply {
        gravity = Gravity.CENTER
    }

    /**
     * onFinish reads the click action from here when the countdown ends, not from the data
     * captured when the timer started.
     */
    private var currentData: TimerSnippetDataType2? = null
    private var countDownTimer: CountDownTimer? = null

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Without an observer, a running countdown is stopped only by the next setData.
        lifecycleObserver?.setHandler(this)
    }

    override fun setData(data: TimerSnippetDataType2?) {
        currentData = data
        // The cancel comes before the null check, so binding null also stops a running countdown.
        countDownTimer?.cancel()
        countDownTimer = null
        if (data == null) return

        setBackgroundColor(
            ContextCompat.getColor(
                context,
                if (data.shouldShowBGOverlay) R.color.color_black_alpha_fifty else R.color.color_transparent
            )
        )

        val timerData = data.timerData
        // Missing, blank or non-numeric title text gives 0; for example " 30 " trims to "30" and
        // parses to 30.
        var seconds = timerData?.title?.text?.trim()?.toLongOrNull() ?: 0L
        // For example, title 90 with maxTime 60 starts at 60, while title 45 with maxTime 60 stays
        // at 45.
        timerData?.maxTime?.let { seconds = min(seconds, it.toLong()) }
        showSeconds(seconds)

        // The whole span in milliseconds with one-second ticks; 60 seconds gives 60000 ms.
        countDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounded up, so a fresh 10 s timer shows 10 rather than 9.
                showSeconds((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                showSeconds(0)
                // With a null interaction the countdown ends with only the 0 shown.
                interaction?.onTimerFinish(currentData?.timerData?.clickAction)
            }
        }.start()
    }

    /**
     * The bound title data, created as type 48, supplies the look; only its text is replaced by
     * the count.
     */
    private fun showSeconds(seconds: Long) {
        titleView.bindTextDataWithDefaults(
            ZTextData.createWithText(
                seconds.toString(),
                ZTextData.create(48, currentData?.timerData?.title)
            )
        )
    }

    override fun onDestroy() {
        // The field is also cleared, so no cancelled timer is kept after destroy.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop() {}
}
