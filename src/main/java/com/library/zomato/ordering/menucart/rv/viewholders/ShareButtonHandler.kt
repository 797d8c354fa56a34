package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

class ShareButtonHandler(val holder: MenuItemViewHolder) : ActionCallback {

    override fun onAction() {
        // With no item data it returns before the loading state is set, so the button is left as
        // it was.
        val itemData = holder.viewModel.getMenuItemData() ?: return

        // Loading is shown before the click callback is handed the id, position and share data.
        holder.setShareButtonLoading(isLoading = true)

        holder.interactionListener?.onShareButtonClicked(
            itemData.id,
            holder.getItemPosition(),
            MenuCartHelper.updateSocialButtonData(
                prevData = holder.viewModel.getMenuItemData()?.shareSocialButtonData,
                sharePostBody = holder.viewModel.getMenuItemData()?.sharePostBody
            )
        )
    }
}
