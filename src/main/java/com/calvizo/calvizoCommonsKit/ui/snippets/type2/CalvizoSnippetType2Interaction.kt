package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * Receives every click action of CrystalSnippetType2View (root, left image and the three buttons),
 * and the per-button taps with the snippet's data.
 */
interface CalvizoSnippetType2Interaction {
    fun onActionItemClicked(actionItemData: ActionItemData?)
    fun onCrystalSnippetType2FirstButtonClicked(snippetType2: CrystalSnippetDataType2)
    fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2)
    fun onCrystalSnippetType2MidButtonClicked(data: CrystalSnippetDataType2)
}
