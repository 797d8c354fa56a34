/*
 * Forwards an action tapped in the tab's empty-state overlay to the shared interaction, with a
 * listener that shows a retry toast on failure.
 */
package com.application.zomato.user.contactPermissions.view

import com.library.zomato.ordering.views.ActionItemListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionClickListener (private val fragment: ContactPermissionsTabFragment) : ActionItemListener {
    override fun onAction(item: ActionItemData) {
        fragment.interaction.onItemAction(item, ToastFailureCallback(fragment))
    }
}
