package com.zomato.ui.lib.utils

import android.content.Context
import com.zomato.ui.atomiclib.utils.IconTextFormatter

/**
 * Builds button text that starts with a font icon.
 */
object SpanUtils {

    /**
     * Puts iconData before text, separated by a space, and gives the icon iconColor and textSize
     * (pixels). An empty iconData leaves the text plain.
     */
    fun getIconTextSpan(context: Context, text: String, iconColor: Int, textSize: Int, iconData: String): CharSequence {
        if (iconData.isEmpty()) return text
        return IconTextFormatter.applyIconSpans(
            context, "\$ $text", arrayOf(iconData), intArrayOf(iconColor), floatArrayOf(textSize.toFloat()),
            false, textSize.toFloat(), iconColor
        )
    }
}
