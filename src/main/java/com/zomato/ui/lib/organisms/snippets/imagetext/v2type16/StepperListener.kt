package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * Reports stepper increments of the bound item to the view's interaction. The interaction has no
 * decrement or failure callback, so those taps are ignored.
 */
class StepperListener(private val view: V2ImageTextSnippetType16View) : ZStepper.StepperInterface {
    override fun onIncrement() {
        view.interaction?.onV2ImageTextSnippetType16StepperIncrement(view.data)
    }

    override fun onDecrement() {
        // nothing to do here
    }

    override fun onIncrementFail() {
        // nothing to do here
    }
}
