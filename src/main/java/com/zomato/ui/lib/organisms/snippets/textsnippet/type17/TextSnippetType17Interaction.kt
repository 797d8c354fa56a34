/*
 * Callback the view invokes with a tapped item's non-null click action.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TextSnippetType17Interaction {
    fun onTextSnippetType17ItemClicked(actionItemData: ActionItemData?)
}
