/*
 * Passes each ActionItemData to the view model's handleActionItem with null as the second
 * argument, and does nothing while there is no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemObserver(private val fragment: BaseCartFragment) : (ActionItemData) -> Unit {
    override fun invoke(it: ActionItemData) {
        fragment.viewModel?.let { model ->
            model.handleActionItem(it, null)
        }
    }
}
