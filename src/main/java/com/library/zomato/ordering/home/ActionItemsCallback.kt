/*
 * Contract for receiving a list of action items in one call.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemsCallback {
    fun onActionItems(actionItems: List<ActionItemData>)
}
