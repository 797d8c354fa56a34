package com.zomato.ui.android.aerobar

import com.application.zomato.app.orderkit.ClearCartCallback

/**
 * Operations on the aerobar view. updateVisibility requires only fromSwipe, localTrigger and
 * isAutoHide; the rest have defaults.
 */
interface AeroBarViewContract {
    fun setLoading(forRemote: Boolean)
    fun hide()
    fun updateVisibility(
        fromSwipe: Boolean,
        localTrigger: Boolean,
        isAutoHide: Boolean,
        macroEventId: Long? = null,
        isActionInProgress: Boolean = true,
        isRootTrigger: Boolean? = null
    )
    fun isAeroBarShown(): Boolean
    fun showItem(position: Int, data: ClearCartCallback)
}
