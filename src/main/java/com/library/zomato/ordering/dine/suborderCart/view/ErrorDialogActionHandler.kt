/*
 * Runs the error dialog data's positive or negative lambda for the matching button action type.
 * Any other action type does nothing, and the action data is never used.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.zomato.ui.lib.data.action.AlertActionData

internal class ErrorDialogActionHandler(
    private val errorDialogData: DineSuborderCartErrorDialogData
) : ((String, AlertActionData?) -> Unit) {
    override fun invoke(actionType: String, actionData: AlertActionData?) {
        when (actionType) {
            "action_pos_button_tap" -> {
                errorDialogData.positiveActionLambda()
            }

            "action_neg_button_tap" -> {
                errorDialogData.negativeActionLambda()
            }
        }
    }
}
