/*
 * Routes taps inside the enclosed bills view. Primary actions go to the view model, and secondary
 * actions open the bill item's popup through the fragment.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class EnclosedBillsListener(private val fragment: DineHistoryOrderFragment) : ZDineEnclosedBillsView.ZDineEnclosedBillsInteraction {
    /**
     * A null action or a missing view model means nothing happens.
     */
    override fun onPrimaryAction(actionItem: ActionItemData?, data: ZDineCheckoutBillItemType1Data?) {
        actionItem?.also {
            fragment.viewModel?.handleActionItem(actionItem)
        }
    }

    override fun onSecondaryAction(actionItem: ActionItemData?, data: ZDineCheckoutBillItemType1Data?) {
        DineHistoryOrderFragment.showPopup(
            fragment,
            data?.popupData
        )
    }
}
