/*
 * Resolves a cart link tap by priority. An action item wins, then a popup. Only when both are null
 * does it call onPromoClicked with the state, using an empty string for a null state.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartLinkViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartPopupActionListener(private val fragment: BaseCartFragment) : CartLinkViewHolder.CartLinkClickListener {

    override fun onLinkClicked(popup: PopupObject?, data: ActionItemData?, state: String?) {
        when {
            data != null ->  fragment.viewModel?.handleActionItem(data, null)
            popup != null -> fragment.viewModel?.handlePopup(popup)
            else ->  fragment.viewModel?.onPromoClicked(state.orEmpty())
        }
    }
}
