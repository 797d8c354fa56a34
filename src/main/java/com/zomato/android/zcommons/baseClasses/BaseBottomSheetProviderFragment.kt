/*
 * A bottom sheet fragment that resolves components through its parent fragment, or its context
 * when it has none, and builds its own dialog. The dialog routes back presses to
 * BaseListener.onEvent when the fragment implements it. On newer APIs, it gives the window a
 * background that colours only the navigation bar area.
 */
package com.zomato.android.zcommons.baseClasses

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseinterface.BaseListener

abstract class BaseBottomSheetProviderFragment : BottomSheetDialogFragment(), ComponentProvider {

    override fun <T> get(clazz: Class<T>): T? = getFromParent(clazz)

    fun <T> getFromParent(clazz: Class<T>): T? {
        // Lookup returns null when the chosen parent is not a ComponentProvider. The context is
        // not tried if a parent fragment exists.
        val componentProvider: ComponentProvider? = (parentFragment ?: context) as? ComponentProvider
        return componentProvider?.get(clazz)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog
        // activity!! throws if the fragment is not attached to an activity.
        dialog = object : BottomSheetDialog(activity!!, theme) {
            override fun onBackPressed() {
                // A BaseListener then fully handles back, so the sheet is not dismissed by it.
                if (this@BaseBottomSheetProviderFragment is BaseListener) {
                    (this@BaseBottomSheetProviderFragment as BaseListener).onEvent()
                } else {
                    super.onBackPressed()
                }
            }
        }

        // VERSION_CODES.M is API 23, so this runs on API 24 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            setNavigationBarColor(dialog)
        }
        return dialog
    }

    private fun setNavigationBarColor(dialog: Dialog) {
        val win = dialog.window
        val dm = DisplayMetrics()
        if (win != null) {
            win.windowManager.defaultDisplay.getMetrics(dm)
            val maskDrawable = GradientDrawable()
            maskDrawable.shape = GradientDrawable.RECTANGLE
            maskDrawable.setColor(activity?.window?.navigationBarColor ?: Color.WHITE)
            // Layer 0 is empty and draws nothing. The mask layer is inset from the top by the full
            // screen height, so it fills only the navigation bar area with the activity's
            // navigation bar colour, or white.
            val backgroundDrawable = LayerDrawable(arrayOf<Drawable>(GradientDrawable(), maskDrawable))
            backgroundDrawable.setLayerInset(1, 0, dm.heightPixels, 0, 0)
            win.setBackgroundDrawable(backgroundDrawable)
        }
    }
}
