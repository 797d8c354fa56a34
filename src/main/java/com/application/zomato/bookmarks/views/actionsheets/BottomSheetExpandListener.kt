/*
 * When a BottomSheetDialog is shown, sets its sheet's behavior to state 3. Kind 0 requires the
 * sheet view to be present and throws if it is missing, while any other kind skips a missing sheet
 * quietly.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.DialogInterface
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpandListener(val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                // The dialog must be a BottomSheetDialog, or the cast throws.
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout? =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                // The non-null assertion throws NullPointerException if design_bottom_sheet is not
                // in the dialog.
                BottomSheetBehavior.from(bottomSheet!!).setState(3)
            }
            else -> {
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout? =
                    bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
                bottomSheet?.let { BottomSheetBehavior.from(it).setState(3) }
            }
        }
    }
}
