/*
 * On a menu item click, this first dismisses the fragment's animations, then passes the item,
 * snippet id, adapter and recycler view to the provider.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.action.PopupMenuItemData

class TopRightCircularIconMenuItemCallback(
    private val fragment: HomeListFragment,
    private val provider: HomeSnippetInteractionProvider,
    private val id: String?
) : (PopupMenuItemData?) -> Unit {
    override fun invoke(data: PopupMenuItemData?) {
        fragment.dismissAnimations()
        provider.onPopupMenuItemClicked(data, id, fragment.adapter, fragment.recyclerView)
    }
}
