/*
 * Reports a dismissal to onDialogConfirmed with false, the alert's dismissedActionType and no
 * dialog, unlike the button paths in AlertDialogListener.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.content.DialogInterface
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDismissListener(private val cartFragment: ZomatoPayV2CartFragment, private val alertActionData: AlertActionData) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        ZomatoPayV2CartFragment.onDialogConfirmed(cartFragment, false, alertActionData.dismissedActionType, null)
    }
}
