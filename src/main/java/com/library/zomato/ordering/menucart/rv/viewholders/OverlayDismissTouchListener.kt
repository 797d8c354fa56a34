/*
 * Dismisses an anchored overlay on the first touch it receives.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class OverlayDismissTouchListener(
    private val parent: ViewGroup?,
    private val grandParentFrameLayout: FrameLayout,
    private val owner: AnchoredMessage,
    private val globalLayoutListener: LayoutPositionListener
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        parent?.removeView(grandParentFrameLayout)
        // Also detaches the layout listener from the anchor's view tree.
        owner.anchorView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        // Returning false leaves the touch unconsumed, so it still reaches other handlers.
        return false
    }
}
