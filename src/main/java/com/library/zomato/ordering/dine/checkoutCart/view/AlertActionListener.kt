/*
 * Forwards an alert's action string and data to the fragment's view model, doing nothing while
 * none exists.
 */
package com.library.zomato.ordering.dine.checkoutCart.view

import com.zomato.ui.lib.data.action.AlertActionData

internal class AlertActionListener(private val fragment: DineCheckoutCartFragment) :
    Function2<String, AlertActionData?, Unit> {
    override fun invoke(action: String, data: AlertActionData?) {
        fragment.viewModel?.onAlertAction(action, data)
    }
}
