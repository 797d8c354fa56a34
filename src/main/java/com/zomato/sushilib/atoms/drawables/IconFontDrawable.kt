package com.zomato.sushilib.atoms.drawables

import android.content.Context
import androidx.annotation.DimenRes

/**
 * A glyph of the icon font as a drawable, made through [Builder].
 */
class IconFontDrawable(context: Context) : TextDrawable(context) {

    class Builder(private val context: Context) {
        val drawable = IconFontDrawable(context)

        fun setIcon(icon: String) {
            drawable.text = icon
            drawable.invalidateSelf()
        }

        fun setIconCode(code: String) = setIcon(code)

        /** Icon size in pixels. */
        fun setSize(size: Int) {
            drawable.setTextSize(size)
        }

        fun setDimenRes(@DimenRes dimenRes: Int) {
            setSize(context.resources.getDimensionPixelSize(dimenRes))
        }
    }
}
