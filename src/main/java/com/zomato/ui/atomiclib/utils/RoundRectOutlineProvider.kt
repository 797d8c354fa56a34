/*
 * Outline provider giving a view a rounded rectangle inset equally on every side.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(val inset: Int, val radius: Float) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        // For example, a 100×60 view with inset 4 gets the rectangle (4, 4, 96, 56).
        outline.setRoundRect(
                inset,
                inset,
                view.width - inset,
                view.height - inset,
                radius
            )
    }

}
