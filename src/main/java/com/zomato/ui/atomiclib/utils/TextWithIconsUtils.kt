package com.zomato.ui.atomiclib.utils

import android.widget.TextView
import com.zomato.sushilib.atoms.drawables.IconFontDrawable

/**
 * Shows [text] in [color] with the icon-font glyphs [prefixIconCode] before it and
 * [suffixIconCode] after it, drawn as compound drawables of [iconSize] px in the same colour
 * (the caller sets compoundDrawablePadding). A null code leaves that side empty. [relative]
 * places the icons at start/end (RTL aware) instead of left/right.
 */
fun TextView.setTextWithIcons(
    text: String?,
    color: Int,
    suffixIconCode: String?,
    prefixIconCode: String?,
    iconSize: Float,
    relative: Boolean
) {
    this.text = text
    setTextColor(color)
    val prefix = prefixIconCode?.let { iconDrawable(it, color, iconSize) }
    val suffix = suffixIconCode?.let { iconDrawable(it, color, iconSize) }
    if (relative) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(prefix, null, suffix, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(prefix, null, suffix, null)
    }
}

private fun TextView.iconDrawable(code: String, color: Int, iconSize: Float): IconFontDrawable =
    IconFontDrawable.Builder(context).apply {
        setIconCode(code)
        setSize(iconSize.toInt())
    }.drawable.apply { setColor(color) }
