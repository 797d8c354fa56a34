/*
 * Routes clicks from the payment pending snippet to the fragment's view model, passing a null
 * action item on unchanged and doing nothing without a view model.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DinePaymentStatusActionListener(private val fragment: DinePaymentStatusFragment) :
    ZDinePaymentPendingSnippetView.ActionInteraction {
    override fun onActionClicked(data: ActionItemData?) {
        fragment.viewModel?.handleAction(data)
    }
}
