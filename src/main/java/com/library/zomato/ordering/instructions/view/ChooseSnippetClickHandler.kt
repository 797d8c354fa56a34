package com.library.zomato.ordering.instructions.view

import com.library.zomato.ordering.menucart.rv.viewholders.ChooseSnippetListener
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseSnippetItemData

class ChooseSnippetClickHandler(val fragment: InstructionsFragment) : ChooseSnippetListener {
    override fun onItemSelected(data: ChooseSnippetItemData?) {
        // The item is selected before its click action runs, so the action sees the new selection.
        // A null item is ignored.
        data ?: return
        fragment.viewModel?.selectChooseSnippetItem(data)
        fragment.viewModel?.handleClickAction(data.clickAction)
    }

    /**
     * Deselection is ignored.
     */
    override fun onItemDeselected(data: ChooseSnippetItemData?) {
    }
}
