/*
 * Callback for reporting a clicked action item; the item passed may be null.
 */
package com.application.zomato.newRestaurant.viewrenderers

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionItemClick(actionItem: ActionItemData?)
}
