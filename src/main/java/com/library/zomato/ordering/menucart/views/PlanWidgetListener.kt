/*
 * Sends taps on both plan widget buttons, the bottom-right button and a sub-item button, to the
 * cart view model's action handler. Nothing is sent while the view model is null.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetViewHolder.PlanWidgetActionListener

class PlanWidgetListener(private val fragment: BaseCartFragment) : PlanWidgetActionListener {
    override fun onBottomRightButtonClicked(data: ActionItemData) {
        fragment.viewModel?.handleActionItem(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        fragment.viewModel?.handleActionItem(data)
    }
}
