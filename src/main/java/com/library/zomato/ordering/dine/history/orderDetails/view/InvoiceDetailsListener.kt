/*
 * Sends invoice details actions to the fragment's view model, skipping null actions and doing
 * nothing when the view model is absent.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class InvoiceDetailsListener(private val fragment: DineHistoryOrderFragment) : ZDineInvoiceDetailsView.Interaction {
    override fun onAction(actionItem: ActionItemData?) {
        actionItem?.also {
            fragment.viewModel?.handleActionItem(actionItem)
        }
    }

}
