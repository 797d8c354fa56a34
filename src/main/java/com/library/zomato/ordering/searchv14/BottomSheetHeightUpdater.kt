/*
 * When run, sizes a search bottom sheet once its view exists, applying one height to both the
 * sheet behavior's peek height and the view itself.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetHeightUpdater(
    private val fragment: SearchV14BottomSheetFragment,
    private val peekHeight: Int,
    private val forceMax: Boolean
) : Runnable {
    override fun run() {
        fragment.getView()?.let { view ->
            val max = fragment.maxHeight ?: (ViewUtils.getScreenHeight() * 0.95).toInt()
            // With a 2000px screen and no maxHeight the cap is 1900, so a peek of 2100, or any
            // peek with forceMax, becomes 1900.
            val h = if (peekHeight > max || forceMax) max else peekHeight

            BottomSheetBehavior.from(view.parent as View).apply {
                peekHeight = h
            }

            ViewUtils.setViewHeight(h, view)
        }
    }
}
