/*
 * Listener handed to a BottomSheetDialog that reaches the dialog's internal sheet container
 * through the Material design_bottom_sheet id. It then hands the stored view back to the fragment
 * for styling.
 */
package com.zomato.crystal.view

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Expands the sheet once shown and applies the style matching the page's init data.
class BottomSheetShowListener(
    val fragment: CrystalSupportPageFragment,
    val view: View
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // The cast fails if the listener is attached to any other dialog type or is called with
        // null.
        val bsv = di as BottomSheetDialog
        val bottomSheetInternal = bsv.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // If the internal sheet view is not found, the expand step is skipped but styling still
        // runs.
        if (bottomSheetInternal != null) {
            BottomSheetBehavior
                .from(bottomSheetInternal)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        val initData = fragment.initModel
        // shouldOpenAsBottomSheet is nullable, and null takes the false branch, so only an
        // explicit true passes true to handleBottomSheetStyle.
        if (initData.shouldOpenAsBottomSheet == true) {
            fragment.handleBottomSheetStyle(view, true)
        } else {
            fragment.handleBottomSheetStyle(view, false)
        }
    }
}
