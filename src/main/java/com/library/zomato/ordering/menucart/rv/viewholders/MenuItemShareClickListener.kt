package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback

/**
 * Share icon tap of MenuItemViewHolder: reported with the item's share button data. An item
 * without an id is not shared.
 */
class MenuItemShareClickListener(private val holder: MenuItemViewHolder) : ActionCallback {
    override fun onAction() {
        val menuItemData = holder.viewModel.menuItemData
        val itemId = menuItemData?.id ?: return
        holder.interactionListener?.onShareButtonClicked(itemId, holder.adapterPosition, menuItemData.shareSocialButtonData)
    }
}
