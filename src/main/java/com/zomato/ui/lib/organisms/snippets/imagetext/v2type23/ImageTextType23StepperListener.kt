/*
 * Adapts ZStepper events to the host view's ImageTextType23Interaction, passing the host's current
 * snippetData each time. When the host has no interaction, nothing is forwarded.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import com.zomato.ui.atomiclib.molecules.ZStepper

class ImageTextType23StepperListener(val host: V2ImageTextSnippetType23View) : ZStepper.StepperInterface {
    
    override fun onIncrement() {
        // An increment is reported as a click with isExpand set to true. The stepper data is then
        // tracked only if a tracking provider exists.
        host.interaction?.onV2ImageTextSnippetType23Clicked(host.snippetData, true)

        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.let {
            it.trackClick(host.snippetData?.stepperData)
        }
    }

    override fun onDecrement() {
        host.interaction?.onV2ImageTextSnippetType23Decremented(host.snippetData)
    }

    override fun onIncrementFail() {
        host.interaction?.onV2ImageTextSnippetType23IncrementFailed(host.snippetData)
    }
}
