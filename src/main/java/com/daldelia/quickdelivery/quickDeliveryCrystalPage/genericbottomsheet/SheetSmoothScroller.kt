/*
 * Smooth-scrolls the sheet's list so the target row lines up with the list's top, at a speed set
 * by the sheet.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class SheetSmoothScroller(val sheet: GenericBottomSheet, context: Context?) : LinearSmoothScroller(context) {
    /**
     * The result is milliseconds per pixel: sheet.topOffset divided by densityDpi, or by
     * sheet.scaleFactor without metrics. For example, 25 over 160 dpi gives 0.15625.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?)
            = sheet.topOffset / (displayMetrics?.densityDpi?.toFloat() ?: sheet.scaleFactor)

    override fun getVerticalSnapPreference() = SNAP_TO_START
}
