/*
 * The snippet view calls this with the item's click action when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type16

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface TextSnippetType16Interaction {
    fun onTextSnippetType16Clicked(item: ActionItemData?)
}
