/*
 * Connects a menu item's stepper to its view holder. An increment or decrement calls the
 * interaction listener's add or remove with the bound item, the adapter position and the "menu"
 * source. The holder then refreshes its quantity. A failed increment reports the max quantity
 * reached.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.orEmptyString

class MenuItemStepperListener(
    val viewHolder: MenuItemViewHolder
) : ZStepper.StepperInterface {

    override fun onIncrementFail() {
        // An empty id string is sent when no item is bound.
        viewHolder.interactionListener?.onMaxQuantityReached(viewHolder.viewModel?.menuItemData?.id.orEmptyString())
    }

    override fun onIncrement() {
        if (GlowAnimations.isInactiveLongEnough(viewHolder.shimmerStartTime)) {
            // A nonzero shimmerStartTime marks an untracked glow. Resetting it to 0 means the glow
            // tap impression is tracked at most once per glow start.
            if (viewHolder.shimmerStartTime != 0L) {
                viewHolder.shimmerStartTime = 0L
                GlowAnimations.trackGlowImpression(
                    "GlowTap",
                    "dish_add",
                    null,
                    GlowAnimations.repeatCount.toString(),
                    GlowAnimations.inactiveDelaySeconds.toString()
                )
            }
        }
        // The glow is stopped on every increment, whether or not a tap was tracked.
        GlowAnimations.stopGlow(viewHolder.shimmerAnimator, "dish_add")

        viewHolder.viewModel?.menuItemData?.let {
            viewHolder.interactionListener?.addItem(
                it,
                null,
                viewHolder.adapterPosition,
                "menu"
            )
            viewHolder.onQuantityChanged()
        }
    }

    override fun onDecrement() {
        viewHolder.viewModel?.menuItemData?.let {
            viewHolder.interactionListener?.removeItem(
                it,
                viewHolder.adapterPosition,
                "menu"
            )
            viewHolder.onQuantityChanged()
        }
    }
}
