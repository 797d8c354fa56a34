/*
 * Hands every touch event reaching a RecyclerView to a GestureDetector, and intercepts the gesture
 * whenever the detector reports the event as consumed.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class GestureTouchListener(private val detector: GestureDetector) : RecyclerView.SimpleOnItemTouchListener() {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return detector.onTouchEvent(e)
    }
}
