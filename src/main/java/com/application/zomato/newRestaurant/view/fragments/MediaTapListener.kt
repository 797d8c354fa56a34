/*
 * Forwards every single tap-up to the fragment's toggleMute and returns true to mark the tap as
 * handled.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.view.GestureDetector
import android.view.MotionEvent

class MediaTapListener(private val fragment: MediaShowCaseFragment) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        fragment.toggleMute()
        return true
    }
}
