package com.zomato.ui.atomiclib.utils.rv.data

/**
 * List data that reports its own impression when its row is attached (see BaseItemAdapter), if
 * shouldTrack says so.
 */
interface TrackableData {
    fun shouldTrack(): Boolean
    fun trackImpression(position: Int)
}
