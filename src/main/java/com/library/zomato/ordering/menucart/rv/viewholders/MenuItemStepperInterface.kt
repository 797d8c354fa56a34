package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.molecules.ZStepper

/**
 * MenuItemViewHolder's stepper: taps go to the holder's interaction listener with source "menu".
 * Nothing happens while no listener is set.
 */
class MenuItemStepperInterface(private val holder: MenuItemViewHolder) : ZStepper.StepperInterface {
    override fun onIncrement() {
        holder.interactionListener?.addItem(holder.viewModel.menuItemData, null, holder.adapterPosition, "menu")
    }

    override fun onDecrement() {
        holder.interactionListener?.removeItem(holder.viewModel.menuItemData, holder.adapterPosition, "menu")
    }

    override fun onIncrementFail() {
        holder.interactionListener?.onMaxQuantityReached(StringUtils.getNonNullString(holder.viewModel.menuItemData?.id))
    }
}
