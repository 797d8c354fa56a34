/*
 * Passes actions from a gradient banner to the payment status fragment's view model, dropping them
 * while that view model is null.
 */
package com.library.zomato.ordering.dine.paymentStatus.view

import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class DineGradientBannerActionListener(private val fragment: DinePaymentStatusFragment) :
    ZDineGradientBannerView.Interaction {
    override fun onAction(actionItemData: ActionItemData) {
        fragment.viewModel?.handleAction(actionItemData)
    }
}
