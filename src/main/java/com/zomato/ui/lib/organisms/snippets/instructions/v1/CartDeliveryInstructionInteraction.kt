/*
 * Callbacks a delivery-instruction snippet uses to report selecting an instruction or tapping its
 * action.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CartDeliveryInstructionInteraction {
    fun onInstructionSelected(instructionData: CartDeliveryInstructionData)

    /**
     * The action item is nullable, so implementers must handle its absence.
     */
    fun onInstructionActionClicked(instructionData: CartDeliveryInstructionData, data: ActionItemData?)
}
