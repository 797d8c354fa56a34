package payments.zomato.upibind.flows.onboarding

import android.content.DialogInterface

/**
 * Negative button of the exit confirmations: the user stays on the screen, so only the dialog
 * closes.
 */
class ExitAlertDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
