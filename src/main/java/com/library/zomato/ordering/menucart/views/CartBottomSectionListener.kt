/*
 * Routes the cart bottom section's events to the fragment's view model: an auto-refresh timeout
 * refreshes caches, and clicks pass an action item to handleActionItem.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemBottomSectionView

class CartBottomSectionListener(val fragment: BaseCartFragment): CartItemBottomSectionView.BottomSectionInteraction {
    override fun onAutoRefreshTimeout() {
        fragment.getViewModel()?.refreshCaches()
    }

    override fun onSectionClick(data: CartItemBottomSectionData?) {
        // A section click uses the right button's click action, while onSectionAction below uses
        // the section's own actionItemData; a null anywhere along either chain skips the call.
        data?.rightButton?.clickAction?.let {
            fragment.getViewModel()?.handleActionItem(it, null)
        }
    }

    override fun onSectionAction(data: CartItemBottomSectionData?) {
        data?.actionItemData?.let {
            fragment.getViewModel()?.handleActionItem(it, null)
        }
    }
}
