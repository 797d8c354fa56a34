/*
 * A vertical LinearLayoutManager whose smooth scrolls use StartSnapScroller, so the target item
 * settles aligned to the top of the list.
 */
package com.library.zomato.ordering.feedback.helpers

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FeedbackLayoutManager(context : Context) : LinearLayoutManager(context) {
    /**
     * A null RecyclerView passes a null context to the scroller, which accepts one.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        val smoothScroller = StartSnapScroller(recyclerView?.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
