package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback

/**
 * Bookmark (like) icon tap of MenuItemViewHolder: reported with the item's like button data.
 */
class MenuItemBookmarkClickListener(private val holder: MenuItemViewHolder) : ActionCallback {
    override fun onAction() {
        val menuItemData = holder.viewModel.menuItemData
        holder.interactionListener?.onFavoriteButtonClicked(menuItemData, holder.adapterPosition, menuItemData?.likeSocialButtonData)
    }
}
