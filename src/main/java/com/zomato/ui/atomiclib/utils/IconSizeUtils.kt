package com.zomato.ui.atomiclib.utils

import android.util.TypedValue
import android.widget.TextView

/**
 * Sizes and tints an icon-font view: size is in pixels, color a resolved colour int.
 */
fun setIconSizeAndColor(size: Float, color: Int, view: TextView) {
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    view.setTextColor(color)
}
