/*
 * On touch-down and touch-up from the top fragment's TouchFrameLayout, allows the coordinator
 * layout to intercept touches again.
 */
package com.zomato.crystal.view

import android.view.MotionEvent

class TopFragmentTouchListener(private val fragment: CrystalTopFragmentV2): TouchFrameLayout.TouchListener{
    override fun onDrag(event: MotionEvent?) {
        // The raw action is compared without masking, so moves and multi-touch pointer events
        // match neither case and are ignored.
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                fragment.coordinatorLayout?.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                fragment.coordinatorLayout?.requestDisallowInterceptTouchEvent(false)
            }
        }
    }
}
