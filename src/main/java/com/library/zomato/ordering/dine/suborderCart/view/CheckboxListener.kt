/*
 * Passes the checkbox data of a toggled checkbox snippet to the fragment's view model; nothing
 * happens when the fragment has no view model.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.zomato.ui.atomiclib.snippets.checkbox.CheckboxSnippetView
import com.zomato.ui.atomiclib.snippets.checkbox.ZCheckboxSnippetData

class CheckboxListener(
    private val fragment: DineSuborderCartFragment,
) : CheckboxSnippetView.CheckboxInteraction {
    override fun onCheckedChanged(snippetData: ZCheckboxSnippetData) {
        if (snippetData == null) return
        fragment.viewModel?.onCheckboxChanged(snippetData.checkBoxData)
    }
}
