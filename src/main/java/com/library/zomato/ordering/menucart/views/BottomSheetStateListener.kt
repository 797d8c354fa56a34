/*
 * Links a bottom sheet's movement to its activity's overlay and drawable. While the sheet slides,
 * the overlay fades with it; when the sheet changes state, a drawable type is applied.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.zomato.ui.lib.data.bottomsheet.behaviour.ViewPagerBottomSheetBehavior
import kotlin.math.min

class BottomSheetStateListener(val activity: BottomSheetHelperActivity) : ViewPagerBottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(view: View, slideOffset: Float) {
    // Positive offsets are clamped to 0, so the overlay stays fully opaque above the resting point
    // and fades only while sliding down. For example, -0.4 gives alpha 0.6.
    val verticalOffset = min(0f, slideOffset)
    activity.overlayView?.alpha = 1f + verticalOffset
    // Past -0.9 the overlay is removed from layout rather than left at near-zero alpha. For
    // example, -0.95 gives alpha 0.05 and then GONE.
    if (slideOffset < -0.9f) {
      activity.overlayView?.visibility = View.GONE
    } else {
      activity.overlayView?.visibility = View.VISIBLE
    }
  }

  override fun onStateChanged(arg0: Int, arg1: View) {
    // State 3 uses the basic drawable, every other state the rounded one
    when (arg0) {
      3 -> {
        BottomSheetHelperActivity.applyBottomSheetDrawable(activity, BottomSheetHelperActivity.BottomSheetDrawableType.BASIC)
      }
      5 -> {
        BottomSheetHelperActivity.applyBottomSheetDrawable(activity, BottomSheetHelperActivity.BottomSheetDrawableType.ROUNDED)
      }
      else -> {
        BottomSheetHelperActivity.applyBottomSheetDrawable(activity, BottomSheetHelperActivity.BottomSheetDrawableType.ROUNDED)
      }
    }
  }
}
