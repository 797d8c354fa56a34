/*
 * Consumes every touch event it receives, so the event does not reach the view's onTouchEvent.
 */
package com.library.zomato.ordering.gamesnippet

import android.view.MotionEvent
import android.view.View

class TouchEventBlocker : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return true
    }
}
