/*
 * Handles row interactions for super add-on items in the cart, using the same listener contract as
 * regular cart items. It imposes no quantity limits. It ignores free dish, edit, increment-failure
 * and animation callbacks. Adds go to the view model only after the item's superAddOnThruCust flag
 * is set: true for customise and image taps, and false for a plain stepper add.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder.CartItemActionListener
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SuperAddonCartItemListener(private val fragment: BaseCartFragment) : CartItemActionListener {

    override fun addButtonTapped(orderItem: OrderItem, isUserLoggedIn: Boolean) {
        MenuTrackingImpl.trackAddButtonTap(
            fragment.viewModel?.sharedModel?.resId,
            orderItem.item_id,
            isUserLoggedIn,
            orderItem.currentSource ?: "cart"
        )
    }

    /**
     * Always allows the add, because limits are not checked for these rows.
     */
    override fun canItemBeAdded(item: OrderItem): Boolean {
        return true
    }

    override fun isCartMaxCountReached(): Boolean {
        return false
    }

    override fun onClickChangeFreeDishButton(actionItemData: ActionItemData?) {}

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, editPartially: Boolean) {

    }

    override fun onCustomizeAdd(orderItem: OrderItem, position: Int) {
        // The flag is set before the call, so onAddNewItemClicked sees it on the item.
        orderItem.superAddOnThruCust = true
        fragment.viewModel?.onAddNewItemClicked(orderItem, position)
    }

    override fun onImageClick(orderItem: OrderItem, position: Int) {
        // Image taps are tracked and then handled the same way as a customise add.
        fragment.viewModel?.trackSuperAddOnImageTap(orderItem, position)
        orderItem.superAddOnThruCust = true
        fragment.viewModel?.onAddNewItemClicked(orderItem, position)
    }

    override fun onIncrementFail(item: OrderItem?, message: String?) {}

    override fun onItemQuantityAdded(orderItem: OrderItem, position: Int) {
        orderItem.superAddOnThruCust = false
        // Passes true where the regular cart listener passes false. It also skips that listener's
        // cart limit check and freebie stepper update.
        fragment.viewModel?.addItemToCart(orderItem, true)
    }

    override fun onItemQuantityReduced(orderItem: OrderItem, position: Int) {
        fragment.viewModel?.onItemQuantityChanged(orderItem)
    }

    override fun onMaxQuantityAdded(title: String?, message: String?) {
        fragment.showMessage(message)
    }

    override fun onSuperAddonItemViewed(orderItem: OrderItem?, position: Int) {
        fragment.viewModel?.trackSuperAddOnImpression(orderItem ?: return, position, null)
    }

    override fun setThumbsupAnimationComplete() {}

}
