package com.zomato.ui.atomiclib.utils.recyclerview

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class RecyclerTouchInterceptor(
    val recyclerView: SushiRecyclerView
) : RecyclerView.OnItemTouchListener {
    // For a horizontal list, a press on empty space is handed back to the parent.
    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        // The orientation is taken from the list's current layout manager on every intercepted
        // event, and from the list's ctx, attrs and defStyleAttr when no layout manager is set.
        if (rv.layoutManager?.canScrollHorizontally() ?: (RecyclerView.LayoutManager.getProperties(
                recyclerView.ctx,
                recyclerView.attrs,
                recyclerView.defStyleAttr,
                0
            ).orientation == RecyclerView.HORIZONTAL)) {
            val child = rv.findChildViewUnder(event.x, event.y)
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

    override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
