/*
 * A SwitchCompat whose thumb and track are tinted from four colors. Each color is read from a
 * styled attribute, with a color resource as the fallback. Every constructor reads the colors
 * first and then applies the tint, because applyTint only uses the stored fields.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.application.zomato.R
import com.library.zomato.ordering.utils.AttributeUtils
import com.zomato.crystal.data.ResourceHelper

class ZSwitch : SwitchCompat {
    /**
     * These fields hold 0 until readAttributes runs, and every constructor fills them before
     * tinting.
     */
    private var checkedThumbColor: Int = 0
    private var uncheckedThumbColor: Int = 0
    private var checkedTrackColor: Int = 0
    private var uncheckedTrackColor: Int = 0

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
        applyTint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        applyTint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(context, attrs)
        applyTint()
    }

    fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Indices 0 to 3 of switchColorAttrs are read as checked thumb, checked track, unchecked
        // thumb and unchecked track; a missing attribute falls back to the named color resource.
        val a = context.obtainStyledAttributes(attrs, AttributeUtils.switchColorAttrs)
        checkedThumbColor = a.getColor(
            0,
            ContextCompat.getColor(context, R.color.color_green)
        )
        uncheckedThumbColor = a.getColor(
            2,
            ContextCompat.getColor(context, R.color.color_light_grey)
        )
        checkedTrackColor = a.getColor(
            1,
            ContextCompat.getColor(context, R.color.color_disabled_grey)
        )
        uncheckedTrackColor = a.getColor(
            3,
            ContextCompat.getColor(context, R.color.color_disabled_grey)
        )
        // The TypedArray must be recycled once all four colors are read.
        a.recycle()
    }

    fun applyTint() {
        // ColorStateList uses the first entry that matches: the negated state_checked row matches
        // unchecked views and the second row matches checked ones. thumbColors and trackColors
        // must keep this same order.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val thumbColors = intArrayOf(
            uncheckedThumbColor,
            checkedThumbColor
        )
        val trackColors = intArrayOf(
            uncheckedTrackColor,
            checkedTrackColor
        )
        // Any failure while tinting is logged through ResourceHelper and not rethrown, so
        // construction still completes.
        try {
            DrawableCompat.setTintList(
                DrawableCompat.wrap(
                    thumbDrawable
                ), ColorStateList(states, thumbColors)
            )
            DrawableCompat.setTintList(
                DrawableCompat.wrap(
                    trackDrawable
                ), ColorStateList(states, trackColors)
            )
        } catch (e: Exception) {
            ResourceHelper.logThrowable(e)
        }
    }
}
