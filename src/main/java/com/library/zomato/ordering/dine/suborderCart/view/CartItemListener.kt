/*
 * Adapts the cart item view holder's callbacks for the suborder cart. Only quantity changes and
 * the max-quantity message do anything: increments and decrements go to the fragment's view model
 * by item, and the other hooks are no-ops.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import android.widget.Toast
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartItemListener(
    private val fragment: DineSuborderCartFragment,
) : CartItemViewHolder.CartItemActionListener {
    override fun onItemQuantityAdded(orderItem: OrderItem, position: Int) {
        // The position argument is unused; the view model is told about the item itself.
        fragment.viewModel?.onItemIncremented(orderItem)
    }

    override fun onItemQuantityReduced(orderItem: OrderItem, position: Int) {
        fragment.viewModel?.onItemDecremented(orderItem)
    }

    /**
     * Together with isCartMaxCountReached returning false, this means the listener never blocks an
     * add on its own.
     */
    override fun canItemBeAdded(orderItem: OrderItem): Boolean = true

    override fun onImageClick(orderItem: OrderItem, position: Int) {}

    override fun onCustomizeAdd(orderItem: OrderItem, position: Int) {}

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isDeleteAllowed: Boolean) {}

    override fun addButtonTapped(orderItem: OrderItem, isComboAddition: Boolean) {}

    override fun onSuperAddonItemViewed(item: OrderItem?, position: Int) {}

    override fun isCartMaxCountReached(): Boolean = false

    override fun onIncrementFail(item: OrderItem?, errorMessage: String?) {}

    override fun onMaxQuantityAdded(itemName: String?, toastMessage: String?) {
        // Null, empty or whitespace-only messages produce no toast.
        if (toastMessage.isNullOrBlank()) return
        val activity = (if (fragment.isAdded) fragment else null)?.activity
        // The toast is shown only while the fragment is attached and its activity is alive, so a
        // callback that arrives after the screen is gone shows nothing.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            Toast.makeText(fragment.context, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setThumbsupAnimationComplete() {}

    override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) {}
}
