/*
 * Claims ACTION_DOWN touches that land on empty space in a horizontally oriented
 * ZTouchInterceptRecyclerView and lets the parent intercept again; every other touch passes
 * through to normal RecyclerView handling.
 */
package com.zomato.ui.atomiclib.atom

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class InterceptTouchListener(private val view: ZTouchInterceptRecyclerView) :
    RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Orientation is read from the view's XML attributes through getProperties on every
        // intercept call, not taken from an attached layout manager.
        val orientation = RecyclerView.LayoutManager.getProperties(
            view.ctx, view.attrs,
            view.defStyleAttr, 0
        ).orientation

        if (orientation == RecyclerView.HORIZONTAL && rv.findChildViewUnder(
                e.x, e.y
            ) == null && e.action == MotionEvent.ACTION_DOWN
        ) {
            rv.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }

        return false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit
}
