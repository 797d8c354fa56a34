/*
 * Show listener that, once a BottomSheetDialog appears, finds its design_bottom_sheet frame and
 * sets that frame's BottomSheetBehavior state to 3. Both branches do the same work. With
 * INITIAL_STATE a missing frame throws through !!, and any other value skips it. A dialog that is
 * not a BottomSheetDialog fails the cast in either branch.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview

import android.content.DialogInterface
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander(val myEnum: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (myEnum) {
            SpecialInstructionsBottomSheet.INITIAL_STATE -> BottomSheetBehavior.from(
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            ).setState(3)
            else -> {
                val layout = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (layout != null) {
                    BottomSheetBehavior.from(layout).setState(3)
                }
            }
        }
    }
}
