/*
 * Countdown display that shows endTimeMillis minus currentTimeMillis through
 * BaseTimerView.setTime. setData sets the end time, takes the current time as the server offset
 * plus the device clock, applies colors and labels, and then refreshes. While the view is attached
 * and time remains, it observes the ServerTimeProvider observable. Each time update is posted as
 * an UpdateTimeRunnable, which sets the new current time and stops observing once the countdown
 * reaches zero. Detaching always unregisters.
 */
package com.application.zomato.nitro.home.timer

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.application.zomato.newRestaurant.ServerTimeProvider
import com.application.zomato.nitro.home.data.timer.TimerConfig
import com.zomato.commons.helpers.ResourceHelper
import java.util.Observable
import java.util.Observer

class CountDownTimerView : BaseTimerView, Observer {
    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }

    @JvmField
    var endTimeMillis: Long = 0L

    @JvmField
    var currentTimeMillis: Long = 0L

    /**
     * Tracks registration so updateTimer does not register again; java.util.Observable.addObserver
     * also ignores an observer that is already in its set.
     */
    @JvmField
    var observing: Boolean = false

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    fun updateTimer() {
        // The remaining time is clamped to 0, so an expired timer shows all zeros.
        val time = endTimeMillis - currentTimeMillis
        setTime(if (time < 0) 0L else time)

        // Covers setData being called after the view is already attached, when onAttachedToWindow
        // has run with an end time that has already passed.
        if (!observing && isAttachedToWindow) {
            if (endTimeMillis - currentTimeMillis > 0) {
                ServerTimeProvider.getInstance().value.addObserver(this)
                observing = true
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts observing only when some time remains; an already-expired timer is never
        // registered.
        if (endTimeMillis - currentTimeMillis > 0) {
            ServerTimeProvider.getInstance().value.addObserver(this)
            observing = true
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters unconditionally on detach, so an off-screen view receives no further time
        // updates.
        ServerTimeProvider.getInstance().value.deleteObserver(this)
        observing = false
    }

    fun setCurrentTime(currentTime: Long) {
        currentTimeMillis = currentTime
        updateTimer()
    }

    fun setData(data: TimerData2?) {
        if (data == null) {
            return
        }
        // The stored value is treated as seconds and scaled to milliseconds to match
        // currentTimeMillis.
        endTimeMillis = data.totalSeconds * 1000
        // The current time is the server-adjusted clock: the provider's offset added to the device
        // time.
        currentTimeMillis = ServerTimeProvider.getInstance().value.offset + System.currentTimeMillis()
        setDigitColor(data.digitColor)
        setDigitBgColor(data.digitBgColor)

        val hrText = data.hourText
        val minText = data.minuteText
        val secText = data.secondText

        secondsComponent?.setSubtext(secText)
        minutesComponent?.setSubtext(minText)
        hoursComponent?.setSubtext(hrText)

        // Runs last so the display and the registration check use the fields set above.
        updateTimer()
    }

    override fun update(observable: Observable?, o: Any?) {
        // Ignores notifications from other observables and arguments that are not TimeUpdate.
        if (observable == ServerTimeProvider.getInstance().value && o is ServerTimeProvider.TimeUpdate) {
            // post runs the update on the view's message queue rather than inside the notifying
            // call.
            post(UpdateTimeRunnable(this, o.timeMillis))
        }
    }

    // The callback is not used.
    fun setCountDownCallback(timerCallback: TimerCallback?) {
    }

    /**
     * Immutable display settings for setData; endTime is stored as totalSeconds.
     */
    class TimerData2(endTime: Long, @ColorInt digitColor: Int, @ColorInt digitBgColor: Int, hrText: String, minText: String, secText: String) {
        @JvmField
        val totalSeconds: Long
        @JvmField
        val digitColor: Int
        @JvmField
        val digitBgColor: Int
        @JvmField
        val hourText: String
        @JvmField
        val minuteText: String
        @JvmField
        val secondText: String

        /**
         * Builds the data from a TimerConfig, resolving the digit colors by resource name through
         * ResourceHelper.
         */
        constructor(timerConfig: TimerConfig) : this(timerConfig.getEndTime(), ResourceHelper.getColorByName(timerConfig.getDigitTextColor()), ResourceHelper.getColorByName(timerConfig.getDigitBgColor()), timerConfig.getHrText(), timerConfig.getMinText(), timerConfig.getSecText())

        init {
            this.totalSeconds = endTime
            this.digitColor = digitColor
            this.digitBgColor = digitBgColor
            this.hourText = hrText
            this.minuteText = minText
            this.secondText = secText
        }
    }

    interface TimerCallback {
        fun onTick()
    }
}
