package com.daldelia.quickdelivery

import android.content.Context
import com.calvizo.calvizoCommonsKit.init.interfaces.ActionItemsCallback
import com.daldelia.quickdelivery.base.action.ActionManager
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The quick delivery SDK's handler for action items the host hands over (the host registers it at
 * init). Each non-null item is performed through ActionManager, in list order.
 */
class QuickDeliveryActionHandler : ActionItemsCallback {

    override fun showActionItems(context: Context, actionItems: List<ActionItemData?>) {
        actionItems.forEach { item ->
            item?.let { ActionManager.performAction(context, it) }
        }
    }
}
