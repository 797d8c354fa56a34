/*
 * Forwards an interstitial item's stepper events to its holder's interaction listener as add,
 * remove or max-quantity calls, passing the holder's adapter position and the source "menu".
 * Nothing happens when the item data or the listener is null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.molecules.ZStepper

class MenuInterstitialStepperListener(val holder: InterstitialItemViewHolder) : ZStepper.StepperInterface {

    override fun onDecrement() {
        holder.itemData?.let { itemData ->
            holder.interactionListener?.removeItem(itemData, holder.adapterPosition, "menu")
        }
    }

    override fun onIncrementFail() {
        holder.interactionListener?.onMaxQuantityReached(holder.itemData?.id.orEmpty())
    }

    override fun onIncrement() {
        holder.itemData?.let { itemData ->
            holder.interactionListener?.addItem(itemData, null, holder.adapterPosition, "menu")
        }
    }
}
