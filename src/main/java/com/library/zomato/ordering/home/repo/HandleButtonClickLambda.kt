/*
 * Closes the currently shown toast dialog, then hands the action item to the ordering host. When
 * no host is set, only the dismissal happens.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.ToastDialog

internal class HandleButtonClickLambda(private val actionItemData: ActionItemData?) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        ToastDialog.dismissCurrent()
        OrderingUtils.orderingHost?.handleItemAction(it, actionItemData, null)
    }
}
