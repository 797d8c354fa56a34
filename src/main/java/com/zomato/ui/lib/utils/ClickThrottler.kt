/*
 * Holds a delay, 500 ms by default, and an insertion-ordered String-to-Long map.
 */
package com.zomato.ui.lib.utils

class ClickThrottler(
    val delayMs: Long = DEFAULT_DELAY_MS
) {
    val lastClickTimes = LinkedHashMap<String, Long>()

    companion object {
        const val DEFAULT_DELAY_MS = 500L
    }
}
