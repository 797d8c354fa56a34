/*
 * Callbacks a crystal type 6 snippet reports: an action with its snippet, a plain click, and hide
 * and show events.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface CrystalSnippet6Listener {
    fun onSnippetAction(actionData: ActionItemData?, snippet: CrystalSnippetDataType6?)
    fun onSnippetClick(snippet: CrystalSnippetDataType6?)
    fun onSnippetHide(actionData: ActionItemData?)
    fun onSnippetShow(analyticsData: ActionItemData?)
}
