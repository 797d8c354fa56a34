/*
 * Puts text rendered as a drawable into the start or end compound-drawable slot of a TextView,
 * sized from the provider's icon size or else from the view's text size. Each setter reads the
 * current relative drawables and writes all four back with only its own slot replaced, so the
 * other slots survive. A null text clears that slot.
 */
package com.zomato.sushilib.utils.widgets

import android.widget.TextView
import com.zomato.sushilib.atoms.drawables.TextDrawable

/**
 * Allows to combine an start and an end icon for text views.
 *
 */
interface CompoundDrawableProvider {

    /**
     * Size of the start icon.
     */
    val startIconSize: Int?

    /**
     * Size of the end icon.
     */
    val endIconSize: Int?

    object CompoundDrawableHelper {

        fun createTextDrawable(view: TextView, text: String, size: Int?): TextDrawable {

            val context = view.context
            val builder = TextDrawable.Builder(context)
            builder.setText(text)
            builder.drawable.setTintList(view.textColors)
            // With no size given, a 40px text size becomes 36 (40 * 0.9 = 36.0), and 15.5px
            // becomes 13 because 13.95 is truncated.
            builder.setTextSize(size ?: (view.textSize * 0.9).toInt())

            return builder.drawable
        }

        fun setStartText(provider: CompoundDrawableProvider, textView: TextView, text: String?) {
            // Relative order is start, top, end, bottom, which gives indexes 0 to 3.
            val drawables = textView.getCompoundDrawablesRelative()
            val dr = text?.let {
                createTextDrawable(textView, text, provider.startIconSize)
            }

            textView.setCompoundDrawablesRelative(dr, drawables[1], drawables[2], drawables[3])
        }

        fun setEndText(provider: CompoundDrawableProvider, textView: TextView, text: String?) {
            val drawables = textView.getCompoundDrawablesRelative()
            val dr = text?.let {
                createTextDrawable(textView, text, provider.endIconSize)
            }

            textView.setCompoundDrawablesRelative(drawables[0], drawables[1], dr, drawables[3])
        }
    }
}
