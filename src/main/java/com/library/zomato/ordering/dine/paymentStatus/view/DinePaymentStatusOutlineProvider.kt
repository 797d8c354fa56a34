/*
 * Clips a view to a rounded rectangle over its full bounds, with the radius read from the corner
 * radius dimension in pixels.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

import com.application.zomato.R

class DinePaymentStatusOutlineProvider(private val fragment: DinePaymentStatusFragment) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) {
            return
        }
        val cornerRadius = fragment.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        // With a null outline no shape is set, yet clipping below is still enabled.
        outline?.setRoundRect(Rect(0, 0, view.width, view.height), cornerRadius)
        view.clipToOutline = true
    }
}
