/*
 * Forwards taps from savings rows in the cart to the cart fragment's view model. Item actions and
 * button taps both become a handleActionItem call, with a button reduced to its clickAction.
 * Nothing is sent while the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder.SavingsActionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class ButtonActionListener(private val fragment: BaseCartFragment) : SavingsActionListener {
    override fun onItemAction(actionItemData: ActionItemData?, source: String) {
        fragment.viewModel?.handleActionItem(actionItemData, source)
    }

    override fun onButtonAction(buttonData: ButtonData?, source: String) {
        fragment.viewModel?.handleActionItem(buttonData?.clickAction, source)
    }

    /**
     * No source is passed here, so the single-argument form of handleActionItem is used.
     */
    override fun onRightButtonAction(buttonData: ButtonData?) {
        fragment.viewModel?.handleActionItem(buttonData?.clickAction)
    }
}
