package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.application.zomato.R

/**
 * Switch of the design system; [defStyleRes] is taken for subclasses' own attribute reads.
 */
open class BaseSwitch @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.switchStyle,
    defStyleRes: Int = 0
) : SwitchCompat(ctx, attrs, defStyleAttr) {

    /**
     * On: thumb in [color], track in [color] at half alpha; off: grey thumb and track.
     */
    fun setControlColor(@ColorInt color: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val grey = ContextCompat.getColor(context, R.color.sushi_grey_400)
        thumbTintList = ColorStateList(states, intArrayOf(color, grey))
        trackTintList = ColorStateList(states, intArrayOf(ColorUtils.setAlphaComponent(color, 0x80), ColorUtils.setAlphaComponent(grey, 0x80)))
    }
}
