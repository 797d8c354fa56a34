/*
 * A dialog button listener that clears the shared view model's error by passing null to showError,
 * then dismisses the dialog if one was given.
 */
package payments.zomato.upibind.flows.onboarding

import android.content.DialogInterface
import payments.zomato.upibind.flows.onboarding.viewmodel.UpiViewActions

class SharedViewModelClearListener(
    private val sharedViewModel: UpiViewActions
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        sharedViewModel.showError(null)
        dialog?.dismiss()
    }
}
