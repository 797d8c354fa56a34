/*
 * Forwards quantity-stepper events for a recommended menu item to the listener of the holder it
 * wraps. Increment and decrement pass the holder's current menuItemData, its recommendation-list
 * position (0 when missing) and its source, and do nothing while menuItemData is null. A failed
 * increment reports the holder's menuItemId.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.molecules.ZStepper

class RecommendedItemStepperListener(val recommendedItemHolder: MenuRecommendedItemView) :
    ZStepper.StepperInterface {

    override fun onIncrementFail() {
        recommendedItemHolder.listener.onMaxQuantityReached(
            recommendedItemHolder.menuItemId
        )
    }

    override fun onDecrement() {
        // The data is read when the event fires, so a holder rebound to another item reports that
        // new item.
        recommendedItemHolder.menuItemData?.let {
            recommendedItemHolder.listener.removeItem(
                it,
                recommendedItemHolder.menuItemData?.positionInRecommendationList ?: 0,
                recommendedItemHolder.menuItemData!!.source
            )
        }
    }

    override fun onIncrement() {
        recommendedItemHolder.menuItemData?.let {
            recommendedItemHolder.listener.addItem(
                it,
                null,
                recommendedItemHolder.menuItemData?.positionInRecommendationList ?: 0,
                recommendedItemHolder.menuItemData!!.source
            )
        }
    }
}
