/*
 * Sizes a bottom-sheet content view to 60% of the screen height, setting both the peek height and
 * the layout height; a 2000-pixel-tall screen gives 1200 for both. The parent must carry a
 * BottomSheetBehavior, or BottomSheetBehavior.from throws.
 */
package payments.zomato.paymentkit.autopay

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHeightSetter(private val view: View) : Runnable {
    private val heightRatio = 0.6

    override fun run() {
        val screenHeight = view.resources.displayMetrics.heightPixels
        val height = (heightRatio * screenHeight).toInt()
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = height
        val params = view.layoutParams
        // Params are reassigned only when the height differs, avoiding a needless relayout.
        if (params != null && params.height != height) {
            params.height = height
            view.layoutParams = params
        }
    }
}
