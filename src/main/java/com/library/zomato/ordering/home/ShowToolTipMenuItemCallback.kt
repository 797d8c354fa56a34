/*
 * Menu item callback that ignores the chosen item and only asks the fragment to dismiss
 * animations.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.action.PopupMenuItemData

class ShowToolTipMenuItemCallback(
    private val fragment: HomeListFragment
) : (PopupMenuItemData?) -> Unit {
    override fun invoke(data: PopupMenuItemData?) {
        fragment.dismissAnimations()
    }
}
