package com.zomato.sushilib.atoms.drawables

import android.content.Context
import androidx.annotation.DimenRes

/**
 * A glyph of the icon font with space around it. Its size is set by whoever shows it, e.g.
 * SushiButton.setSuffixDrawable takes the button's text size.
 */
class SushiIconDrawable(context: Context) : TextDrawable(context) {

    class Builder(private val context: Context) {
        val drawable = SushiIconDrawable(context)

        /** Space on each side of the glyph, from a dimension resource. */
        fun setSpacing(@DimenRes spacingRes: Int) {
            drawable.padding = context.resources.getDimensionPixelSize(spacingRes)
            if (drawable.size > 0) drawable.setTextSize(drawable.size)
        }

        fun setIconCode(code: String) {
            drawable.text = code
            drawable.invalidateSelf()
        }
    }
}
