package com.application.zomato.qrScanner.view

import android.app.Activity
import com.application.zomato.app.uikit.resolveActionItem
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData

/**
 * Listens to the sheet shown when a scanned code could not be resolved. The sheet's button runs its
 * click action from the activity; closing the sheet lets the scanner take codes again.
 */
class QrBottomSheetCallback(
    private val activity: Activity,
    private val qrCaptureActivity: QrCaptureActivity
) : DineBottomSheet.DismissListener {

    override fun onResult(bottomSheetData: ZDineBottomSheetData) {
        bottomSheetData.button?.clickAction?.let { resolveActionItem(activity, it) }
    }

    override fun onDismiss() {
        qrCaptureActivity.isBottomSheetShown = false
    }
}
