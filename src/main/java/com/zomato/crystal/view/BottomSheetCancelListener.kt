/*
 * Dialog cancel listener that re-enables RecentTasksUtils when the bottom sheet dialog is
 * cancelled.
 */
package com.zomato.crystal.view

import android.content.DialogInterface
import com.zomato.crystal.util.RecentTasksUtils

class BottomSheetCancelListener(val sheet: CrystalBottomSheetFragmentV2) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        RecentTasksUtils.enabled = true
    }
}
