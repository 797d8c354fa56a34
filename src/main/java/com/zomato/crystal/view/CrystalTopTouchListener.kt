/*
 * On touch down or up, lets the coordinator layout intercept touches again; other actions and null
 * events change nothing.
 */
package com.zomato.crystal.view

import android.view.MotionEvent

class CrystalTopTouchListener(
    private val topFragment: CrystalTopFragmentV2
) : TouchFrameLayout.TouchListener {

    override fun onDrag(event: MotionEvent?) {
        val topFragment = this.topFragment
        when (event?.action) {
            0, 1 -> topFragment.coordinatorLayout?.requestDisallowInterceptTouchEvent(false)
        }
    }
}
