/*
 * Forwards a single-select choice unchanged to the fragment's view model, passing the snippet
 * index, the chosen option's index, the option's action and the snippet data, which may be null.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class OptionsSingleSelectListener(
    private val fragment: DineSuborderCartFragment,
) : DineButtonOptionsSingleSelectView.Interaction {
    override fun onOptionSelected(
        index: Int,
        optionIndex: Int,
        actionItemData: ActionItemData,
        data: DineButtonOptionsSingleSelectData?,
    ) {
        fragment.viewModel?.onOptionSelected(index, optionIndex, actionItemData, data)
    }
}
