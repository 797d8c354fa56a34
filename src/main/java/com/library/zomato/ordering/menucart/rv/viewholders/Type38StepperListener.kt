/*
 * Passes the stepper's decrement, failed-increment and increment events for one item to the hero
 * view holder's interaction, and drops them when no interaction is set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

class Type38StepperListener(outer: MenuItemHeroViewHolder, val item: ImageTextSnippetDataType38) : ZStepper.StepperInterface {
    private val owner = outer

    override fun onDecrement() {
        owner.interaction?.onType38ItemDecremented(item)
    }

    override fun onIncrementFail() {
        owner.interaction?.onType38ItemIncrementFailed(item)
    }

    override fun onIncrement() {
        // An increment is reported as an item click and is also tracked as a click when the logger
        // and its tracking provider are present.
        owner.interaction?.onType38ItemClicked(item)
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(item)
    }
}
