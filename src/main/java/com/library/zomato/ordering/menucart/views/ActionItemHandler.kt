package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda

/*
    Hands an action item to the ordering host while the host activity is still alive.
 */
internal class ActionItemHandler(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<ActionItemData, Unit> {
    override fun invoke(actionItemData: ActionItemData) {
        // Drops the action when the host activity is missing, finishing or destroyed.
        val context = fragment.supportFragmentManager
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?: return
        var orderingHost = OrderingUtils.orderingHost
        // Without an ordering host the action is ignored without any notice.
        if (orderingHost != null) {
            orderingHost.handleItemAction(context, actionItemData, null)
        }
    }
}
