package com.zomato.crystal.view

import com.zomato.crystal.util.RecentTasksUtils
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Buttons of the native alert the bottom sheet shows. The positive button runs the positive
 * action's click action; the negative slot holds the neutral button, which only closes. Either
 * button lets recent tasks show again, which the sheet turned off when it showed the dialog.
 */
class NativeAlertDialogListener(
    val fragment: CrystalBottomSheetFragmentV2,
    val alertActionData: AlertActionData
) : CustomDialog.DialogActionListener {
    override fun onPositiveClick(dialog: CustomDialog) {
        RecentTasksUtils.enabled = true
        fragment.snippetInteractionProvider?.handleAction(alertActionData.postivedialogActionItem?.clickActionItemData)
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: CustomDialog) {
        RecentTasksUtils.enabled = true
        dialog.dismiss()
    }
}
