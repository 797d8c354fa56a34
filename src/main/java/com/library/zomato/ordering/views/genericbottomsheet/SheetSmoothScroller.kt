/*
 * Sheet smooth scroller that aligns targets with the list start and sets time per pixel as the
 * sheet's base scroll speed over the density dpi.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroller that maps pixels-per-inch to a configurable scroll speed. */
internal class SheetSmoothScroller(
    private val sheet: GenericBottomSheet,
    context: Context
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = -1

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Without display metrics, the sheet's default density is used.
        val densityDpi = displayMetrics?.densityDpi ?: sheet.defaultDensityDpi
        return sheet.baseScrollSpeed / densityDpi
    }
}
