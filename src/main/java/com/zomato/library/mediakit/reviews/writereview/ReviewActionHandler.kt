/*
 * Closes a popup the same way for all three buttons: the tapped action data goes to the fragment's
 * handleAction, then the dialog is dismissed.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.app.AlertDialog
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ReviewActionHandler(val fragment: WriteReviewFragment, val dialog: AlertDialog) :
    ReviewActionCallback {
    /**
     * handleAction runs before dismiss, while the dialog is still showing.
     */
    override fun onCancel(data: ActionItemData?) {
        fragment.handleAction(data)
        dialog.dismiss()
    }

    override fun onSubmit(data: ActionItemData?) {
        fragment.handleAction(data)
        dialog.dismiss()
    }

    override fun onDiscard(data: ActionItemData?) {
        fragment.handleAction(data)
        dialog.dismiss()
    }
}
