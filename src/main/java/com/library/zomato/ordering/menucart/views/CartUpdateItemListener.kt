/*
 * Syncs the floating cart button's list and animations with one changed order item. When the
 * repository has no selected items it only collapses the button. Otherwise it converts the
 * incoming item through the view model, resets and plays the add or remove Lottie animation, and
 * walks the adapter rows. Every cart row gets a stepper enable or disable payload. The first row
 * with a matching uuid is replaced in place and then refreshed or removed, and an ADD that matches
 * no row inserts the item near the end of the list.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateState

/**
 * Implements Function1 so it can be passed anywhere a (CartUpdateItemData) -> Unit lambda is
 * expected. It reads and changes the fragment's menuButton and view model directly.
 */
internal class CartUpdateItemListener(val fragment: MenuFragment) :
    Function1<CartUpdateItemData, Unit> {
    override fun invoke(cartItemData: CartUpdateItemData) {
        // isNullOrEmpty also treats a missing view model, repository or list as empty, so in all
        // those cases the button collapses and no update is made.
        if (fragment.menuViewModel
                       ?.menuRepository
                       ?.selectedItems
                       .isNullOrEmpty()) {
            fragment.menuButton.collapse(false)
        } else {
            // If the view model is gone or toCartOrderItem returns null, nothing else runs: no
            // animation and no change to the list.
            fragment.menuViewModel?.toCartOrderItem(cartItemData.orderItem)?.let { orderItem ->
                val cartOrderUpdateItemData = CartOrderUpdateItemData(
                    cartUpdateState = cartItemData.cartUpdateState,
                    cartOrderItemData = orderItem)

                fragment.menuButton.apply {
                    val cartUpdateState = cartOrderUpdateItemData.cartUpdateState
                    // Both animations are stopped first so an earlier add or remove animation
                    // cannot keep playing. When the config lacks either animation they simply stay
                    // stopped.
                    viewHolder.addLottie?.cancelAnimation()
                    viewHolder.removeLottie?.cancelAnimation()

                    // The animations only run when both the add and the remove animation are configured
                    val addAnimData = miniCartConfig?.checkoutButtonConfig?.addItemImage?.animationData
                    if (addAnimData != null) {
                        val removeAnimData = miniCartConfig?.checkoutButtonConfig?.removeItemImage?.animationData
                        if (removeAnimData != null) {
                            // MODIFY uses the add animation just like ADD. Any other state leaves
                            // both views with their current visibility and neither animation
                            // playing.
                            when (cartUpdateState) {
                                CartUpdateState.ADD,
                                CartUpdateState.MODIFY -> {
                                    viewHolder.addLottie?.visibility = View.VISIBLE
                                    viewHolder.removeLottie?.visibility = View.GONE
                                    viewHolder.addLottie?.playAnimation()
                                }

                                CartUpdateState.REMOVE -> {
                                    viewHolder.addLottie?.visibility = View.GONE
                                    viewHolder.removeLottie?.visibility = View.VISIBLE
                                    viewHolder.removeLottie?.playAnimation()
                                }
                                else -> { }
                            }
                        }
                    }
                    // The list is only touched when both a helper and an adapter exist.
                    menuCartHelper?.let { helper ->
                        adapter?.run {
                            var cartData = cartOrderUpdateItemData.cartOrderItemData
                            // Becomes true once a matching row has been handled. Later rows with
                            // the same uuid are then skipped, and the ADD insertion below is
                            // suppressed.
                            var alwaysshowgiven = false
                            // An explicit iterator is used so the matched row can be removed from
                            // items inside the loop without a concurrent modification error.
                            val iterator = items.iterator()
                            while (iterator.hasNext()) {
                                val row = iterator.next()
                                if (row is CartOrderItemData) {
                                    // indexOf returns the first row equal to this one. It is
                                    // computed before any removal, so notifyItemRemoved receives
                                    // the row's old position.
                                    val index = items.indexOf(row)
                                    // Every cart row receives this payload, not just the updated
                                    // one, so the updated item's isDisableStepper flag applies to
                                    // all rows. A null flag means enable.
                                    notifyItemChanged(
                                        index,
                                        if (cartOrderUpdateItemData.cartOrderItemData.isDisableStepper == true)
                                            CartOrderItemData.DisableStepperTapPayload
                                        else
                                            CartOrderItemData.EnableStepperTapPayload
                                    )
                                    if (!alwaysshowgiven) {
                                        if (row.orderItem.uuid == cartOrderUpdateItemData.cartOrderItemData.orderItem.uuid) {
                                            row.orderItem = cartOrderUpdateItemData.cartOrderItemData.orderItem
                                            // A row is dropped only when its new quantity is 0 and
                                            // the item is not marked always-show-on-checkout. For
                                            // example, quantity 0 with that flag set keeps the row
                                            // and refreshes it instead.
                                            if (row.orderItem.quantity == 0 && !cartOrderUpdateItemData.cartOrderItemData.orderItem.isAlways_show_on_checkout) {
                                                iterator.remove()
                                                notifyItemRemoved(index)
                                            } else {
                                                notifyItemChanged(index, CartOrderItemData.RefreshCartOrderItemData)
                                            }
                                            alwaysshowgiven = true
                                        }
                                    }
                                }
                            }
                            // Only ADD inserts a new row; a MODIFY or REMOVE for an item that is
                            // not in the list changes nothing here.
                            if (cartOrderUpdateItemData.cartUpdateState == CartUpdateState.ADD && !alwaysshowgiven) {
                                if (helper.enabled) {
                                    // cartData is the same object as the update's
                                    // cartOrderItemData, so the placeholder image is set on the
                                    // item that gets inserted.
                                    cartData.placeholderImageData =
                                        helper.miniCartConfig.placeholderImage
                                }
                                // The item is added at itemCount - 1, just ahead of the current
                                // last row, so whatever row is last keeps that position.
                                addItem(itemCount - 1, cartData)
                            }
                        }
                    }
                }
            }
        }
    }
}
