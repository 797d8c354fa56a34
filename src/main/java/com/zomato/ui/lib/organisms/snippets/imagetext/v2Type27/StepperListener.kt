/*
 * Forwards ZStepper events to the view's interaction. Each increment or decrement first writes a
 * marker (1 or 2) into the bound stepper's clickAction, then passes the view's current
 * snippetData. Failed increments are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.molecules.ZStepper


internal class StepperListener(private val view: ImageTextSnippetType27View) : ZStepper.StepperInterface {
    override fun onDecrement() {
        view.snippetData?.stepper?.clickAction?.actionIdentifier = 2
        view.interaction?.onZV2ImageTextSnippetType27StepperDecrease(view.snippetData)
    }

    override fun onIncrementFail() {
        // nothing to do here
    }

    override fun onIncrement() {
        view.snippetData?.stepper?.clickAction?.actionIdentifier = 1
        // Only increments also send a "tap" tracking event for the stepper data.
        view.snippetData?.stepper?.let {
            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(it, "tap")
        }
        view.interaction?.onZV2ImageTextSnippetType27StepperIncrease(view.snippetData)
    }
}
