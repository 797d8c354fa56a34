/*
 * Connects the card's stepper buttons to its InteractionListener. Each handler acts only when
 * isStepperEnabled passes, then calls the listener and logs a tracking event.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperListener(val view: ImageTextSnippetType12View) : ZStepper.StepperInterface {
    override fun onIncrement() {
        if (ImageTextSnippetType12View.isStepperEnabled(view)) {
            view.interaction?.onV3ImageTextSnippetType12StepperIncrementClicked(view.data)
            ImageTextSnippetType12View.trackStepperCount(
                view = view,
                type = 1,
            )
        }
    }

    override fun onDecrement() {
        if (ImageTextSnippetType12View.isStepperEnabled(view)) {
            view.interaction?.onV3ImageTextSnippetType12StepperDecrementClicked(view.data)
            ImageTextSnippetType12View.trackStepperCount(
                view = view,
                type = 2,
            )
        }
    }

    /**
     * A failed increment, which the callback name ties to the maximum quantity, is logged with the
     * same type 1 as a normal increment.
     */
    override fun onIncrementFail() {
        if (ImageTextSnippetType12View.isStepperEnabled(view)) {
            view.interaction?.onMaxQuantityAdded(view.data)
            ImageTextSnippetType12View.trackStepperCount(
                view = view,
                type = 1,
            )
        }
    }
}
