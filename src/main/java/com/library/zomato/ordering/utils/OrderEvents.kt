/*
 * Switches the shared RecentTasksUtils.enabled flag from lifecycle-style callbacks. Release, start
 * and any PiP state change turn it on, while stop and destroy turn it off, so the most recent call
 * decides its value. The object also holds reusable empty arrays.
 */
package com.library.zomato.ordering.utils

import com.zomato.commons.events.EventType
import com.zomato.crystal.util.RecentTasksUtils

object OrderEvents : EventType, androidx.customview.poolingcontainer.PoolingContainerListener {

    override fun getKey() = OrderEvents::class.java.canonicalName

    override fun onRelease() {
        RecentTasksUtils.enabled = true

    }

    fun onStateChanged(isInPipMode: Boolean) {
        RecentTasksUtils.enabled = true

    }

    fun onStarted() {
        RecentTasksUtils.enabled = true

    }

    fun onStopped() {
        RecentTasksUtils.enabled = false

    }

    fun onDestroyed() {
        RecentTasksUtils.enabled = false

    }

    /**
     * These shared zero-length arrays let callers return an empty result without allocating a new
     * one.
     */
    val EMPTY_BYTE_ARRAYS = arrayOf<ByteArray?>()
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_STRINGS = emptyArray<String>()
    val EMPTY_INTS = IntArray(0)
    val EMPTY_BYTES = ByteArray(0)

}
