/*
 * Routes clicks on type-6 crystal snippets to the instructions view model, passing the snippet's
 * click action, or null for a null snippet.
 */
package com.library.zomato.ordering.instructions.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippet6Listener
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6

class InstructionsType6ClickHandler(val fragment: InstructionsFragment) : CrystalSnippet6Listener {
    /**
     * The action, hide and show callbacks do nothing, so only a whole-snippet click reaches the
     * view model.
     */
    override fun onSnippetAction(actionData: ActionItemData?, snippet: CrystalSnippetDataType6?) {}

    override fun onSnippetClick(snippet: CrystalSnippetDataType6?) {
        fragment.viewModel?.handleClickAction(snippet?.clickAction)
    }

    override fun onSnippetHide(actionData: ActionItemData?) {}

    override fun onSnippetShow(analyticsData: ActionItemData?) {}
}
