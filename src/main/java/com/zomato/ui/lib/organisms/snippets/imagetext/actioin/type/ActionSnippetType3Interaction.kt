/*
 * Callback contract that ActionSnippetType3 calls with a clicked button's click action, which may
 * be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.actioin.type

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.interactions.BaseInteraction

interface ActionSnippetType3Interaction : BaseInteraction {
    fun onActionSnippetType3ButtonClick(itemData: ActionItemData?)
}
