/*
 * Maps stepper events on an items card to the card's listener. A decrement removes the menu item,
 * and an increment adds it along with its order item. Both pass the adapter position and the card
 * type, or an empty string when there is none.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper

class OrderItemStepperListener(
    val menuItem: MenuItemData?,
    val holder: ItemsCardViewHolder,
    val orderItem: OrderItem?
) : ZStepper.StepperInterface {

    override fun onDecrement() {
        menuItem?.let {
            holder.listener.onOrderItemRemoveClicked(it, holder.adapterPosition,
                holder.itemsCardData?.cardType ?: "")
        }
    }

    /**
     * Failed increments are ignored.
     */
    override fun onIncrementFail() {

    }

    override fun onIncrement() {
        // Adding needs both the order item and the menu item; removing needs only the menu item.
        val order = orderItem ?: return
        menuItem?.let {
            holder.listener.onOrderItemAddClicked(it, order, holder.adapterPosition,
                holder.itemsCardData?.cardType ?: "")
        }
    }
}
