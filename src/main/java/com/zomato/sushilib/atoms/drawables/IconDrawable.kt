package com.zomato.sushilib.atoms.drawables

import android.content.Context
import androidx.annotation.ColorInt

/**
 * A glyph of the icon font as a drawable. [Builder] and [IconDrawableBuilder] both make one.
 */
class IconDrawable(context: Context) : TextDrawable(context) {

    fun setIconColor(@ColorInt color: Int) = setColor(color)

    class Builder(context: Context) {
        val drawable = IconDrawable(context)

        fun setIcon(icon: String) {
            drawable.text = icon
            drawable.invalidateSelf()
        }

        /** Icon size in pixels. */
        fun setSize(size: Int) {
            drawable.setTextSize(size)
        }
    }

    class IconDrawableBuilder(context: Context) {
        val drawable = IconDrawable(context)

        fun setIconCode(code: String) {
            drawable.text = code
            drawable.invalidateSelf()
        }

        fun setIconSize(size: Int) {
            drawable.setTextSize(size)
        }
    }
}
