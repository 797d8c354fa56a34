package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * What the players of one PlayerProvider share: bandwidth meter, load control, how media sources
 * are built, the optional download cache and the optional analytics collector. PlayerHelperFactory keeps one provider per config.
 */
class ExoPlayerConfig(
    val meter: BandwidthMeterProvider,
    val loadControl: LoadControl,
    val mediaSourceBuilder: MediaSourceBuilder,
    val cache: Cache?,
    val analyticsCollector: AnalyticsCollector? = null
) {

    /** A builder starting from this config's values. */
    fun newBuilder(): Builder = Builder(meter, loadControl, mediaSourceBuilder, cache, analyticsCollector)

    class Builder(
        var bandwidthMeterProvider: BandwidthMeterProvider,
        var loadControl: LoadControl,
        var mediaSourceBuilder: MediaSourceBuilder,
        var cache: Cache?,
        var analyticsCollector: AnalyticsCollector? = null
    ) {
        fun setMediaSourceBuilder(mediaSourceBuilder: MediaSourceBuilder): Builder {
            this.mediaSourceBuilder = mediaSourceBuilder
            return this
        }

        fun build(): ExoPlayerConfig =
            ExoPlayerConfig(bandwidthMeterProvider, loadControl, mediaSourceBuilder, cache, analyticsCollector)
    }
}
