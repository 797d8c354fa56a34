package com.application.zomato.zomatoPayV2.cartPage.view

import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Buttons of the first-visit dialog: the tapped action's type is sent as the feedback state, with
 * the "feedback submitted" toast. The dismiss listener is cleared first, so the dismissal that
 * follows is not reported again by FirstTimeVisitDismissListener.
 */
class FirstTimeVisitDialogClickListener(
    private val fragment: ZomatoPayV2CartFragment,
    private val dialogData: AlertActionData
) : CustomDialog.DialogActionListener {

    override fun onPositiveClick(dialog: CustomDialog) {
        dialog.setOnDismissListener(null)
        dialog.dismiss()
        fragment.viewModel?.onFirstTimeVisitFeedback(dialogData.postivedialogActionItem?.type, true)
    }

    override fun onNegativeClick(dialog: CustomDialog) {
        dialog.setOnDismissListener(null)
        dialog.dismiss()
        fragment.viewModel?.onFirstTimeVisitFeedback(dialogData.negativedialogActionItem?.type, true)
    }
}
