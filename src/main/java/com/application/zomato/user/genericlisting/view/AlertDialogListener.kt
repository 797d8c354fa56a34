/*
 * Routes taps on a two-button custom dialog to the fragment's click handler. Each button passes
 * its matching action item from the alert data, or null when none exists, and then dismisses the
 * dialog.
 */
package com.application.zomato.user.genericlisting.view

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDialogListener(val fragment: GenericListingFragment, val alertData: AlertActionData?) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(dialog: CustomDialog) {
        fragment.itemClickHandler?.handleActionItem(alertData?.negativedialogActionItem?.clickActionItemData)

        dialog?.dismiss()
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        fragment.itemClickHandler?.handleActionItem(alertData?.postivedialogActionItem?.clickActionItemData)

        dialog?.dismiss()
    }
}
