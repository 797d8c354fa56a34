/*
 * Forwards both button taps of a CustomDialog to DineUtils.handleDialogAction, passing the shared
 * callback, dialog data and dialog reference along with a separate action key for each button.
 */
package com.library.zomato.ordering.dine

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData
import kotlin.jvm.internal.Ref

class DineDialogButtonListener(val actionCallback: (String, AlertActionData?)-> Unit, val dineDialogData:AlertActionData, val dialogRef:Ref.ObjectRef<CustomDialog?>) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(d: CustomDialog) {
        // The negative and positive taps differ only in this action key.
        DineUtils.handleDialogAction(actionCallback,dineDialogData,dialogRef,"action_neg_button_tap")
    }

    override fun onPositiveClick(d: CustomDialog) {
        DineUtils.handleDialogAction(actionCallback,dineDialogData,dialogRef,"action_pos_button_tap")
    }
}
