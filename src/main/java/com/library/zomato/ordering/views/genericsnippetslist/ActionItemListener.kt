/*
 * Callback that receives the action item a user picked, possibly null.
 */
package com.library.zomato.ordering.views.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionItemSelected(actionItemData: ActionItemData?)
}
