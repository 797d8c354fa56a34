package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.R
import com.zomato.ui.android.baseClasses.BaseActivity

/**
 * Base of the activities that show their content as a bottom sheet over a dimmed overlay
 * (BottomSheetStateListener fades overlayView as the sheet slides).
 */
open class BottomSheetHelperActivity : BaseActivity() {

    /** The dim layer behind the sheet. */
    var overlayView: View? = null

    /** The sheet; its background follows the sheet state (see applyBottomSheetDrawable). */
    var bottomSheetView: View? = null

    /** Closing the sheet closes the screen it is. */
    open fun closeBottomSheet() {
        overlayView?.visibility = View.GONE
        finish()
    }

    open fun onCloseClicked() {
        closeBottomSheet()
    }

    enum class BottomSheetDrawableType {
        /** Expanded to full height: square corners. */
        BASIC,

        /** Collapsed or peeking: rounded top corners. */
        ROUNDED
    }

    companion object {
        @JvmStatic
        fun applyBottomSheetDrawable(activity: BottomSheetHelperActivity, type: BottomSheetDrawableType) {
            val sheet = activity.bottomSheetView ?: return
            when (type) {
                BottomSheetDrawableType.BASIC -> sheet.setBackgroundResource(R.color.sushi_white)
                BottomSheetDrawableType.ROUNDED -> sheet.setBackgroundResource(R.drawable.qd_rounded_top_corners)
            }
        }
    }
}
