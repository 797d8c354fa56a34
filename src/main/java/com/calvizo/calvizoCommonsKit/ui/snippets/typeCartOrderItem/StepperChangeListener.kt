/*
 * Forwards each stepper event to the row listener with the holder's current data. An increment may
 * also reveal the selected indicator.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import android.view.View
import com.zomato.ui.atomiclib.molecules.ZStepper

internal class StepperChangeListener(val data: CartOrderItemData, val holder: CartOrderItemViewHolder) :
    ZStepper.StepperInterface {
    override fun onDecrement() {
        holder.listener?.onTypeProductCardProductRemoved(holder.cartOrderItemData)

    }

    override fun onIncrementFail() {
        holder.listener?.onTypeProductCardDisabledProductAdded(holder.cartOrderItemData)
    }

    override fun onIncrement() {
        holder.listener?.onTypeProductCardProductAdded(holder.cartOrderItemData)
        // The flag comes from the constructor's data, while inventory comes from the holder's
        // current data. An inventory of 0 or null leaves the indicator unchanged, and nothing here
        // hides it again.
        if ((holder.cartOrderItemData?.orderItem?.inventory ?: 0) != CartOrderItemViewHolder.DEFAULT_VALUE && data.showSliderVisible) {
            holder.selectedIndicator?.visibility = View.VISIBLE
        }
    }
}
