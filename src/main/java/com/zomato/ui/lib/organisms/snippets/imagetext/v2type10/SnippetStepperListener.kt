/*
 * Adapts ZStepper events to the snippet's interaction: an increment forwards the snippet's current
 * data, while decrements and failed increments are ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

import com.zomato.ui.atomiclib.molecules.ZStepper

class SnippetStepperListener(private val snippet: ZV2ImageTextSnippetType10) :
    ZStepper.StepperInterface {

    override fun onIncrement() {
        snippet.interaction?.onV2ImageTextSnippetType10StepperIncrement(snippet.snippetData)
    }

    override fun onDecrement() {}

    override fun onIncrementFail() {}
}
