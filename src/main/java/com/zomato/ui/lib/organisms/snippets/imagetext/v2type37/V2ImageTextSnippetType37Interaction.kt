/*
 * Host callbacks for a type 37 card tap and a right button tap; each action may be null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextSnippetType37Interaction {
    fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)
    fun onV2ImageTextSnippetType37RightButtonClicked(actionItemData: ActionItemData?)
}
