/*
 * Declares one callback that receives an ActionItemData and an animate flag.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemClickListener {
    fun onActionItemClicked(actionItemData: ActionItemData, animate: Boolean)
}
