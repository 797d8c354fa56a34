/*
 * Adapts cart item row events to the BaseCartFragment's view model. Quantity changes,
 * customization, image taps and super add-on impressions become view-model calls, while add-button
 * taps go to MenuTrackingImpl. Every view-model call is skipped when the fragment has no view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartItemCallbacks(
    private val fragment: BaseCartFragment
): CartItemViewHolder.CartItemActionListener {
    override fun setThumbsupAnimationComplete() {
    }

    override fun onMaxQuantityAdded(errorTitle: String?, errorMessage: String?) {
        // Shows errorMessage through the fragment.
        fragment.showMessage(errorMessage)
    }

    override fun onItemQuantityAdded(orderItem: OrderItem, itemPosition: Int) {
        // The flag is reset to false before the add so the view model reads it cleared;
        // onCustomizeAdd and onImageClick set it to true instead.
        orderItem.superAddOnThruCust = false
        fragment.viewModel?.addItemToCart(orderItem, true)
    }

    override fun onItemQuantityReduced(orderItem: OrderItem, itemPosition: Int) {
        // Reductions go through onItemQuantityChanged with the row position, while additions call
        // addItemToCart with true.
        fragment.viewModel?.onItemQuantityChanged(orderItem, itemPosition)

    }

    override fun onCustomizeAdd(orderItem: OrderItem, itemPosition: Int) {
        // The flag must be set before onAddNewItemClicked runs so the view model sees true.
        orderItem.superAddOnThruCust = true
        fragment.viewModel?.onAddNewItemClicked(orderItem, itemPosition)

    }

    override fun onSuperAddonItemViewed(item: OrderItem?, itemPosition: Int) {
        // A null item returns early, and nothing is tracked.
        fragment.viewModel?.trackRecommendedItemImpression(item ?: return)

    }

    override fun onImageClick(orderItem: OrderItem, itemPosition: Int) {
        // The tap is tracked first, then the same path as onCustomizeAdd follows.
        fragment.viewModel?.trackSuperAddOnImageTap(orderItem, itemPosition)
        orderItem.superAddOnThruCust = true
        fragment.viewModel?.onAddNewItemClicked(orderItem, itemPosition)

    }

    override fun onIncrementFail(orderItem: OrderItem?, errorMessage: String?) {
    }

    override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, isTypeG: Boolean) {
    }

    override fun addButtonTapped(orderItem: OrderItem, itemAddedThruSuggestion: Boolean) {
        // The source defaults to "cart" when the item has no superAddOnSource; a missing view
        // model passes a null resId rather than skipping the call.
        MenuTrackingImpl.trackAddButtonTap(
            fragment.viewModel?.sharedModel?.resId, orderItem.item_id,
            itemAddedThruSuggestion, orderItem.superAddOnSource ?: "cart"
        )

    }

    override fun onClickChangeFreeDishButton(actionData: ActionItemData?) {
    }

    /**
     * Fixed answers that do not depend on the item or the cart.
     */
    override fun canItemBeAdded(orderItem: OrderItem) = true

    override fun isCartMaxCountReached() = false
}
