/*
 * Handles the delete confirmation dialog. The negative button cancels the dialog, and the positive
 * button forwards the holder's current data to the row listener as a delete.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

internal class DeleteConfirmDialogListener(val holder: CartOrderItemViewHolder) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.cancel()
    }

    /**
     * The dialog is not dismissed or cancelled here.
     */
    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        holder.listener?.onDeletePrintClicked(holder.cartOrderItemData)
    }

}
