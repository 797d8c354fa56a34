/*
 * Gives a view a rounded-rectangle outline of fixed radius over its full width and height, and
 * switches on clipping so the view draws only inside those corners.
 */
package com.library.zomato.ordering.dine.commons.snippets.actionBarStrip

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(val radius: Float): ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {

        if(view == null)
            return
        outline?.setRoundRect(
            0,
            0,
            view.width,
            view.height,
            radius
        )

        view.clipToOutline = true
    }
}
