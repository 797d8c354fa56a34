/*
 * Bridges ZStepper events to the snippet view's interaction, looking up interaction and
 * snippetData on each event so callbacks carry the currently bound data and do nothing while
 * interaction is null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.zomato.ui.atomiclib.molecules.ZStepper

class V3ImageTextStepperListener(private val snippetView: V3ImageTextSnippetView) : ZStepper.StepperInterface {
    override fun onDecrement() {
        val interaction = snippetView.interaction
        interaction?.onV3ImageTextSnippetType21Decremented(snippetView.snippetData)
    }

    override fun onIncrementFail() {
        val interaction = snippetView.interaction
        interaction?.onV3ImageTextSnippetType21IncrementFailed(snippetView.snippetData)
    }

    override fun onIncrement() {
        val interaction = snippetView.interaction
        interaction?.onV3ImageTextSnippetType21Clicked(snippetView.snippetData, isFromStepper = true)
        // Tracking runs even when interaction is null.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(snippetView.snippetData)
    }
}
