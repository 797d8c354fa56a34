package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import com.google.android.exoplayer2.upstream.BandwidthMeter

/** Holds the bandwidth meter a player configuration hands to its players and data sources. */
class BandwidthMeterProvider(val bandwidthMeter: BandwidthMeter)
