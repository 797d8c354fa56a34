/*
 * Passes a favourite-icon action to the owning hero view holder's interaction, along with the item
 * this callback was built with.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ActionCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

class FavoriteClickListener(out: MenuItemHeroViewHolder, val item: ImageTextSnippetDataType38) : ActionCallback {
    private val owner: MenuItemHeroViewHolder = out

    override fun onAction() {
        // interaction must be set before the action fires, because the !! throws on null.
        owner.interaction!!.onFavoriteIconClicked(item)
    }

}
