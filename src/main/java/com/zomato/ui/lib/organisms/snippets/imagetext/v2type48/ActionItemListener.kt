/*
 * Callback for a click that carries optional action item data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface ActionItemListener {
    fun onActionItemClick(actionItemData: ActionItemData?)
}
