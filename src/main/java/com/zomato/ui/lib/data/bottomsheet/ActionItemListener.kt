/*
 * Callback contract for reacting to a clicked action item, with an optional shared model.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionItemClick(actionItemData: ActionItemData, sharedModel: Any?)
}
