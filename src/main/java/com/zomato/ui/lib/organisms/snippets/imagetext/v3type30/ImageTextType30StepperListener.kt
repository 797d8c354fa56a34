/*
 * Forwards ZStepper callbacks to the host view's Interaction, passing the host's current data when
 * the event fires. Decrement and increment-fail events are dropped when no item is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.zomato.ui.atomiclib.molecules.ZStepper

class ImageTextType30StepperListener(private val host: ImageTextSnippetType30View) :
    ZStepper.StepperInterface {
    override fun onDecrement() {
        host.data?.let {
            host.interaction?.onV3ImageTextSnippetType30Decremented(it)
        }
    }

    override fun onIncrementFail() {
        host.data?.let {
            host.interaction?.onV3ImageTextSnippetType30IncrementFailed(it)
        }
    }

    override fun onIncrement() {
        host.data?.let {
            // With a stepper click action, the event goes to StepperClicked; otherwise it goes to
            // the generic click. Both calls pass fromStepperView as true.
            if(it.stepperData?.clickAction != null){
                host.interaction?.onV3ImageTextSnippetType30StepperClicked(it, true)
            } else {
                host.interaction?.onV3ImageTextSnippetType30Clicked(it, true)
            }
        }
        // Sits outside the let, so trackClick runs even when host.data is null.
        com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackClick(host.data)
    }
}
