package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Observer for action items in shared ZUI modules.
 */
class ActionItemObserver(
    private val fragment: MenuFragment
) : (ActionItemData) -> Unit {
    /**
     * All action handling is delegated to the fragment.
     */
    override fun invoke(data: ActionItemData) {
        fragment.handleActionItem(data)
    }
}
