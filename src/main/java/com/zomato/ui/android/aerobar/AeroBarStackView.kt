/*
 * Extends AeroBarViewContract with expansion, position, reset, touch-enable and callback controls
 * for a stacked aerobar view.
 */
package com.zomato.ui.android.aerobar

interface AeroBarStackView : AeroBarViewContract {
    fun setExpanded(expanded: Boolean)
    fun updatePosition(position: Int, count: Int)
    fun reset()
    fun setCallback(callback: AeroBarViewContract)
    fun setTouchEnabled(enabled: Boolean)
}
