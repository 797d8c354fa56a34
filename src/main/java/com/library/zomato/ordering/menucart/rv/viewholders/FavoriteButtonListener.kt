/*
 * Forwards a favorite-button action to the interaction listener with the bound menu item, the
 * adapter position and its like button data. Nothing happens when no menu item is bound.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback

class FavoriteButtonListener(val viewHolder: MenuItemViewHolder) : ActionCallback {
    override fun onAction() {
        viewHolder.viewModel?.menuItemData?.let {
            viewHolder.interactionListener?.onFavoriteButtonClicked(
                it,
                viewHolder.adapterPosition,
                viewHolder.viewModel?.menuItemData?.likeSocialButtonData
            )
        }
    }
}
