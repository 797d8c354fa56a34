/*
 * Dispatches a gold action by the runtime type of its actionItemData.actionData. Alerts become
 * dialogs, auth actions hold a follow-up action until the user is logged in, and plan-page actions
 * are tracked and then open the plan sheet. Deeplinks are opened, lists of refresh entries refresh
 * the menu or cart, and a pro purchase result is turned into a GoldPlanResult for the
 * communicator. The auth branch comes back into handleAction through PostLoginLambda, so the
 * follow-up action goes through this same chain. The actionType string and the generic button
 * callback are used only when no type matches.
 */
package com.library.zomato.ordering.menucart.gold.helpers

import android.view.View
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

/**
 * Each button runs its listener, if one is set, with the dialog's currently focused view as the
 * argument, and then dismisses the dialog either way.
 */
class DialogClickListener(
    val positiveListener: View.OnClickListener?,
    val negativeListener: View.OnClickListener?
) : CustomDialog.DialogActionListener {

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        if (negativeListener != null) {
            negativeListener.onClick(zCustomDialog.currentFocus)
        }
        zCustomDialog.dismiss()
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        if (positiveListener != null) {
            positiveListener.onClick(zCustomDialog.currentFocus)
        }
        zCustomDialog.dismiss()
    }
}
