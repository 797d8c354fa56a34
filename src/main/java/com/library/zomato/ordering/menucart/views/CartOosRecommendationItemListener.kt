/*
 * Routes item taps, impressions and quantity changes from menu item view holders to the fragment's
 * view model, and leaves the carousel, social, description and share callbacks empty. Each
 * forwarding call does nothing when its argument or the fragment's viewModel is null, so events
 * that arrive before the view model exists are dropped. Adding and removing go through
 * onMenuItemClick and onRemoveItemClick with only the item data, so the given OrderItem, positions
 * and sources are not used.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder2
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartOosRecommendationItemListener(private val fragment: CartOosRecommendationFragment) : MenuItemImageViewHolder2.CarouselItemCallbacks {
  override fun onBottomButtonClicked(item: MenuItemData?, actionItemData: ActionItemData?) {}
  override fun onFavoriteButtonClicked(item: MenuItemData?, pos: Int, socialData: SocialButtonData?) {}
  override fun onMaxQuantityReached(message: String?) {
    message?.let { fragment.viewModel?.showMaxLimitMessage(it) }
  }

  override fun onMenuCarouselItemImpression(item: MenuItemDataWithCarousel?, pos: Int, isActive: Boolean) {}
  override fun onMenuCarouselItemSwiped(item: MenuItemDataWithCarousel?, pos: Int) {}
  override fun onMenuCarouselItemTap(item: MenuItemDataWithCarousel?, pos: Int, isActive: Boolean) {}
  override fun onMenuItemClicked(data: MenuItemData?, adapterPosition: Int) {
    data?.let { fragment.viewModel?.trackTap(it) }
  }

  override fun onMenuItemDescClicked(item: MenuItemData?) {}
  override fun onMenuItemDescriptionExpanded(item: MenuItemData?) {}
  override fun onMenuItemEnteredToViewPort(data: MenuItemData?) {
    data?.let { fragment.viewModel?.trackImpression(it) }
  }

  override fun onMenuItemExitedFromViewPort(data: MenuItemData?) {}
  override fun onItemViewed(item: MenuItemData?) {}
  /**
   * An image tap records the same tap event as a row click, then opens customization for the item;
   * a null item returns before either runs.
   */
  override fun onMenuItemImageClicked(data: MenuItemData?, adapterPosition: Int, addItemsThroughPopup: Boolean) {
    if (data == null) return
    fragment.viewModel?.let {
      it.trackTap(data)
      it.openCustomization(data)
    }
  }

  override fun onShareButtonClicked(itemId: String, pos: Int, socialData: SocialButtonData?) {}

  override fun showLikeShareAnimation(item: MenuItemData?) {}

  override fun addItem(data: MenuItemData?, item: OrderItem?, updatePosition: Int, source: String) {
    data?.let { fragment.viewModel?.onMenuItemClick(it) }
  }

  override fun removeItem(data: MenuItemData?, updatePosition: Int, actionItemSource: String?) {
    data?.let { fragment.viewModel?.onRemoveItemClick(it) }
  }

  /**
   * Always false, so the view holder is told not to show item details for any item here.
   */
  override fun shouldShowItemDetails(item: MenuItemData): Boolean {
    return false
  }


  override fun shouldShowMoreCountView(): Boolean {
    return true
  }


}
