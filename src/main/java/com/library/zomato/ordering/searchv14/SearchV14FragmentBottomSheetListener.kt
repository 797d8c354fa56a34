package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Runs the actions a search result sheet hands back to the search page, as the page's own
 * action clicks do.
 */
class SearchV14FragmentBottomSheetListener(
    private val fragment: SearchV14Fragment
) : SearchV14BottomSheetFragment.ActionListener {
    override fun onAction(actionItemData: ActionItemData?) {
        val clickAction = actionItemData ?: return
        // Actions are dropped when the fragment is detached or its activity is going away.
        val safeFragment = if (fragment.isAdded) fragment else null
        safeFragment?.activity?.takeIf { !(it.isDestroyed || it.isFinishing) }?.let { act ->
            OrderingUtils.orderingHost?.handleItemAction(act, clickAction, null)
        }
    }
}
