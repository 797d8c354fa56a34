/*
 * Serves as a base for bottom-sheet fragments that look up services from their host and share one
 * dialog setup. Calls to get go to the parent fragment if there is one, else to the context, and
 * return null when that host is not a ServiceLocator. The dialog it builds hands back presses to
 * onWidgetTracked when the subclass is a WidgetTrackingListener. On newer SDKs it also gives the
 * window a two-layer background tinted with the activity's navigation-bar colour.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window

import com.calvizo.calvizoCommonsKit.base.ServiceLocator
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), ServiceLocator {
    final override fun <T> get(c: Class<T>): T? {
        // The parent fragment wins, so a nested sheet never falls back to its context, even when
        // the parent is not a ServiceLocator.
        val provider: Any? = if (parentFragment != null) parentFragment else context
        return if (provider is ServiceLocator) {
            (provider as ServiceLocator?)?.get(c)
        } else null
    }

    final override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            object : BottomSheetDialog(requireActivity(), getTheme()) {
                override fun onBackPressed() {
                    // A listener subclass takes over back presses entirely; super is skipped, so
                    // the dialog's default back handling does not run.
                    if (this@BaseBottomSheetProviderFragment is WidgetTrackingListener) {
                        (this@BaseBottomSheetProviderFragment as WidgetTrackingListener?)?.onWidgetTracked()
                    } else {
                        super.onBackPressed()
                    }
                }
            }

        // Strictly greater than M, so API 23 itself gets the default background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            val window: Window? = dialog.getWindow()
            if (window != null) {
                val displaymetrics = DisplayMetrics()
                window.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics)
                val layerDrawable =
                    LayerDrawable(arrayOf<Drawable>(GradientDrawable(), GradientDrawable().also {
                        it.setShape(GradientDrawable.RECTANGLE)
                        // Uses white when there is no activity or window.
                        it.setColor(activity?.getWindow()?.getNavigationBarColor() ?: Color.WHITE)
                    }))
                // Pushes the navigation-bar layer down by the display height, so it only shows below the sheet
                layerDrawable.setLayerInsetTop(1, displaymetrics.heightPixels)
                window.setBackgroundDrawable(layerDrawable)
            }
        }
        return dialog
    }
}
