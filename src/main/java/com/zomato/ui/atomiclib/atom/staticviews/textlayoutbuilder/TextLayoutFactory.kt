/*
 * Builds a StaticLayout through the platform builder from the settings passed in, laying out only
 * the characters from 0 up to end, with line spacing scaled by the multiplier and no extra pixels
 * added.
 */
package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils

/**
 * Builds the StaticLayout of a text.
 */
object TextLayoutFactory {

    @JvmStatic
    fun make(
        text: CharSequence,
        end: Int,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingMultiplier: Float,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        maxLines: Int,
        textDirection: TextDirectionHeuristic,
        useLineSpacingFromFallbacks: Boolean
    ): StaticLayout {
        // Ellipsizing uses ellipsizedWidth, not width, so text can wrap at one width and be
        // truncated at another.
        val builder = StaticLayout.Builder.obtain(text, 0, end, paint, width)
            .setAlignment(alignment)
            .setLineSpacing(0.0f, spacingMultiplier)
            .setIncludePad(includePadding)
            .setEllipsize(ellipsize)
            .setEllipsizedWidth(ellipsizedWidth)
            .setMaxLines(maxLines)
            .setTextDirection(textDirection)
        // The fallback line-spacing setter exists only from API 28; on older versions the flag is
        // ignored.
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks)
        }
        return builder.build()
    }
}
