package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Receives every click action of CrystalSnippetType2View (root, left image and the three buttons).
 */
interface CalvizoSnippetType2Interaction {
    fun onActionItemClicked(actionItemData: ActionItemData?)
}
