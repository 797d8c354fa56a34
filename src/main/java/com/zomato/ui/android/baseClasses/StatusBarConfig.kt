package com.zomato.ui.android.baseClasses

import androidx.annotation.ColorInt
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

/**
 * Immutable status bar setup, applied through StatusBarListener.setStatusBarConfig.
 */
data class StatusBarConfig(
    val shouldRemoveDummyStatusBar: Boolean,
    val statusBarColorType: StatusBarColorType,
    @ColorInt
    val statusBarColor: Int
) {

    enum class StatusBarColorType {
        DARK, LIGHT
    }

    /**
     * Colors are resolved through ResourceHelper once, when the class is initialized. Later theme
     * changes do not update these presets.
     */
    companion object {

        /**
         * Removes the dummy status bar view, light color type with a transparent status bar color
         */
        val darkStatusBarRemoved = StatusBarConfig(
            shouldRemoveDummyStatusBar = true,
            statusBarColorType = StatusBarColorType.LIGHT,
            statusBarColor = ResourceHelper.getColor(R.color.color_transparent)
        )

        /**
         * Removes the dummy status bar view, dark color type with a transparent status bar color
         */
        val lightStatusBarRemoved = StatusBarConfig(
            shouldRemoveDummyStatusBar = true,
            statusBarColorType = StatusBarColorType.DARK,
            statusBarColor = ResourceHelper.getColor(R.color.color_transparent)
        )

        /**
         * Keeps the dummy status bar view, light color type with the default status bar color
         */
        val lightConfig = StatusBarConfig(
            shouldRemoveDummyStatusBar = false,
            statusBarColorType = StatusBarColorType.LIGHT,
            statusBarColor = ResourceHelper.getColor(R.color.status_bar_color)
        )

        /**
         * Keeps the dummy status bar view, dark color type with a black status bar color
         */
        val darkConfig = StatusBarConfig(
            shouldRemoveDummyStatusBar = false,
            statusBarColorType = StatusBarColorType.DARK,
            statusBarColor = ResourceHelper.getColor(R.color.sushi_black)
        )

        /**
         * Keeps the dummy status bar view, dark color type with an extra dark status bar color
         */
        val extraDarkConfig = StatusBarConfig(
            shouldRemoveDummyStatusBar = false,
            statusBarColorType = StatusBarColorType.DARK,
            statusBarColor = ResourceHelper.getColor(R.color.extra_dark_black)
        )

        /** The config of a screen forced into dark mode: the same as [darkConfig]. */
        val foreverDarkConfig: StatusBarConfig
            get() = darkConfig

        /** The config used when a screen names no status bar colour: the same as [lightConfig]. */
        val defaultConfig: StatusBarConfig
            get() = lightConfig
    }

}
