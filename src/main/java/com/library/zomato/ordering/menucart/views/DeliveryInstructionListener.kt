/*
 * Forwards delivery instruction taps to the cart view model. Selecting an instruction sends that
 * instruction's own clickAction, while an action button sends the separately supplied action. In
 * both cases a null action is dropped before it reaches the view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionInteraction

class DeliveryInstructionListener(private val fragment: BaseCartFragment) : CartDeliveryInstructionInteraction {
    override fun onInstructionSelected(data: CartDeliveryInstructionData) {
        data.clickAction?.let {
            fragment.viewModel?.handleActionItem(it)
        }
    }

    override fun onInstructionActionClicked(data: CartDeliveryInstructionData, actionItemData: ActionItemData?) {
        actionItemData?.let {
            fragment.viewModel?.handleActionItem(it)
        }
    }
}
