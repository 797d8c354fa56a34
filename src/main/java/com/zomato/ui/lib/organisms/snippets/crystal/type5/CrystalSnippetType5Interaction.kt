/*
 * Callbacks from the type 5 view: an action tap, and an expansion change for an item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalSnippetType5Interaction {
    fun onActionClick(action: ActionItemData?)
    fun onExpandChanged(data: CrystalSnippetDataType5?, expanded: Boolean?)
}
