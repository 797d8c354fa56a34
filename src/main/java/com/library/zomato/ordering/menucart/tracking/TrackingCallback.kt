/*
 * Single callback that reports when tracking work has finished.
 */
package com.library.zomato.ordering.menucart.tracking

interface TrackingCallback {
    fun onTrackingComplete()
}
