/*
 * Callbacks a host implements to get taps on a type-6 crystal snippet and its right item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface Type6Interaction {
    fun onCrystalSnippetType6Clicked(snippetData : CrystalSnippetDataType6)
    fun onCrystalSnippetType6RightItemClicked(actionData : ActionItemData, snippetData : CrystalSnippetDataType6)
}
