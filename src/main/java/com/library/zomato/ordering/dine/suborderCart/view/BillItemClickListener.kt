/*
 * Routes taps on a checkout bill item snippet into the suborder cart fragment: the primary action
 * hands its action item to the fragment's view model, and the secondary action opens a popup built
 * from the snippet's popup data.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.CheckoutCartBillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class BillItemClickListener(
    private val fragment: DineSuborderCartFragment,
) : CheckoutCartBillItemType1View.BillItemInteraction {
    override fun onPrimaryAction(actionItemData: ActionItemData?, snippetData: ZDineCheckoutBillItemType1Data?) {
        if (actionItemData != null) {
            // Nothing is sent when the tap carries no action or the fragment has no view model.
            fragment.viewModel?.onActionItem(actionItemData)
        }
    }

    override fun onSecondaryAction(actionItemData: ActionItemData?, snippetData: ZDineCheckoutBillItemType1Data?) {
        val popupData = snippetData!!.popupData
        if (popupData != null) {
            // The popup appears only while the fragment is attached and its activity is neither
            // finishing nor destroyed; otherwise the tap is dropped.
            val activity = (if (fragment.isAdded) fragment else null)?.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                ZDinePopupView.show(activity, ZDinePopupData.fromNetworkData(popupData))
            }
        }
    }
}
