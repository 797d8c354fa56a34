/*
 * Routes taps on checkout bill item rows. Primary actions go to the fragment's view model, and
 * secondary actions open the row's popup.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

class CheckoutBillItemListener(private val fragment: DineHistoryOrderFragment) : CheckoutCartBillItemType1View.BillItemInteraction {
    /**
     * Nothing is forwarded when the action is null or the fragment has no view model.
     */
    override fun onPrimaryAction(actionItem: ActionItemData?, data: ZDineCheckoutBillItemType1Data?) {
        actionItem?.also {
            fragment.viewModel?.handleActionItem(actionItem)
        }
    }

    /**
     * showPopup ignores a null popupData and a detached or closing fragment.
     */
    override fun onSecondaryAction(actionItem: ActionItemData?, data: ZDineCheckoutBillItemType1Data?) {
        DineHistoryOrderFragment.showPopup(
            fragment,
            data?.popupData
        )
    }

}
