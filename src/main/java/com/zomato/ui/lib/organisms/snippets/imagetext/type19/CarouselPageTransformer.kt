package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Draws every carousel page at the given colour [saturation]: 0 shows the pages in grey (an
 * inactive card), 1 in full colour.
 */
class CarouselPageTransformer(private val saturation: Float) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
        }
        page.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
