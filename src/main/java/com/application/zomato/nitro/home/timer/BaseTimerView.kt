/*
 * Three-part clock display for hours, minutes and seconds. It inflates layout_timer_view into this
 * LinearLayout and applies a rounded, bordered background. It then looks up three
 * TimerViewComponent children. The color setters pass the same value to every component found.
 * setTime splits a millisecond duration across the components. Subclasses such as
 * CountDownTimerView compute that duration and call setTime.
 */
package com.application.zomato.nitro.home.timer

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

open class BaseTimerView : LinearLayout {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.layout_timer_view, this, true)
        val drawable = GradientDrawable()
        background = drawable
        // The background styling runs only when a context is supplied, because the colors and
        // sizes come from its resources.
        context?.resources?.apply {
            this@BaseTimerView.setRectBackgroundWithDefaults(
                getColor(R.color.color_transparent),
                getDimensionPixelOffset(R.dimen.corner_radius_button),
                getColor(R.color.sushi_pink_500),
                getDimensionPixelOffset(R.dimen.half_dp)
            )
        }
        // as? yields null when the id is absent or the view is another type; every later call uses
        // ?., so missing components are skipped.
        secondsComponent = findViewById<View>(R.id.second_component) as? TimerViewComponent
        minutesComponent = findViewById<View>(R.id.minute_component) as? TimerViewComponent
        hoursComponent = findViewById<View>(R.id.hour_component) as? TimerViewComponent
    }

    @JvmField
    val secondsComponent: TimerViewComponent?
    @JvmField
    val minutesComponent: TimerViewComponent?
    @JvmField
    val hoursComponent: TimerViewComponent?

    internal fun getSeconds(): TimerViewComponent? {
        return secondsComponent
    }

    internal fun getMinutes(): TimerViewComponent? {
        return minutesComponent
    }

    internal fun getHours(): TimerViewComponent? {
        return hoursComponent
    }

    fun setDigitBgColor(@ColorInt digitBgColor: Int) {
        getSeconds()?.setDigitBgColor(digitBgColor)
        getMinutes()?.setDigitBgColor(digitBgColor)
        getHours()?.setDigitBgColor(digitBgColor)
    }

    fun setDigitColor(@ColorInt digitColor: Int) {
        getSeconds()?.setDigitColor(digitColor)
        getMinutes()?.setDigitColor(digitColor)
        getHours()?.setDigitColor(digitColor)
    }

    /**
     * Negative durations are clamped to 0 before splitting.
     */
    fun setTime(_time: Long) {
        var time = _time
        if (time < 0) {
            time = 0
        }
        // Seconds and minutes wrap at 60 but hours do not, e.g. 3,725,000 ms gives 3725 s, so
        // seconds 5, minutes 62 % 60 = 2, hours 1.
        getSeconds()?.setDigits((time / 1000).toInt() % 60)
        getMinutes()?.setDigits((time / (1000 * 60)).toInt() % 60)
        // TimerViewComponent shows only the last two digits, so 125 hours would display as 25.
        getHours()?.setDigits((time / (1000 * 60 * 60)).toInt())
    }
}
