package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Lambda

/*
    Lets the cart view model handle an action item.
 */
internal class ActionItemRunner(
    private val fragment: BaseCartFragment
) : Lambda<Unit>(1), Function1<ActionItemData?, Unit> {
    override fun invoke(actionItemData: ActionItemData?) {
        // Null action data is still passed on; nothing happens without a view model.
        fragment.viewModel?.handleActionItem(actionItemData, null)
    }
}
