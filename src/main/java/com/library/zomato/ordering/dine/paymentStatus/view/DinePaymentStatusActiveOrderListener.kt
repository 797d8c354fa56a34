/*
 * Turns a tap on an active order card into a scroll to that order in the payment status list.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusActiveOrder
import com.zomato.crystal.data.ActiveOrder
import com.zomato.crystal.view.snippets.viewrenderer.ActiveOrderRenderer

class DinePaymentStatusActiveOrderListener(private val fragment: DinePaymentStatusFragment) :
    ActiveOrderRenderer.ActiveOrderInteraction {

    override fun onActiveOrderClicked(activeOrder: ActiveOrder?) {
        (activeOrder?.networkData as? ZDinePaymentStatusActiveOrder)?.index?.let {
            fragment.viewModel?.scrollToPosition(it.toInt())
            fragment.pageTitleContainer.performClick()
        }
    }
}
