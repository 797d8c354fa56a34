/*
 * Gives a view a rounded-rectangle outline over its full bounds, using the sushi_corner_radius
 * dimension as the corner radius. It also turns on clipping so the content is cut to those
 * corners.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.cartItemSnippet

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.facebook.shimmer.ShimmerFrameLayout

class CornerOutlineProvider (private val shimmerFrame: ShimmerFrameLayout):
    ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) return
        val radius = shimmerFrame.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        outline?.setRoundRect(0, 0, view.width, view.height, radius)
        view.clipToOutline = true
    }
}
