/*
 * Turns a cancel of the dine dialog into an "action_dismiss" report through
 * DineUtils.handleDialogAction. The listener carries the shared dialog reference so that the
 * handler can also dismiss the dialog that showDineDialog stores there after showing it.
 */
package com.library.zomato.ordering.dine

import android.content.DialogInterface

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

import kotlin.jvm.internal.Ref

class DineDialogCancelListener(
    val handleDineDialogAction: (actionType: String, data: AlertActionData?) -> Unit,
    val dineDialogData: AlertActionData,
    val dialog: Ref.ObjectRef<CustomDialog?>
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        DineUtils.handleDialogAction(handleDineDialogAction, dineDialogData, dialog, "action_dismiss")
    }
}
