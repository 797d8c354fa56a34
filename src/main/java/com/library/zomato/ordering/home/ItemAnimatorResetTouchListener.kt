/*
 * Touch listener that, on a touch, ends running animations and replaces a non-default item
 * animator with a DefaultItemAnimator. It then clears the RecyclerView's touch listener.
 */
package com.library.zomato.ordering.home

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

class ItemAnimatorResetTouchListener(container: Container) : View.OnTouchListener {
    val recyclerView: RecyclerView = container

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (recyclerView.itemAnimator !is DefaultItemAnimator) {
            recyclerView.itemAnimator?.endAnimations()
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.setOnTouchListener(null)
        }
        // Returning false leaves the event unconsumed, so scrolling and clicks still reach the
        // list.
        return false
    }
}
