/*
 * Feeds the save-address alert's button choice back into the fragment's viewmodel: each button
 * passes its own action item's type, or null when that item is absent, with true for positive and
 * false for negative, then dismisses the dialog.
 */
package com.library.zomato.ordering.order.address.v2.views

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

class SaveAddressDialogListener(val fragment: SaveAddressFragment, val alertData: AlertActionData) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        fragment.viewmodel.validateInput(alertData.negativedialogActionItem?.type, false)
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        fragment.viewmodel.validateInput(alertData.postivedialogActionItem?.type, true)
        zCustomDialog.dismiss()
    }
}
