/*
 * Hands each alert action type and its data to the fragment's view model, and does nothing while
 * that view model is null.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.zomato.ui.lib.data.action.AlertActionData

internal class SuborderAlertActionHandler(
    private val fragment: DineSuborderCartFragment
) : ((String, AlertActionData) -> Unit) {
    override fun invoke(actionType: String, actionData: AlertActionData) {
        fragment.viewModel?.onAlertAction(actionType, actionData)
    }
}
