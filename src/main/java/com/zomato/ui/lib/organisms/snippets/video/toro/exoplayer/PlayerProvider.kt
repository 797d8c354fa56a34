package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource

/**
 * Makes the players and media sources of one player configuration. Players made here are pooled
 * per provider by PlayerHelperFactory, so a provider's players are interchangeable.
 */
interface PlayerProvider {

    val context: Context

    fun createPlayer(): ExoPlayer

    fun createMediaSource(uri: Uri, extension: String?): MediaSource

    companion object {
        /** Most idle players kept per provider. */
        @JvmField
        val POOL_SIZE: Int = maxOf(2, Runtime.getRuntime().availableProcessors())
    }
}
