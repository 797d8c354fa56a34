/*
 * Click callbacks for two action items, each nullable, on top of restaurant clicks.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemInteraction : RestaurantInteraction {
    fun onActionItem1Clicked(item: ActionItemData?)
    fun onActionItem2Clicked(item: ActionItemData?)
}
