/*
 * Forwards stepper events to the owning view's interaction, passing that view's current snippet
 * data, and does nothing when no interaction is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.molecules.ZStepper

class V3Type32StepperListener(val view: ZV3ImageTextSnippetType32) : ZStepper.StepperInterface {

    override fun onDecrement() {
        view.interaction?.onV3ImageTextSnippetType32StepperDecrease(view.snippetData)
    }

    override fun onIncrement() {
        view.interaction?.onV3ImageTextSnippetType32StepperIncrease(view.snippetData)
    }

    /**
     * Failed increments are ignored and raise no callback.
     */
    override fun onIncrementFail() {
    }
}
