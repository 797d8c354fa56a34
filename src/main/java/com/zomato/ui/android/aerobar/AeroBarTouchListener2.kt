/*
 * On any touch, marks the aerobar as initialized and user-driven and cancels queued auto-scroll;
 * returning false leaves the event to the view.
 */
package com.zomato.ui.android.aerobar

import android.view.MotionEvent
import android.view.View

class AeroBarTouchListener2(val host: AeroBarViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        AeroBarManager.initialized = true
        host.userInteracting = true
        host.autoScrollActive = false
        host.viewPager?.removeCallbacks(host.autoScrollTask)
        return false
    }
}
