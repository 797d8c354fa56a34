/*
 * On each ACTION_DOWN or ACTION_UP reported by TouchFrameLayout, lets the top fragment's
 * coordinator layout intercept touch events again. Other actions, and a null event, change
 * nothing.
 */
package com.zomato.crystal.view

import android.view.MotionEvent

internal class TopTouchInterceptListener(private val fragment: CrystalTopFragmentV2) : TouchFrameLayout.TouchListener {
    override fun onDrag(event: MotionEvent?) {
        if (event?.action == MotionEvent.ACTION_DOWN || event?.action == MotionEvent.ACTION_UP) {
            fragment.coordinatorLayout?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
