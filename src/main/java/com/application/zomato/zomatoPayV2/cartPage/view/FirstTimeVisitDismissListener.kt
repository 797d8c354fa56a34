package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.DialogInterface
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * The first-visit dialog closed without a button (back press or outside tap): the dialog's
 * dismissed action type is sent as the feedback state, without a toast.
 */
class FirstTimeVisitDismissListener(
    private val fragment: ZomatoPayV2CartFragment,
    private val dialogData: AlertActionData
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        fragment.viewModel?.onFirstTimeVisitFeedback(dialogData.dismissedActionType, false)
    }
}
