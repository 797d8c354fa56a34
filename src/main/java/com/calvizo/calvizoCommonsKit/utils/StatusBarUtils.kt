/*
 * Toggles the light-status-bar flag on an activity's decor view, which asks the system for dark
 * status icons. Both calls do nothing below API 23 (M).
 */
package com.calvizo.calvizoCommonsKit.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtils {
    fun setLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.let {
                // The OR sets only that bit and keeps the other systemUiVisibility flags.
                it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    fun clearLightStatusBar(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.window.decorView.let {
                // The AND with the inverted flag clears only that bit.
                it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
