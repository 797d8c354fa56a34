/*
 * Handles the confirm-location dialog's buttons: negative cancels it and backs out of the
 * activity; positive drops the pending glow impression, stops the pin animation and dismisses the
 * dialog.
 */
package com.library.zomato.ordering.order.address.v2.views

import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class ConfirmLocationDialogListener(val fragment: ConfirmLocationFragment) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(zCustomDialog: CustomDialog) {
        zCustomDialog.cancel()

        fragment.run {
            // Set before onBackPressed so the flag already holds when back handling runs.
            skipBackPress = true
            activity?.onBackPressed()
        }
    }

    override fun onPositiveClick(zCustomDialog: CustomDialog) {
        GlowAnimations.clearPendingImpression("confirm_location")
        fragment.viewModel.pinAnimator?.cancel()
        zCustomDialog.dismiss()
    }
}
