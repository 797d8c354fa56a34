/*
 * Styles a tag view with a rounded rectangle background and a text color, and identifies itself as
 * a keyed event by class name, a key its companion shares. applyTagStyle always fills the
 * background with the given colors. isFilled then picks between text in those colors with a
 * possibly dashed outline, and white text with an optional solid border.
 */
package com.library.zomato.ordering.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

class TagStyler : com.zomato.commons.events.KeyedEvent {
    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = TagStyler::class.java.canonicalName

        @JvmField
        val tagAttrs = intArrayOf(android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, com.application.zomato.R.attr.fastScrollEnabled, com.application.zomato.R.attr.fastScrollHorizontalThumbDrawable, com.application.zomato.R.attr.fastScrollHorizontalTrackDrawable, com.application.zomato.R.attr.fastScrollVerticalThumbDrawable, com.application.zomato.R.attr.fastScrollVerticalTrackDrawable, com.application.zomato.R.attr.layoutManager, com.application.zomato.R.attr.reverseLayout, com.application.zomato.R.attr.spanCount, com.application.zomato.R.attr.stackFromEnd)
        @JvmField
        val pooledInstance = TagStyler()
        @JvmField
        val alternateInstance = TagStyler()
        @JvmField
        val instance = TagStyler()

        @JvmStatic
        fun applyTagStyle(tag: com.zomato.sushilib.molecules.tags.TagView, cornerRadius: Float, colors: ColorStateList, isFilled: Boolean = false, applyDashedBorder: Boolean = false, borderColor: Int = Color.TRANSPARENT) {
            // Border width comes from the sushi_spacing_pico dimension as whole pixels.
            val borderWidth = tag.getContext().getResources().getDimensionPixelOffset(com.application.zomato.R.dimen.sushi_spacing_pico)
            val background = GradientDrawable()
            background.setShape(GradientDrawable.RECTANGLE)
            background.setColor(colors)
            // Every entry is cornerRadius, so all four corners round equally.
            background.setCornerRadii(floatArrayOf(cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius))

            if (isFilled) {
                tag.setTextColor(colors)
                // A transparent borderColor counts as none given, so the outline takes the fill
                // colors instead.
                if (borderColor != Color.TRANSPARENT) {
                    // applyDashedBorder gives 10 px dashes with 10 px gaps; a dash width of 0f
                    // draws a solid line.
                    background.setStroke(borderWidth, borderColor, if (applyDashedBorder) 10.toFloat() else 0f, if (applyDashedBorder) 10.toFloat() else 0f)
                } else {
                    background.setStroke(borderWidth, colors, if (applyDashedBorder) 10.toFloat() else 0f, if (applyDashedBorder) 10f else 0f);
                }
            } else {
                // applyDashedBorder has no effect in this branch.
                tag.setTextColor(ContextCompat.getColor(tag.getContext(), com.application.zomato.R.color.sushi_white))
                // A transparent borderColor yields width 0, so no stroke is drawn.
                val width = if (borderColor == Color.TRANSPARENT) 0 else borderWidth
                background.setStroke(width, borderColor)
            }
            tag.setBackground(background)
        }
    }

    override fun getKey(): String = TagStyler::class.java.canonicalName
}
