package com.zomato.ui.atomiclib.utils

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Keeps the window's navigation bar dark and its buttons light, for sheets shown over dark
 * (video) screens.
 */
fun keepNavigationBarDarkAnd(window: Window) {
    window.navigationBarColor = Color.BLACK
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = false
}
