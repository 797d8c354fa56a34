/*
 * Turns a uri into an ExoPlayer MediaSource through two ready-made strategies. DEFAULT builds a
 * single media item with DefaultMediaSourceFactory. LOOPING wraps whatever DEFAULT returns, so
 * both share the same format detection.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

/**
 * Builds the media source for a uri. [extension], when given, overrides the type guessed from the
 * uri (for example "m3u8" for HLS or "mpd" for DASH).
 */
interface MediaSourceBuilder {

    fun buildMediaSource(uri: Uri, extension: String?, dataSourceFactory: DataSource.Factory): MediaSource

    companion object {
        /** Plays the media once. */
        @JvmField
        val DEFAULT: MediaSourceBuilder = object : MediaSourceBuilder {
            override fun buildMediaSource(uri: Uri, extension: String?, dataSourceFactory: DataSource.Factory): MediaSource {
                val item = MediaItem.Builder().setUri(uri)
                // A null or empty extension adds no hint, and the item keeps only its uri.
                if (!extension.isNullOrEmpty()) {
                    // Only HLS, DASH and SmoothStreaming get an explicit MIME type. Any other
                    // result, such as the type of a progressive file like "mp4", falls to the
                    // empty branch, and the factory infers the format from the uri.
                    when (Util.inferContentTypeForExtension(extension)) {
                        C.CONTENT_TYPE_HLS -> item.setMimeType(MimeTypes.APPLICATION_M3U8)
                        C.CONTENT_TYPE_DASH -> item.setMimeType(MimeTypes.APPLICATION_MPD)
                        C.CONTENT_TYPE_SS -> item.setMimeType(MimeTypes.APPLICATION_SS)
                        else -> {}
                    }
                }
                // The given data source factory supplies the bytes for whichever source type the
                // default factory picks.
                return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(item.build())
            }
        }

        /** Plays the media over and over. */
        @JvmField
        val LOOPING: MediaSourceBuilder = object : MediaSourceBuilder {
            // LoopingMediaSource built with only a child source repeats it indefinitely.
            override fun buildMediaSource(uri: Uri, extension: String?, dataSourceFactory: DataSource.Factory): MediaSource =
                LoopingMediaSource(DEFAULT.buildMediaSource(uri, extension, dataSourceFactory))
        }
    }
}
