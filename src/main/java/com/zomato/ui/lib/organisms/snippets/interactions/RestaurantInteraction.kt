/*
 * Restaurant card click callback that passes the card data along with two action items, each of
 * which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.interactions

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

interface RestaurantInteraction : BaseInteraction {
    fun onRestaurantClick(
        item: ZResCardBaseData?,
        actionItem1: ActionItemData?,
        actionItem2: ActionItemData?
    )
}
