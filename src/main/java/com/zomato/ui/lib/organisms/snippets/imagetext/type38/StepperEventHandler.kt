/*
 * Forwards a type-38 snippet's stepper events to its view's Interaction, passing whatever
 * snippetData the view holds when the event fires. Decrement, failed increment and increment map
 * to their own callbacks, and an increment is reported as an item click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperEventHandler(private val snippetView: ImageTextSnippetType38View) : ZStepper.StepperInterface {

    override fun onDecrement() {
        snippetView.interaction?.onType38ItemDecremented(snippetData = snippetView.snippetData)
    }

    override fun onIncrementFail() {
        snippetView.interaction?.onType38ItemIncrementFailed(snippetData = snippetView.snippetData)
    }

    override fun onIncrement() {
        snippetView.interaction?.onType38ItemClicked(snippetData = snippetView.snippetData)
        // Tracking runs after the interaction callback and is skipped when com.zomato.crystal.data.ResourceHelper.logger or its helper is
        // null.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.snippetData)
    }

}
