package com.zomato.ui.android.aerobar

/**
 * Stack view contract: expanded state, position within count, reset, and touch toggle.
 */
interface AeroBarStackView : AeroBarBaseView {
    fun setExpanded(expanded: Boolean)
    fun updatePosition(position: Int, count: Int)
    fun reset()
    fun setCallback(callback: MultiCardAeroBarView.Callback)
    fun setTouchEnabled(enabled: Boolean)
}
