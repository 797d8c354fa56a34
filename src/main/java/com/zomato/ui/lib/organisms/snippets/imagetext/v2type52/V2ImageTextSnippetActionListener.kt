/*
 * Receives the card's click action, which may be null, when a type-52 snippet card or its
 * description is tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface V2ImageTextSnippetActionListener {
    fun onActionClick(actionItem: ActionItemData?)
}
