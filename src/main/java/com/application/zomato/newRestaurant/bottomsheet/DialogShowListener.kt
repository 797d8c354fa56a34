/*
 * Adjusts a bottom sheet dialog when it is shown. Type 0 sets the peek height to the sheet's
 * current height, and any other type, including the default 1, passes state 3 to the dialog's
 * behavior.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Show listener for bottom sheet dialogs; [type] selects the behaviour applied on show.
 */
class DialogShowListener(val type: Int = 1) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (type) {
            0 -> {
                // These hard casts throw if the dialog is not a BottomSheetDialog or has no
                // design_bottom_sheet view.
                val d = di as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val coordinatorLayout = bottomSheet.parent as CoordinatorLayout
                val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
                behaviour.setPeekHeight(bottomSheet.height)
                coordinatorLayout.post { coordinatorLayout.requestLayout() }
            }
            else -> {
                // The safe casts make this branch do nothing for dialogs that are not bottom
                // sheets.
                val dialog = di as? BottomSheetDialog
                dialog?.behavior?.setState(3)
            }
        }
    }
}
