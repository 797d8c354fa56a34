/*
 * Callbacks for selecting and deselecting a ChooseSnippetItemData; the item passed may be null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

interface ChooseSnippetListener {
    fun onItemSelected(item: ChooseSnippetItemData?)

    fun onItemDeselected(item: ChooseSnippetItemData?)
}
