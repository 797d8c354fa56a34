/*
 * Looks up the Material sheet frame inside a shown BottomSheetDialog and sets that frame's
 * behavior state to expanded.
 */
package com.library.zomato.ordering.crystalrevolution.view

import android.content.DialogInterface
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Expands the bottom sheet fully as soon as the dialog is shown.
class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // The cast and the !! below throw unless the dialog is a BottomSheetDialog whose layout
        // contains the design_bottom_sheet frame.
        val bottomSheetDialog = dialog as BottomSheetDialog

        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        val behaviour = BottomSheetBehavior.from(bottomSheet!!)

        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }



}
