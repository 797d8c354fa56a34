package com.zomato.sushilib.utils.widgets

import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils

/**
 * Helper class to apply active color and attribute sets to checkboxes, radioButtons and similar controls.
 */
class CompoundButtonTinter(val compoundButton: CompoundButton) {

    /**
     * Starts from the theme's colorControlActivated until applyAttributes supplies a colour.
     */
    @ColorInt private var activeColor = ThemeUtils.resolveThemeColor(
            android.R.attr.colorControlActivated, compoundButton.getContext())

    internal fun setActiveColor(@ColorInt color: Int) {
        activeColor = color
        applyTint()
    }

    internal fun applyTint() {
        val context = compoundButton.getContext()
        // ColorStateList uses the first spec that matches. The empty spec matches every state, so
        // it must stay last, after state_checked.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
        )

        val colors = intArrayOf(
                activeColor,
                ContextCompat.getColor(context, R.color.sushi_grey_400)
        )

        compoundButton.setButtonTintList(ColorStateList(states, colors))
    }


    /**
     * Index 0 is controlColor. If it is absent, the
     * current activeColor is kept. The tint is applied before the typed array is recycled.
     */
    internal fun applyAttributes(attrs: AttributeSet?) {
        compoundButton.getContext()?.theme?.obtainStyledAttributes(attrs, intArrayOf(R.attr.controlColor), 0, 0)?.let {
            activeColor = it.getColor(0, activeColor)
            applyTint()
            it.recycle()
        }
    }

}
