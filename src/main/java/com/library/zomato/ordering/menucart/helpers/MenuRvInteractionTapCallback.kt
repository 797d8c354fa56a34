/*
 * Handles a tap on a menu action icon: it logs a "tap" event for the icon, reports the clicked
 * position to the view model, then passes each action item to the click handler.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.home.ActionItemsCallback
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

class MenuRvInteractionTapCallback(
    private val iconData: IconData?,
    private val impl: MenuRvInteractionImpl,
    private val position: Int
) : ActionItemsCallback {
    override fun onActionItems(list: List<ActionItemData>) {
        UIKitDataTrackerProviderImpl.trackEvent(iconData, "tap")
        impl.viewmodel.handleIconClick(position)
        // Items are handled in list order; with an empty list only the tracking and the click
        // report happen.
        list.forEach { impl.handleClickAction(it) }
    }
}
