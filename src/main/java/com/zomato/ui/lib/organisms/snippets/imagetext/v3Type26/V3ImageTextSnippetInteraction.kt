/*
 * Callbacks the snippet view raises so its host can handle a whole-snippet tap, a primary action
 * or a secondary action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V3ImageTextSnippetInteraction {
    fun onSnippetClicked(snippetData: V3ImageTextSnippetDataType26)
    fun onClickAction(actionData: ActionItemData)
    fun onSecondaryClickAction(actionData: ActionItemData)

}
