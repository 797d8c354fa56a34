package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.ColorData

/**
 * A list item that paints a background behind the snippets around it: the whole home page
 * (homeBackground) or one section (sectionBackground), in bgColorValue.
 */
interface Background {
    val homeBackground: Boolean
    val sectionBackground: Boolean
    val bgColorValue: ColorData?
}

/** Kinds of ColorData.type that have a meaning beyond a plain colour. */
enum class ColorType(private val value: String) {
    HIGHLIGHT("highlight");

    override fun toString(): String = value
}
