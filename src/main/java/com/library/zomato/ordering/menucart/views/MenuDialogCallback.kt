package com.library.zomato.ordering.menucart.views

import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Dialog action handler for dine dialogs shown from the menu. It captures nothing, so the menu
 * takes no action of its own; DineUtils dismisses the dialog after calling it.
 */
object MenuDialogCallback : (String, AlertActionData?) -> Unit {
    override fun invoke(actionType: String, data: AlertActionData?) {
    }
}
