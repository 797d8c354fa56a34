package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.util.Pools
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BandwidthMeterProvider
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerProvider

/**
 * App-wide entry to the video players: one PlayerProvider per ExoPlayerConfig, and a pool of idle
 * players per provider so that scrolling lists reuse players instead of building new ones.
 */
class PlayerHelperFactory private constructor(val context: Context) {

    val creators: MutableMap<ExoPlayerConfig, PlayerProvider> = HashMap()
    val playerPools: MutableMap<PlayerProvider, Pools.Pool<ExoPlayer>> = HashMap()

    private val lazyDefaultConfig: ExoPlayerConfig by lazy {
        ExoPlayerConfig(
            BandwidthMeterProvider(DefaultBandwidthMeter.Builder(context).build()),
            DefaultLoadControl(),
            MediaSourceBuilder.DEFAULT,
            null
        )
    }

    fun getDefaultConfig(): ExoPlayerConfig = lazyDefaultConfig

    /** The provider of [config], made (with the VP9-capable renderers) on first use. */
    fun getCreator(config: ExoPlayerConfig): PlayerProvider =
        creators.getOrPut(config) { ZToroRenderersFactory(this, config) }

    /** An idle player of [provider] from its pool, or a new one when the pool is empty. */
    fun requestPlayer(provider: PlayerProvider): ExoPlayer =
        playerPools[provider]?.acquire() ?: provider.createPlayer()

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: PlayerHelperFactory? = null

        @JvmStatic
        fun getInstance(context: Context?): PlayerHelperFactory {
            val ctx = checkNotNull(context) { "PlayerHelperFactory needs a Context" }
            return instance ?: synchronized(this) {
                instance ?: PlayerHelperFactory(ctx.applicationContext ?: ctx).also { instance = it }
            }
        }
    }
}
