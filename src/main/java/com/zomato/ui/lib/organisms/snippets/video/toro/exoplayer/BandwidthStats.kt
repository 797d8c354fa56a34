package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

/**
 * A singleton holding bandwidth usage stats shared between classes.
 */
object BandwidthStats {
    @JvmField
    val averageBitrateByKey: HashMap<String, Long> = HashMap()
    @JvmField
    var sampleCount: Long = 0
    /**
     * Callers set this to choose which average onTransferEnd updates.
     */
    @JvmField
    var currentKey = ""
    /** Bytes loaded for currentKey since it became current. */
    @JvmField
    var currentBytes: Long = 0
    @JvmField
    val bytesByKey: HashMap<String, Long> = HashMap()
}
