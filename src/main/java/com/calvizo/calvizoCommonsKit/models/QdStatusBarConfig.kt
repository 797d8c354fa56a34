/*
 * Offers ready-made status bar setups, each pairing a colour type with a resolved colour int.
 * Companion values are built once, in declaration order, when the companion is first used. So
 * ResourceHelper and the host app state must already be set up by then. LIGHT keeps whichever host
 * app colour was chosen at that moment.
 */
package com.calvizo.calvizoCommonsKit.models

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.commons.helpers.ResourceHelper
import java.io.Serializable

data class QdStatusBarConfig(
    val statusBarColorType: StatusBarColorType,
    val statusBarColor: Int):Serializable{

    companion object {
        @JvmField
        val LIGHT = QdStatusBarConfig(
            StatusBarColorType.LIGHT,
            lightStatusBarColor()
        )
        val DARK = QdStatusBarConfig(
            StatusBarColorType.DARK,
            ResourceHelper.getColor(R.color.qd_sushi_black)
        )
        /**
         * Has a transparent colour but reports the LIGHT type, whereas TRANSPARENT_DARK reports
         * DARK and TRANSPARENT_STYLE reports TRANSPARENT.
         */
        val TRANSPARENT = QdStatusBarConfig(
            StatusBarColorType.LIGHT,
            ResourceHelper.getColor(R.color.qd_color_transparent)
        )
        val TRANSPARENT_DARK = QdStatusBarConfig(
            StatusBarColorType.DARK,
            ResourceHelper.getColor(R.color.qd_color_transparent)
        )
        @JvmField
        val TRANSPARENT_STYLE = QdStatusBarConfig(
            StatusBarColorType.TRANSPARENT,
            ResourceHelper.getColor(R.color.qd_color_transparent)
        )

        // The light status bar colour depends on the host app; an unknown host falls back to the default colour.
        private fun lightStatusBarColor() = when (HostAppState.getHostAppType()) {
            HostAppType.ZOMATO -> ResourceHelper.getColor(R.color.qd_grey_100)
            else -> ResourceHelper.getColor(R.color.qd_status_bar_color)
        }
    }

    enum class StatusBarColorType {
        DARK,
        LIGHT,
        TRANSPARENT
    }
}
