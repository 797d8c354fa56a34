/*
 * Forwards a click to the ordering host's item-action handler with the stored action, but only
 * while the fragment is added and its activity is neither finishing nor destroyed.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SearchV14ActionClickListener(
    private val fragment: SearchV14Fragment,
    private val clickAction: ActionItemData
) : View.OnClickListener {
    override fun onClick(v: View) {
        val safeFragment = if (fragment.isAdded) fragment else null
        safeFragment?.activity?.takeIf { !(it.isDestroyed || it.isFinishing) }?.let { act ->
            OrderingUtils.orderingHost?.handleItemAction(act, clickAction, null)
        }
    }
}
