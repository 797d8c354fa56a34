package com.zomato.ui.android.aerobar

/**
 * Removal callback for a card swiped off the multi-card bar: the removal animation reports to the
 * swiped item's own interaction (the saved cart it stands for).
 */
class AeroBarItemRemovalCallback(aeroBar: MultiCardAeroBarView, private val item: AeroBarData) : AeroBarStateCallback {
    override fun onDismissed() {
        item.multiCardAeroBarInteraction?.onDismissed()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        item.multiCardAeroBarInteraction?.onVisibilityChanged(isVisible)
    }
}
