/*
 * Routes both buttons of a CustomDialog back to ZomatoPayV2CartFragment.onDialogConfirmed, passing
 * true, the dialog and the type of the matching action item from alertActionData.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class AlertDialogListener(private val cartFragment: ZomatoPayV2CartFragment, private val alertActionData: AlertActionData) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(dialog: CustomDialog) {
        // A missing action item passes a null type rather than skipping the call.
        ZomatoPayV2CartFragment.onDialogConfirmed(cartFragment, true, alertActionData.negativedialogActionItem?.type, dialog)
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        ZomatoPayV2CartFragment.onDialogConfirmed(cartFragment, true, alertActionData.postivedialogActionItem?.type, dialog)
    }
}
