/*
 * Listener for an alert dialog shown over the bottom sheet. Either button dismisses the dialog and
 * sets RecentTasksUtils.enabled back to true. The negative button first passes the alert's neutral
 * click action to the sheet's snippet interaction provider.
 */
package com.zomato.crystal.view

import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Callback for alert dialog interactions.
 *
 * Handles both positive and negative dialog button press events.
 */
class BottomSheetDialogCallback(
    private val bottomSheet: CrystalBottomSheetFragmentV2,
    private val alertData: AlertActionData?
) : CustomDialog.DialogActionListener {

    override fun onNegativeClick(dialog: CustomDialog) {
        // This step is skipped when the provider is null. A null alertData or neutralAction hands
        // null to handleAction.
        bottomSheet.snippetInteractionProvider
            ?.let { it.handleAction(alertData?.neutralAction?.clickAction) }
        dialog?.dismiss()
        RecentTasksUtils.enabled = true
    }

    override fun onPositiveClick(dialog: CustomDialog) {
        dialog?.dismiss()
        RecentTasksUtils.enabled = true
    }
}
