/*
 * Forwards taps on bill-item snippets in the checkout cart to the fragment's view model; while the
 * view model is null, taps do nothing.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BillItemCallbacks(private val fragment: DineCheckoutCartFragment) : CheckoutCartBillItemType1View.BillItemInteraction {
    override fun onPrimaryAction(
        actionItem: ActionItemData?,
        updatedBillItem: ZDineCheckoutBillItemType1Data?
    ) {
        // Only the action item is passed on; the updated bill item is not used here.
        fragment.viewModel?.onSecondaryAction(actionItem)
    }

    override fun onSecondaryAction(
        actionItem: ActionItemData?,
        updatedBillItem: ZDineCheckoutBillItemType1Data?
    ) {
        // Only the updated bill item is passed on; the action item is not used here.
        fragment.viewModel?.onBillItemClicked(updatedBillItem)
    }

}
