/*
 * Adjusts an activity's status bar: it toggles the light-status-bar flag, sets the bar colour
 * through ResourceHelper, or lets content draw behind the bar. The light flag is OR-ed in or
 * masked out, so other visibility flags survive. setTransparentStatusBar instead overwrites the
 * whole flag set, so the order of calls matters. Failures in the colour and transparency paths are
 * logged, not thrown.
 */
package com.zomato.ui.android.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter

object StatusBarUtils {

    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            // Masking with the inverted flag clears only that bit, so a flag such as LAYOUT_STABLE
            // stays set.
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    @JvmStatic
    fun setStatusBarColorCompat(activity: Activity, color: Int) {
        try {
            activity.window.statusBarColor = ResourceHelper.getColor(color)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) {
        try {
            // Assigning rather than OR-ing drops a light-status-bar flag set earlier, so
            // setLightStatusBar must run after this call to take effect.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }
}
