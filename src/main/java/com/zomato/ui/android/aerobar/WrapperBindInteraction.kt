/*
 * Event handler for a wrapper that reacts only to a finished swipe, by notifying the wrapper's
 * expanded card. Every other hook does nothing or returns false, 0 or 0f.
 */
package com.zomato.ui.android.aerobar

class WrapperBindInteraction(val wrapper: V2AeroBarItemViewWrapper) : AeroBarEventHandler {
    override fun getItemCount(): Int = 0

    override fun onSwipeBegin(data: AeroBarData?) {}

    override fun onSwipe(data: AeroBarData?): Boolean = false

    override fun onSwipeMove(distance: Float): Boolean {
        return false
    }

    override fun getSwipeDistance(): Float = 0f

    /**
     * This is the only hook with an effect; it does nothing when the wrapper has no expanded card.
     */
    override fun onSwipeComplete(data: AeroBarData?) {
        wrapper.expandedCard?.notifyInteraction()
    }

    override fun onLongPress(data: AeroBarData) {}

    override fun canSwipeLeft(): Boolean = false

    override fun onLeftAction(data: AeroBarData) {}

    override fun canSwipeRight(): Boolean = false

    override fun isSwipeEnabled(): Boolean = false

    override fun onRightAction(data: AeroBarData) = false

    override fun isDismissible(data: AeroBarData) = false

    override fun onLinkAction(data: AeroBarData?, link: String) {}
}
