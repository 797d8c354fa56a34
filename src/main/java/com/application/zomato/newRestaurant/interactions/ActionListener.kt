/*
 * Callback for a tap on an action item; the item may be null.
 */
package com.application.zomato.newRestaurant.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionListener {
    fun onActionClicked(item: ActionItemData?)
}
