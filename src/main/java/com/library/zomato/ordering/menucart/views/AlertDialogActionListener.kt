/*
 * Routes a CustomDialog's two buttons to the menu fragment. Each button runs its own click action
 * from the alert data, when one is set, and then dismisses the dialog.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDialogActionListener constructor(val fragment: MenuFragment, val data: AlertActionData) :
    CustomDialog.DialogActionListener {
    override fun onNegativeClick(customDialog: CustomDialog) {
        data.negativedialogActionItem?.clickActionItemData?.let {
            fragment.handleActionItem(it)
        }
        // The dismiss runs even when the button has no action.
        customDialog?.dismiss()
    }

    override fun onPositiveClick(customDialog: CustomDialog) {
        data.postivedialogActionItem?.clickActionItemData?.let {
            fragment.handleActionItem(it)
        }
        customDialog?.dismiss()
    }
}
