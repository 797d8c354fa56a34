/*
 * Forwards a tapped popup menu item's action data to the provider's click handler, or null when
 * the item is null.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.ui.lib.data.action.PopupMenuItemData

internal class PopupMenuItemClickLambda(private val provider: SnippetInteractionProvider): (PopupMenuItemData?) -> Unit{
    override fun invoke(itemData: PopupMenuItemData?) {
        provider.handleClick(
            itemData?.actionItemData
        )
    }
}
