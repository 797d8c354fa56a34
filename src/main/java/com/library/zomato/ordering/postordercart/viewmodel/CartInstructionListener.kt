/*
 * Forwards taps from the cart delivery-instruction snippet to the view model's handleAction,
 * always without a listener.
 */
package com.library.zomato.ordering.postordercart.viewmodel

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionInteraction
import java.lang.ref.WeakReference

class CartInstructionListener(
    contextRef: WeakReference<Context>,
    private val viewModel: POCViewModel
) : CartDeliveryInstructionInteraction {
    override fun onInstructionSelected(data: CartDeliveryInstructionData) {
        viewModel.handleAction(
            data.clickAction,
            null
        )
    }

    /**
     * Forwards the tapped action item, not the instruction's own clickAction; handleAction ignores
     * a null item.
     */
    override fun onInstructionActionClicked(
        data: CartDeliveryInstructionData, actionItemData: ActionItemData?
    ) {
        viewModel.handleAction(
            actionItemData,
            null)
    }
}
