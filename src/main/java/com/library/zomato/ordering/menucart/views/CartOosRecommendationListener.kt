/*
 * Connects item-row events on the out-of-stock recommendation screen to the fragment's view model.
 * Only adding, removing, the max-quantity limit and items entering the viewport are forwarded.
 * Other callbacks do nothing or return a fixed answer. Every forward goes through
 * fragment.viewModel, so an event is dropped when the item or the view model is null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartOosRecommendationListener (val fragment: CartOosRecommendationFragment
) : MenuItemViewHolder.MenuItemInteractionListener {

    override fun onMenuItemClicked(item: MenuItemData?, position: Int) {}

    override fun onMenuItemDescriptionExpanded(item: MenuItemData?) {}

    override fun onMenuItemDescClicked(data: MenuItemData?) {}

    override fun addItem(data: MenuItemData?, addSource: OrderItem?, position: Int, source: String) {
        // Only the item reaches onMenuItemClick; addSource, position and source are ignored.
        data?.let { fragment.viewModel?.onMenuItemClick(it) }
    }

    override fun onMaxQuantityReached(source: String?) {
        // The max-limit message is shown only when a source string is given.
        source?.let { fragment.viewModel?.showMaxLimitMessage(it) }
    }

    override fun removeItem(data: MenuItemData?, position: Int, source: String?) {
        data?.let { fragment.viewModel?.onRemoveItemClick(it) }
    }

    /**
     * Returns true for every row.
     */
    override fun shouldShowMoreCountView(): Boolean = true

    override fun showLikeShareAnimation(data: MenuItemData?) {}
    override fun onFavoriteButtonClicked(item: MenuItemData?, position: Int, socialButtonData: SocialButtonData?) {

    }

    override fun onShareButtonClicked(menuItemId: String, position: Int, socialButtonData: SocialButtonData?) {

    }

    /**
     * Returns false for every item.
     */
    override fun shouldShowItemDetails(item: MenuItemData): Boolean  = false

    override fun onMenuItemEnteredToViewPort(item: MenuItemData?) {
        // Impressions are counted on entry only; leaving the viewport and onItemViewed are not
        // tracked.
        item?.let { fragment.viewModel?.trackImpression(menuItemData = it) }
    }

    override fun onMenuItemExitedFromViewPort(item: MenuItemData?) {}

    override fun onItemViewed(item: MenuItemData?) {}

    override fun onBottomButtonClicked(item: MenuItemData?, actionItemData: ActionItemData?) {

    }
}
