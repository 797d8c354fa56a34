/*
 * Bottom sheet dialog base whose onCreate, on API 24 and above, replaces the window background
 * with two layers: an empty drawable, then a rectangle in the navigation bar colour stretched to
 * the display height.
 */
package com.zomato.ui.android.baseClasses

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    /**
     * Final, so subclasses cannot skip the background setup.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            window?.let { mDialogWindow ->
                val metrics = DisplayMetrics()
                mDialogWindow.windowManager.defaultDisplay.getMetrics(metrics)
                // Layered window background; the second layer takes the navigation bar color
                val hugeDrawable = GradientDrawable()
                val insetDrawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(window?.navigationBarColor ?: Color.WHITE)
                }
                val layerDrawable = LayerDrawable(arrayOf<Drawable>(hugeDrawable, insetDrawable)).apply {
                    // Layer 1 is sized to the full display height in pixels, for example 2340 on a
                    // 1080 by 2340 display; layer 0 has no colour set.
                    setLayerHeight(1, metrics.heightPixels)
                }
                mDialogWindow.setBackgroundDrawable(layerDrawable)
            }
        }
    }
}
