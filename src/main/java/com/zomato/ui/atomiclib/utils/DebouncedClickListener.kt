package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * A **DebouncedClickListener** is a custom [View.OnClickListener] implementation that protects
 * UI interactions against **click spamming** (rapid, repeated clicks).
 *
 * It attaches itself to a View and prevents the `onDebouncedClick` handler from
 * firing if a click event occurs within a specified time window of the *same* View's
 * previous click.
 *
 * @param intervalMillis The minimum time, in milliseconds, that must pass between two
 * consecutive clicks on the *same view* for them to be accepted.
 * E.g., 500L means an action must wait 500 ms before it can be triggered again.
 */
abstract class DebouncedClickListener(

    // Accept desired interval for this instance
    intervalMillis: Long = LONG_INTERVAL_MS

) : View.OnClickListener {

    /**
     * A zero or negative interval falls back to DEFAULT_INTERVAL_MS; LONG_INTERVAL_MS is the
     * constructor default.
     */
    companion object {
        const val DEFAULT_INTERVAL_MS = 100L
        const val LONG_INTERVAL_MS = 300L
    }

    // The time (in milliseconds) that must pass between allowed debounced clicks.
    private val intervalMillis: Long =
        if (intervalMillis > 0) intervalMillis else DEFAULT_INTERVAL_MS

    /**
     * Map to store the timestamp of the last click on each specific View.
     * WeakHashMap ensures that if the View is garbage collected, its entry is removed,
     * preventing memory leaks.
     * Key: The View instance (weakly referenced).
     * Value: The SystemClock.uptimeMillis() time of the last click.
     */
    private var lastClickTimes: MutableMap<View, Long>? = WeakHashMap()

    /**
     * The core method called when a click event occurs on the attached View.
     */
    override fun onClick(v: View) {
        // Get the last recorded click time for THIS specific view, null if none exists
        val lastClickTime = lastClickTimes?.get(v)

        // Get the current time
        val currentTimeMillis = SystemClock.uptimeMillis()

        // Always update the last click time for this view
        lastClickTimes?.put(v, currentTimeMillis)

        // Only perform action if the click isn't a quick double-tap
        // We check for first click as well
        if (lastClickTime == null || abs(currentTimeMillis - lastClickTime) > intervalMillis) {
            // A gap exactly equal to the interval is still rejected. Rejected clicks also refresh
            // the timestamp, so tapping every 200 ms with a 300 ms interval fires only the first
            // click.
            onDebouncedClick(v)
        }
    }

    /**
     * Implement this method in a subclass to define the action you want to perform
     * when a click occurs and is considered valid (i.e., not a debounced repeat).
     *
     * @param clickedView The [View] that was clicked.
     */
    abstract fun onDebouncedClick(clickedView: View)
}
