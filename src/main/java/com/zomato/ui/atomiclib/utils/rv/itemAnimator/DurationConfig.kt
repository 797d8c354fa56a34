/*
 * Holds one animation duration, which defaults to 300 and is fixed at construction.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

internal class DurationConfig(duration: Long = 300) {
    val duration: Long

    init {
        this.duration = duration
    }
}
