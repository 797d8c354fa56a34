/*
 * Supplies a rounded-rectangle outline the size of the view, with the corner radius read from the
 * shimmer layout's resources, and turns on clipping so the view is drawn inside it.
 */
package com.application.zomato.zomatoPayV2.cartPage.view.snippet.savingSnippet

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.facebook.shimmer.ShimmerFrameLayout

class RoundedOutlineProvider(val shimmerLayout: ShimmerFrameLayout) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view == null) return
        val radius = shimmerLayout.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        outline?.setRoundRect(0, 0, view.width, view.height, radius)
        view.clipToOutline = true
    }
}
