/*
 * Clears the overlay's touch lock so its click handlers act again.
 */
package com.zomato.ui.android.tour

class ReenableTouchRunnable(private val view: SpotlightView) : Runnable {
    override fun run() {
        view.disableTouch = false
    }
}
