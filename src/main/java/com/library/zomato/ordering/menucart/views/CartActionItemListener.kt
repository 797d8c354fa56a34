/*
 * Relays a promo header's action click straight to the cart fragment's view model. If the fragment
 * has no view model yet, the click is dropped.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.PromoHeaderViewHolder.PromoHeaderListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartActionItemListener(private val fragment: BaseCartFragment) : PromoHeaderListener {
    override fun onActionClicked(actionItemData: ActionItemData?) {
        fragment.viewModel?.handleActionItem(actionItemData)
    }
}
