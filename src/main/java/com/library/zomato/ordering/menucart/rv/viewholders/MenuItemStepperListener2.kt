/*
 * Maps stepper events on a recommended-dish row to add, remove and max-quantity calls on that
 * holder's listener, passing the holder's current item and adapter position.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.commons.helpers.StringUtils
import com.zomato.ui.atomiclib.molecules.ZStepper

class MenuItemStepperListener2(val holder: RecommendedDishViewHolder) : ZStepper.StepperInterface {
    /**
     * Nothing is sent when the holder has no item; "menu" is passed as the source.
     */
    override fun onDecrement() {
        holder.menuItemData?.let { item ->
            holder.listener?.removeItem(
                item,
                holder.adapterPosition,
                "menu"
            )
        }
    }

    /**
     * Sends an empty string when the item or its id is missing.
     */
    override fun onIncrementFail() {
        holder.listener?.onMaxQuantityReached(StringUtils.getNonNullString(holder.menuItemData?.id))
    }

    override fun onIncrement() {
        holder.menuItemData?.let { item ->
            holder.listener?.addItem(
                item,
                null,
                holder.adapterPosition,
                "menu"
            )
        }
    }
}
