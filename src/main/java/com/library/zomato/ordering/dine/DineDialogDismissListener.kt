/*
 * Sends a dialog's dismissal to DineUtils.handleDialogAction with the key "action_dismiss". It
 * passes the same kind of callback, dialog data and dialog reference that the button listener
 * uses.
 */
package com.library.zomato.ordering.dine

import android.content.DialogInterface
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData
import kotlin.jvm.internal.Ref

class DineDialogDismissListener(val handleDineDialogAction: (String, AlertActionData?)-> Unit, val dineDialogData:AlertActionData,val dialog:Ref.ObjectRef<CustomDialog?>) :DialogInterface.OnDismissListener{
    override fun onDismiss(dialogInterface: DialogInterface?) {
        DineUtils.handleDialogAction(handleDineDialogAction,dineDialogData,dialog,"action_dismiss")
    }
}
