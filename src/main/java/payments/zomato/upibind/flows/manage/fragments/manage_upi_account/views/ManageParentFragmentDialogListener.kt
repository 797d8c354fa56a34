/*
 * Handles the two buttons of a custom dialog shown by the manage fragment. The negative button
 * closes the host activity. The positive button opens this app's system settings page through the
 * fragment's activity result launcher. Each acts only when the activity exists and is neither
 * finishing nor destroyed, and dismisses the dialog first.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.views

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class ManageParentFragmentDialogListener(
    val fragment: ManageParentFragment
) : CustomDialog.DialogActionListener {

    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        fragment.activity?.let {
            if (!it.isFinishing and !it.isDestroyed) {
                zCustomDialog.dismiss()
                it.finish()
            }
        }
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        fragment.activity?.let {
            if (!it.isFinishing and !it.isDestroyed) {
                // The dialog is dismissed before the launch, so a null launcher leaves it closed
                // with nothing opened.
                zCustomDialog.dismiss()
                // Opens this app's system settings page
                fragment.activityResultLauncher?.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", fragment.activity?.packageName, null)
                })
            }
        }
    }
}
