/*
 * Maps stepper presses on a recommended dish to add, remove and max-quantity events on the
 * holder's listener. Each add or remove passes the item's list position and the item's own
 * dish-modification source. Nothing is sent for add or remove when no item is bound, and a failed
 * increment with no item reports an empty id.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.molecules.ZStepper

class RecommendedStepperListener(
    private val viewHolder: RecommendedItemViewHolder
) : ZStepper.StepperInterface {

    override fun onDecrement() {
        viewHolder.recommendedItem?.let {
            viewHolder.listener.removeItem(
                it,
                it.positionInRecommendationList,
                viewHolder.recommendedItem!!.sourceForDishModification
            )
        }
    }

    override fun onIncrementFail() {
        viewHolder.listener.onMaxQuantityReached(viewHolder.recommendedItem?.id.orEmpty())
    }

    override fun onIncrement() {
        viewHolder.recommendedItem?.let {
            viewHolder.listener.addItem(
                it,
                null,
                it.positionInRecommendationList,
                viewHolder.recommendedItem!!.sourceForDishModification
            )
        }
    }
}
