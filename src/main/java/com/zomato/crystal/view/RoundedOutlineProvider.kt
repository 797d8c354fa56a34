/*
 * Clips a view to a rounded rectangle covering its full width and height, with the corner radius
 * taken from the sushi_spacing_base dimension.
 */
package com.zomato.crystal.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) return
        val corners = view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        outline?.setRoundRect(Rect(0, 0, view.width, view.height), corners.toFloat())
    }

}
