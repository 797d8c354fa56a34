/*
 * Rounds a view's corners to the sushi_spacing_macro radius and clips its content to that shape.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.application.zomato.R

class RoundedOutlineProvider(private val layout: FrameLayout) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) return
        outline?.setRoundRect(
            0,
            0,
            view.width,
            view.height,
            layout.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro).toFloat()
        )
        // Because clipToOutline is set here, any view that uses this provider clips itself, and
        // callers need not set it separately.
        view.clipToOutline = true
    }
}
