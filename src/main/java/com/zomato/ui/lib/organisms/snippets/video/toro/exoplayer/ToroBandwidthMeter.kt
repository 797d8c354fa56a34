/*
 * Wraps a DefaultBandwidthMeter, shaping the bitrate estimates it reports and recording per-key
 * transfer stats in the shared BandwidthStats object. Construction seeds the wrapped meter's
 * private totals by reflection. Because getTransferListener returns this object, transfer
 * callbacks reach the overrides here. Each one forwards to the wrapped meter first and then reads
 * or updates BandwidthStats under currentKey. getBitrateEstimate returns fixedBitrate if one is
 * set, otherwise initialBitrate on the first call, then the live estimate capped at maxBitrate.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.os.Handler
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.TransferListener
import com.zomato.ui.lib.data.video.VideoConfig

class ToroBandwidthMeter(
    private val bandwidthMeter: DefaultBandwidthMeter,
    private val fixedBitrate: Long? = null
) : BandwidthMeter,
    TransferListener {

    /**
     * When this is null, the defaults are 120000 for the first estimate and 1028000 for the cap.
     */
    var videoConfig: VideoConfig? = null
    var firstEstimate: Boolean = false

    /**
     * getDeclaredField throws NoSuchFieldException if field totalElapsedTimeMs or totalBytesTransferred is absent, so construction
     * fails.
     */
    init {
        // The constants below are written into the wrapped meter's totals before any transfer
        // happens, so its estimates start from these values instead of its own initial totals.
        val elapsedFiledSizeField =
            DefaultBandwidthMeter::class.java.getDeclaredField("totalElapsedTimeMs")
        elapsedFiledSizeField.isAccessible = true
        elapsedFiledSizeField.set(bandwidthMeter, LEAST_LIKELY_LATENCY_MS)

        val bytesAccumulatorField =
            DefaultBandwidthMeter::class.java.getDeclaredField("totalBytesTransferred")
        bytesAccumulatorField.isAccessible = true
        bytesAccumulatorField.set(bandwidthMeter, LEAST_LIKELY_BYTES_TRANSFERRED)
        firstEstimate = true
    }

    companion object {
        private const val LEAST_LIKELY_LATENCY_MS = 1_500
        private const val LEAST_LIKELY_BYTES_TRANSFERRED = 262144
        /**
         * This map lives in the companion, so every instance shares it, just as they share
         * BandwidthStats.
         */
        private val sampleCountByKey = HashMap<Any?, Long>()
    }

    /**
     * Example: with no fixedBitrate and a null videoConfig, the first call returns 120000. If the
     * wrapped meter later reports 2,000,000, the result is capped to 1,028,000. With fixedBitrate
     * set, firstEstimate is never cleared.
     */
    override fun getBitrateEstimate(): Long {
        return fixedBitrate
            ?: if (firstEstimate) {
                firstEstimate = false
                videoConfig?.initialBitrate ?: 120000L
            } else {
                val retVal: Long = bandwidthMeter.bitrateEstimate
                return if (retVal > (videoConfig?.maxBitrate ?: 1028000L)) {
                    videoConfig?.maxBitrate ?: 1028000L
                } else {
                    retVal
                }
            }
    }

    /**
     * Returning this makes the player deliver transfer events here rather than straight to the
     * wrapped meter.
     */
    override fun getTransferListener() = this

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        // Forwarding first means the bitrateEstimate read below already includes this transfer.
        bandwidthMeter.onTransferEnd(source, dataSpec, isNetwork)
        val key = BandwidthStats.currentKey
        val bitrate = bandwidthMeter.bitrateEstimate
        ++BandwidthStats.sampleCount
        val storedAverage = BandwidthStats.averageBitrateByKey[key]
        // When the key has no stored average, its count restarts at 1 whatever sampleCountByKey
        // holds, so the first sample becomes the average.
        val keyCount = if (storedAverage == null) 1L else (sampleCountByKey[key] ?: 0L) + 1
        sampleCountByKey[key] = keyCount
        val previousAverage = storedAverage ?: 0L
        // Running mean: with this key's count now 3, previous 100,000 and bitrate 400,000, this gives
        // (2 × 100,000 + 400,000) / 3 = 200,000. Integer division drops remainders.
        val average =
            ((keyCount - 1) * previousAverage + bitrate) / keyCount
        BandwidthStats.averageBitrateByKey[key] = average
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        // The byte count is forwarded before the shared stats change, which keeps the wrapped
        // meter's totals complete.
        bandwidthMeter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred)
        // Bytes of the source playing now (BandwidthStats.currentKey), as a total and per key.
        BandwidthStats.currentBytes += bytesTransferred
        BandwidthStats.bytesByKey[BandwidthStats.currentKey] = BandwidthStats.currentBytes
    }

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        bandwidthMeter.onTransferStart(source, dataSpec, isNetwork)
    }

    override fun onTransferInitializing(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean
    ) {
    }

    override fun addEventListener(
        eventHandler: Handler,
        eventListener: BandwidthMeter.EventListener
    ) {
        bandwidthMeter.addEventListener(eventHandler, eventListener)
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        bandwidthMeter.removeEventListener(eventListener)
    }
}
