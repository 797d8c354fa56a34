/*
 * Builds an IconFontDrawable for a StaticTextView, falling back to the view's text colour and to
 * 90% of its text size: 40 px text gives a 36 px icon.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.sushilib.atoms.drawables.IconFontDrawable

object TextDrawableFactory {
    fun createIconDrawable(view: StaticTextView, icon: String, size: Int?, colour: Int?): IconFontDrawable {
        val builder = IconFontDrawable.Builder(view.context)
        builder.setIcon(icon)
        builder.drawable.setColor(colour ?: view.textColor)
        builder.setSize(
            size
                ?: (
                (view.textSize * 0.9).toInt()
            ),
        )

        return builder.drawable
    }
}
