/*
 * Reacts to the cart entering or leaving the foreground by starting or hiding the checkout
 * button's shine. It refreshes the list in full-page mode and scrolls back to the top when the
 * cart leaves.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.ui.android.animations.GlowAnimations

class CartForegroundObserver(private val fragment: BaseCartFragment) : (Boolean) -> Unit {

    override fun invoke(isCartInForeground: Boolean) {
        fragment.getCartButton()?.apply {
            // The shine runs only when the cart is in the foreground, the button is enabled, it
            // has been idle long enough since timestamp, and glow is allowed for the
            // cart_checkout_button key. Timestamp is reset first, so the next idle check counts
            // from now.
            if (isCartInForeground && buttonEnabled && GlowAnimations.isInactiveLongEnough(timestamp) && GlowAnimations.isGlowAllowed("cart_checkout_button")) {
                timestamp = System.currentTimeMillis()
                animator =
                    GlowAnimations.startSlideAnimation(viewHolder.cartShine, GlowAnimations.repeatCount, GlowAnimations.inactiveDelaySeconds, "cart_checkout_button", cartButtonData?.messageText)
            } else {
                // If any condition fails, the shine view is hidden instead of animated.
                viewHolder.cartShine.visibility = View.GONE
            }
        }
        if (isCartInForeground && fragment.viewModel?.cartConfigMode == CartConfigMode.full_page) {
            // The adapter is notified and then given the current cart state list. A null view
            // model, state or list skips both calls.
            fragment.viewModel?.cartStateLive?.value?.list?.let {
                fragment.getAdapter().notifyDataSetChanged()
                fragment.getAdapter().setItems(it)
            }
        } else if (!isCartInForeground) {
            // Leaving the foreground resets the scroll to the first item. In other modes, coming
            // to the foreground changes nothing here.
            fragment.getRecyclerView().scrollToPosition(0)
        }
    }
}
