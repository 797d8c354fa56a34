/*
 * Handles a share tap on a menu item holder. Without menu item data it does nothing. Otherwise it
 * shows the share loader, then passes the item id, adapter position and updated share data to the
 * interaction listener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

class ShareButtonHandler(val holder: MenuItemViewHolder) : ActionCallback {

    override fun onAction() {
        val itemData = holder.viewModel.menuItemData ?: return

        holder.setShareLoading(isLoading = true)

        holder.interactionListener?.onShareButtonClicked(
            itemData.id,
            holder.adapterPosition,
            MenuCartHelper.updateSocialButtonData(
                data = holder.viewModel.menuItemData?.shareSocialButtonData,
                title = holder.viewModel.menuItemData?.sharePostBody
            )
        )
    }
}
