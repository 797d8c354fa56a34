/*
 * Forwards stepper presses on a previous-order rail item to the holder's listener, together with
 * the holder's current adapter position. Decrement needs only the menu item. Increment also needs
 * the order item and is skipped if either is null. A failed increment is ignored.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper

class PreviousOrderStepperListener(
    val menuItem: MenuItemData?,
    private val viewHolder: PreviousOrderRailViewHolder,
    private val orderItem: OrderItem?
) :
    ZStepper.StepperInterface {

    override fun onDecrement() {
        menuItem?.let {
            viewHolder.listener.onPreviousOrderItemRemoveClicked(it, viewHolder.adapterPosition)
        }
    }

    override fun onIncrementFail() {
        // NA
    }

    override fun onIncrement() {
        val order = orderItem ?: return
        menuItem?.let {
            viewHolder.listener.onPreviousOrderItemAddClicked(it, order, viewHolder.adapterPosition)
        }
    }
}
