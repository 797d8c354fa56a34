/*
 * Keeps a ZStepper's count and its owning option view in step. Each increment or decrement changes
 * the count by one, reports that delta to the owner's listener, and replaces the owner's
 * interactive type with a record of the action and the resulting count. A failed increment records
 * only the failure, with the count unchanged.
 */
package com.zomato.chatsdk.chatuikit.snippets

import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.ui.atomiclib.molecules.ZStepper

class StepperCallback(
    private val stepper: ZStepper,
    private val owner: ZiaMultiSelectOptionView
) : ZStepper.StepperInterface {
    override fun onDecrement() {
        stepper.count = stepper.count - 1
        owner.listener?.onCountChanged(-1)
        owner.interactiveChildData.type =
            ZiaStepperInteractiveType(action = ZiaStepperInteractiveType.StepperAction.DECREMENT, currentCount = stepper.count)
    }

    override fun onIncrementFail() {
        owner.interactiveChildData.type =
            ZiaStepperInteractiveType(action = ZiaStepperInteractiveType.StepperAction.FAIL, currentCount = stepper.count)
    }

    override fun onIncrement() {
        stepper.count = stepper.count + 1
        owner.listener?.onCountChanged(1)
        owner.interactiveChildData.type =
            ZiaStepperInteractiveType(action = ZiaStepperInteractiveType.StepperAction.INCREMENT, currentCount = stepper.count)
    }
}
