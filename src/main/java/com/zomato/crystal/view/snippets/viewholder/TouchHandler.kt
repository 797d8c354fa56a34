/*
 * Touch listener whose behaviour depends on kind. Kind 0 gives haptic feedback on press for a
 * target View, and kind 1 turns off auto scroll on a ZMultiScrollViewRvData. Any other value
 * notifies a CarouselGalleryView's interaction, then stops its auto scroll and indicator
 * animation. Every branch returns false, leaving the touch unconsumed.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView

class TouchHandler(private val target: Any, val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean =
        when (kind) {
            0 -> {
                // A null target skips the feedback, and a target that is not a View throws on this
                // cast.
                val targetView = target as View?
                if (event.action == MotionEvent.ACTION_DOWN && targetView != null) {
                    targetView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
                false
            }
            1 -> {
                // The casts are unchecked, so target must match the type that kind expects.
                val data = target as ZMultiScrollViewRvData
                data.shouldAutoScroll = false
                false
            }
            else -> {
                val carouselGalleryView = target as CarouselGalleryView
                carouselGalleryView.interaction?.get()?.onCarouselTouch()
                carouselGalleryView.autoScrollPaused = true
                carouselGalleryView.carouselData?.shouldAutoScroll = false
                carouselGalleryView.activeIndicator.indicatorAnimator.cancel()
                carouselGalleryView.stopAutoScroll()
                false
            }
        }
}
