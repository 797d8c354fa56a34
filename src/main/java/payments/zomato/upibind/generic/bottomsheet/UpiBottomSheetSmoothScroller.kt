package payments.zomato.upibind.generic.bottomsheet

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class UpiBottomSheetSmoothScroller(
    private val bottomSheet: UpiGenericBottomSheet,
    context: Context?
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    /**
     * It overrides scroll speed of smooth scroller.
     * @param displayMetrics displayMetrics for calculation.
     * @return The time (in ms) it should take for each pixel to scroll.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // Milliseconds per pixel is cornerRadius divided by densityDpi, so a larger cornerRadius
        // scrolls slower. Without display metrics, defaultScale is the divisor.
        return bottomSheet.cornerRadius / (displayMetrics?.densityDpi?.toFloat()
            ?: bottomSheet.defaultScale)
    }
}
