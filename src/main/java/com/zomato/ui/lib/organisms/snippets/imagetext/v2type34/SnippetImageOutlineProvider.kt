package com.zomato.ui.lib.organisms.snippets.imagetext.v2type34

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the card's image inside the card's border: the outline is inset by [strokeWidth] px at the
 * left, top and right and rounded by [topRadius] px; it runs past the bottom edge so only the top
 * corners are rounded.
 */
class SnippetImageOutlineProvider(private val strokeWidth: Int, private val topRadius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(
            strokeWidth,
            strokeWidth,
            view.width - strokeWidth,
            view.height + topRadius.toInt(),
            topRadius
        )
    }
}
