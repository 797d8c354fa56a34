/*
 * Forwards each location action from UpdateLocationPromptFragment (primary, bottom-sheet and
 * secondary) to ConsumerLocationFragment.handleClickActionFor with the same fragment. All three
 * are therefore handled identically and differ only in the ActionItemData they carry.
 */
package com.application.zomato.tabbed.location

import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class LocationPromptListener(val fragment: ConsumerLocationFragment) : UpdateLocationPromptFragment.LocationActionListener {
    override fun onActionClicked(data: ActionItemData) {
        ConsumerLocationFragment.handleClickActionFor(fragment, data)
    }
    override fun onShowLocationBottomSheet(data: ActionItemData) {
        ConsumerLocationFragment.handleClickActionFor(fragment, data)
    }

    override fun onSecondaryActionClicked(data: ActionItemData) {
        ConsumerLocationFragment.handleClickActionFor(fragment, data)
    }
}
