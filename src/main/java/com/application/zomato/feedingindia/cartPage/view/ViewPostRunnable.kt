/*
 * Posted to a view to run after layout: depending on type it either makes the view clickable or
 * sizes a bottom sheet to a share of the screen height.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.ui.android.utils.ViewUtils

class ViewPostRunnable(@JvmField val view: View, @JvmField val type: Int) : Runnable {

    override fun run() {

        when (type) {

            // Type 0 uses 80%: on a 2000 px screen both the peek height and the view height become
            // 1600. The parent must be the sheet carrying a BottomSheetBehavior, or from throws.
            0 -> {
                val height =
                    ViewUtils.getScreenHeight() * 0.8
                val bottomSheet = view.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = height.toInt()
                ViewUtils.setViewHeight(height.toInt(), view)
            }

            1 -> view.isClickable = true

            else -> {

                // Any other type uses 60%, e.g. 1200 px on a 2000 px screen; toInt drops the
                // fraction.
                val height =
                    ViewUtils.getScreenHeight() * 0.6
                val bottomSheet = view.parent as View
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = height.toInt()
                ViewUtils.setViewHeight(height.toInt(), view)
            }
        }
    }
}
