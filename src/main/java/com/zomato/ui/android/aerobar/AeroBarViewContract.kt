package com.zomato.ui.android.aerobar

/**
 * Operations on the aerobar view. updateVisibility requires only fromSwipe, localTrigger and
 * isAutoHide; the rest have defaults. showItem removes the card of restaurant resId and hands
 * over to callback once the removal has played.
 */
interface AeroBarViewContract {
    fun hide()
    fun updateVisibility(
        fromSwipe: Boolean,
        localTrigger: Boolean,
        isAutoHide: Boolean,
        macroEventId: Long? = null,
        dispatchVisibility: Boolean = true,
        isRootTrigger: Boolean? = null
    )
    fun isAeroBarShown(): Boolean
    fun showItem(resId: Int, callback: AeroBarStateCallback)
}
