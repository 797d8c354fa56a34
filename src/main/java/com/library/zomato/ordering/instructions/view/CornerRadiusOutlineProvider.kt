/*
 * Gives a view a rounded-rectangle outline over its full bounds, with the radius read from a
 * dimension resource via the button's resources.
 */
package com.library.zomato.ordering.instructions.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZUKButton

class CornerRadiusOutlineProvider(val button: ZUKButton) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null)
            return
        outline?.run {
            val radius = button.resources.getDimensionPixelSize(R.dimen.corner_radius_base).toFloat()
            setRoundRect(0,  0, view.width, view.height, radius)
        }
        // Clipping is turned on even when no outline object was supplied; a null view skips both
        // steps.
        view.clipToOutline = true
    }
}
