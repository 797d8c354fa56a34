/*
 * Event handler that makes the wrapper's compact-card remove button follow a drag by widening it.
 * All other hooks do nothing or return false, 0 or 0f.
 */
package com.zomato.ui.android.aerobar

class WrapperDragInteraction(val wrapper: V2AeroBarItemViewWrapper) : AeroBarEventHandler {
    override fun getItemCount(): Int = 0

    override fun onSwipeBegin(data: AeroBarData?) {}

    override fun onSwipe(data: AeroBarData?) = false

    override fun onSwipeMove(distance: Float): Boolean {

        val compactCard = wrapper.compactCard

        if (compactCard != null) {
            // The distance can be negative, so its magnitude is compared. Below the button's base
            // width nothing changes and false is returned. For example, with removeButtonWidth
            // 240, distance -300 sets the width to 300 and returns true, while -100 returns false.
            val isVisible = Math.abs(distance) >= compactCard.removeButtonWidth

            if (isVisible) {
                val removeButton = compactCard.removeButton

                val layoutParams = removeButton.layoutParams

                layoutParams.width = Math.abs(distance).toInt()

                // Assigning layoutParams again triggers requestLayout; changing the width field
                // alone would not re-measure the button.
                removeButton.layoutParams = layoutParams

                return true
            }
        }

        return false
    }

    override fun getSwipeDistance(): Float = 0f

    override fun onSwipeComplete(data: AeroBarData?) {}

    override fun onLongPress(data: AeroBarData) {}

    override fun canSwipeLeft(): Boolean = false

    override fun onLeftAction(data: AeroBarData) {}

    override fun canSwipeRight(): Boolean = false

    override fun isSwipeEnabled(): Boolean = false

    override fun onRightAction(data: AeroBarData) = false

    override fun isDismissible(data: AeroBarData) = false

    override fun onLinkAction(data: AeroBarData?, link: String) {}
}
