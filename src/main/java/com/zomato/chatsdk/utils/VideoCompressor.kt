package com.zomato.chatsdk.utils

import android.media.MediaFormat
import android.net.Uri
import android.text.TextUtils
import androidx.core.net.toUri
import androidx.core.net.toFile
import com.linkedin.android.litr.exception.MediaSourceException
import com.linkedin.android.litr.exception.MediaTargetException
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdk
import java.io.File

object VideoCompressor {
    interface TranscodeCallback {
        fun onSuccess(metaData: MediaMetaData)
        fun onError(throwable: Throwable?)
        fun onCancel()
        fun onTranscoderStarted(transformer: com.linkedin.android.litr.b?)
    }

    /**
     * Declared as throwing ChatSdkInitializationException, so callers must handle it as well as
     * the listener callbacks.
     */
    @Throws(ChatSdkInitializationException::class)
    fun transcode(metaData: MediaMetaData, output: File, requestId: String, callback: TranscodeCallback) {
        val applicationInstance = ChatSdk.getApplication()
        val transformer = com.linkedin.android.litr.b(ChatSdk.requireApplication())
        val width = metaData.width
        val height = metaData.height
        // Caps the width at the maximum video width, keeping the aspect ratio
        val newTargetSize = (if (width != null && height != null) {
            val maxWidth = ChatSdkConfig.maxVideoWidth
            if (width.toInt() > maxWidth) {
                // Dividing by a Double keeps the ratio from truncating to zero. Only the final
                // height is truncated.
                Pair(maxWidth, (maxWidth / (width.toInt() * 1.0) * height.toInt()).toInt())
            } else {
                Pair(width.toInt(), height.toInt())
            }
        } else null) ?: Pair(ChatSdkConfig.maxVideoWidth, ChatSdkConfig.maxVideoWidth * 3 / 2)
        val targetConfigurations = MediaFormat()
        targetConfigurations.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        // Dimensions are rounded up to even values for the encoder
        val targetWidth = newTargetSize.first
        // For example, 721 becomes 722. metaData later reports these rounded values, not
        // newTargetSize.
        targetConfigurations.setInteger(MediaFormat.KEY_WIDTH, if (targetWidth % 2 != 0) targetWidth + 1 else targetWidth)
        val targetHeight = newTargetSize.second
        targetConfigurations.setInteger(MediaFormat.KEY_HEIGHT, if (targetHeight % 2 != 0) targetHeight + 1 else targetHeight)
        // The bit rate uses the unrounded size: 1280 * 720 * 30 * 0.25 = 6,912,000 bits per
        // second.
        targetConfigurations.setInteger(MediaFormat.KEY_BIT_RATE, (newTargetSize.second * newTargetSize.first * 30 * 0.25f).toInt())
        // The interval is in seconds, so at 30 fps there is a key frame every 150 frames.
        targetConfigurations.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
        targetConfigurations.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        val input = Uri.parse(metaData.image_path)

        val listener = object : com.linkedin.android.litr.e {
            override fun a(id: String) {
                callback.onTranscoderStarted(transformer)
            }

            // The old image_path is read, and its file deleted only if it sits in the files dir,
            // before being overwritten with the output path.
            override fun b(id: String) {
                metaData.image_path?.run {
                    if(ChatUtils.isInFilesDir(this)) {
                        toUri().toFile().delete()
                    }
                }
                metaData.image_path = output.toURI().toString()
                metaData.output_image_path = metaData.image_path

                metaData.width = targetConfigurations.getInteger(MediaFormat.KEY_WIDTH)
                metaData.height = targetConfigurations.getInteger(MediaFormat.KEY_HEIGHT)
                metaData.size = output.length()
                callback.onSuccess(metaData)
                // Every terminal handler calls the callback before shutdownNow.
                transformer.b.shutdownNow()
            }

            override fun c(id: String, throwable: Throwable?) {
                callback.onError(throwable)
                transformer.b.shutdownNow()
            }

            override fun d(id: String) {
            }

            override fun e(id: String) {
                callback.onCancel()
                transformer.b.shutdownNow()
            }
        }
        val outputUri = Uri.fromFile(File(output.path))
        val granularity = com.linkedin.android.litr.f().a
        val mediaRange = com.linkedin.android.litr.io.c(0L, Long.MAX_VALUE)
        try {
            val mediaSource = com.linkedin.android.litr.io.a(transformer.a, input, mediaRange)
            // VP8/VP9 output goes into a WebM container with Opus audio
            val isWebm = targetConfigurations.containsKey(MediaFormat.KEY_MIME) &&
                (TextUtils.equals(targetConfigurations.getString(MediaFormat.KEY_MIME), MediaFormat.MIMETYPE_VIDEO_VP9) ||
                    TextUtils.equals(targetConfigurations.getString(MediaFormat.KEY_MIME), MediaFormat.MIMETYPE_VIDEO_VP8))
            val mediaTarget = com.linkedin.android.litr.io.b(transformer.a, outputUri, mediaSource.e(), mediaSource.c, if (isWebm) 1 else 0)
            val trackCount = mediaSource.e()
            val trackTransforms = ArrayList<com.linkedin.android.litr.c>(trackCount)
            for (track in 0 until trackCount) {
                val sourceFormat = mediaSource.g(track)
                // Tracks with no MIME type are left out of trackTransforms.
                val mimeType = if (sourceFormat.containsKey(MediaFormat.KEY_MIME)) sourceFormat.getString(MediaFormat.KEY_MIME) else null
                if (mimeType != null) {
                    val decoder = com.linkedin.android.litr.codec.d()
                    val encoder = com.linkedin.android.litr.codec.e()
                    val builder = com.linkedin.android.litr.c.a(mediaSource, track, mediaTarget)
                    builder.h = track
                    if (mimeType.startsWith("video")) {
                        builder.d = decoder
                        builder.e = com.linkedin.android.litr.render.e(null)
                        builder.f = encoder
                        builder.g = targetConfigurations
                    } else if (mimeType.startsWith("audio")) {
                        builder.d = decoder
                        builder.f = encoder
                        builder.e = com.linkedin.android.litr.render.c(encoder, null)
                        builder.g = com.linkedin.android.litr.b.b(sourceFormat, if (isWebm) MediaFormat.MIMETYPE_AUDIO_OPUS else null)
                    }
                    trackTransforms.add(com.linkedin.android.litr.c(builder.a, builder.d, builder.e, builder.f, builder.c, builder.g, builder.b, builder.h))
                }
            }
            transformer.c(requestId, trackTransforms, listener, granularity)
        } catch (e: MediaSourceException) {
            listener.c(requestId, e)
        } catch (e: MediaTargetException) {
            listener.c(requestId, e)
        }
    }
}
