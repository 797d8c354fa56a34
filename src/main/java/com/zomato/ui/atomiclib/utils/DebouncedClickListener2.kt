package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

/**
 * An abstract OnClickListener that ensures a minimum time interval
 * between consecutive click events to prevent accidental double-clicks.
 *
 * It's particularly useful for preventing multiple rapid clicks on UI elements like buttons.
 *
 * @param minimumInterval Sets the minimum interval between clicks (in milliseconds) that must
 *     pass in order to fire this click event.
 */
abstract class DebouncedClickListener2(private val minimumInterval: Long) :
    View.OnClickListener {

    /**
     * Shared by every instance, so a click on any view blocks clicks on all others for the
     * interval.
     */
    companion object {
        // To keep track of last click time (defaults to -1)
        var lastClickTime: Long = -1
    }

    /**
     * Handles the click event and applies debouncing logic.
     *
     * The click will only be processed if either:
     * 1. It's the first click (lastClickTime == -1)
     * 2. The time since the last click exceeds the minimumInterval
     *
     * @param clickedView The view that was clicked
     */
    final override fun onClick(clickedView: View) {
        // Uptime is monotonic, so wall-clock changes cannot affect debouncing.
        val elapsedRealtime = SystemClock.uptimeMillis()
        val previousClickTimestamp = lastClickTime

        // The comparison is strict. With an interval of 500, a click at 1000 fires, one at 1500 is
        // dropped and one at 1501 fires. Dropped clicks leave the timestamp unchanged.
        if (previousClickTimestamp == -1L || elapsedRealtime - previousClickTimestamp > minimumInterval) {
            lastClickTime = elapsedRealtime
            onDebouncedClick(clickedView)
        }
    }

    /**
     * Handles the click event after debounce logic is applied.
     * This method is called only if enough time has passed since the last click.
     *
     * @param clickedView The view that was clicked
     */
    abstract fun onDebouncedClick(clickedView: View)
}
