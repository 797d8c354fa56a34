/*
 * Places a container just below an anchor view on every global layout pass and then makes the
 * frame visible. The first placement jumps straight to the target; later passes animate there, so
 * the container follows the anchor as it moves.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class LayoutPositionListener(
    val owner: AnchoredMessage,
    val container: LinearLayout,
    val frame: FrameLayout,
) : ViewTreeObserver.OnGlobalLayoutListener {

    var firstLayout = true

    override fun onGlobalLayout() {
        // Before its first layout, the anchor's position and height are not final yet, so the pass
        // is skipped.
        if (!owner.anchorView.isLaidOut) return
        val location = IntArray(2)
        owner.anchorView.getLocationInWindow(location) // Location relative to the window
        val offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        // Example: anchor top at 400px, height 60px and an 8px offset give a targetY of 468px.
        val targetY = (location[1] + owner.anchorView.height + offset)
        if (firstLayout) {
            firstLayout = false
            container.y = targetY.toFloat()
        } else {
            container.animate().y(targetY.toFloat()).start()
        }
        frame.visibility = View.VISIBLE
    }
}
