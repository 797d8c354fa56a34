package com.zomato.ui.atomiclib.utils.recyclerview

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchInterceptor(
    val recyclerView: SushiRecyclerView
) : RecyclerView.q {
    // For a horizontal list, a press on empty space is handed back to the parent.
    override fun c(rv: RecyclerView, event: MotionEvent): Boolean {
        // The attributes are resolved again on every intercepted event, so the check follows the
        // list's current ctx, attrs and defStyleAttr.
        if (RecyclerView.m.U(
                recyclerView.ctx,
                recyclerView.attrs,
                recyclerView.defStyleAttr,
                0
            ).a == 0) {
            val child = rv.C(event.x, event.y)
            if (child == null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Only an ACTION_DOWN over no child gives interception back to the parent.
                    // Every other event returns false.
                    rv.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }

        return false
    }

    override fun a(rv: RecyclerView, event: MotionEvent) {

    }

    override fun e(disallowIntercept: Boolean) {

    }
}
