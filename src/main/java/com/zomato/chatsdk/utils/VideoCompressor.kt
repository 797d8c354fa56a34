/*
 * Re-encodes the video at a MediaMetaData path into an H.264 file whose width is capped at a
 * configured maximum, using LiTr's MediaTransformer. compressVideo works out the target size and
 * bit rate, builds a track transform for each source track with a MIME type, and starts the
 * transformer. Results come back through a TransformationListener, which rewrites the metadata to
 * point at the output and forwards to a TranscodeCallback. Each completed, failed or cancelled run
 * releases its own transformer. compress wraps all of this into one function that receives the new
 * metadata or null.
 */
package com.zomato.chatsdk.utils

import android.media.MediaFormat
import android.net.Uri
import android.text.TextUtils
import androidx.core.net.toUri
import androidx.core.net.toFile
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import com.linkedin.android.litr.TrackTransform
import com.linkedin.android.litr.codec.MediaCodecDecoder
import com.linkedin.android.litr.codec.MediaCodecEncoder
import com.linkedin.android.litr.exception.MediaSourceException
import com.linkedin.android.litr.exception.MediaTargetException
import com.linkedin.android.litr.io.MediaExtractorMediaSource
import com.linkedin.android.litr.io.MediaMuxerMediaTarget
import com.linkedin.android.litr.io.MediaRange
import com.linkedin.android.litr.render.GlVideoRenderer
import com.linkedin.android.litr.render.PassthroughSoftwareRenderer
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.init.ChatSdk
import java.io.File

object VideoCompressor {
    /**
     * The listener below makes one terminal call per run: onSuccess, onError or onCancel.
     * onTranscoderStarted hands out the running transformer, for example so it can be cancelled.
     * It is not called when setup fails before the transform starts.
     */
    interface TranscodeCallback {
        fun onSuccess(metaData: MediaMetaData)
        fun onError(throwable: Throwable?)
        fun onCancel()
        fun onTranscoderStarted(transformer: MediaTransformer)
    }

    /**
     * ChatSdk must already hold its application, or requireApplication throws. On success,
     * metaData is changed in place. requestId goes to the transformer and comes back in each
     * listener event.
     */
    @Throws(ChatSdkInitializationException::class)
    fun compressVideo(metaData: MediaMetaData, output: File, requestId: String, callback: TranscodeCallback) {
        val applicationInstance = ChatSdk.requireApplication()
        val transformer = MediaTransformer(applicationInstance)
        val width = metaData.width
        val height = metaData.height
        // Caps the width at the maximum video width, keeping the aspect ratio
        val newTargetSize = (if (width != null && height != null) {
            val maxWidth = ChatSdkConfig.videoCompressionMaxWidth
            if (width.toInt() > maxWidth) {
                // Height scales by the same ratio. With a maxWidth of 1280, a 1920×1080 source
                // gives 1280 × (1280 / 1920 × 1080) = 1280×720. Sources no wider than maxWidth
                // keep their own size.
                Pair(maxWidth, (maxWidth / (width.toInt() * 1.0) * height.toInt()).toInt())
            } else {
                Pair(width.toInt(), height.toInt())
            }
        } else null) ?: Pair(ChatSdkConfig.videoCompressionMaxWidth, ChatSdkConfig.videoCompressionMaxWidth * 3 / 2)
        val targetConfigurations = MediaFormat()
        targetConfigurations.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
        // Dimensions are rounded up to even values for the encoder
        val targetWidth = newTargetSize.first
        // For example, an odd width of 853 becomes 854.
        targetConfigurations.setInteger(MediaFormat.KEY_WIDTH, if (targetWidth % 2 != 0) targetWidth + 1 else targetWidth)
        val targetHeight = newTargetSize.second
        targetConfigurations.setInteger(MediaFormat.KEY_HEIGHT, if (targetHeight % 2 != 0) targetHeight + 1 else targetHeight)
        // The bit rate uses the unrounded size at 0.25 bits per pixel per frame at 30 fps. For
        // 1280×720 that is 1280 × 720 × 30 × 0.25 = 6,912,000 bps.
        targetConfigurations.setInteger(MediaFormat.KEY_BIT_RATE, (newTargetSize.second * newTargetSize.first * 30 * 0.25f).toInt())
        // KEY_I_FRAME_INTERVAL is in seconds, so a keyframe comes every 5 s, which is every 150
        // frames at 30 fps.
        targetConfigurations.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
        targetConfigurations.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
        val input = Uri.parse(metaData.image_path)

        val listener = object : TransformationListener {
            override fun onStarted(id: String) {
                callback.onTranscoderStarted(transformer)
            }

            // The old input file is deleted only when ChatUtils.isInFilesDir accepts its path.
            // Both paths then point at the output, and the dimensions become the even-rounded
            // configured values.
            override fun onCompleted(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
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
                // Every terminal handler calls the callback before releasing the transformer.
                transformer.release()
            }

            override fun onError(id: String, throwable: Throwable?, trackTransformationInfos: List<TrackTransformationInfo>?) {
                callback.onError(throwable)
                transformer.release()
            }

            // Progress is ignored, so callers see only the start and the terminal events.
            override fun onProgress(id: String, progress: Float) {
            }

            override fun onCancelled(id: String, trackTransformationInfos: List<TrackTransformationInfo>?) {
                callback.onCancel()
                transformer.release()
            }
        }
        val outputUri = Uri.fromFile(File(output.path))
        val granularity = MediaTransformer.GRANULARITY_DEFAULT
        // This range covers the whole source.
        val mediaRange = MediaRange(0L, Long.MAX_VALUE)
        try {
            val mediaSource = MediaExtractorMediaSource(applicationInstance, input, mediaRange)
            // VP8/VP9 output goes into a WebM container with Opus audio
            val isWebm = targetConfigurations.containsKey(MediaFormat.KEY_MIME) &&
                (TextUtils.equals(targetConfigurations.getString(MediaFormat.KEY_MIME), MediaFormat.MIMETYPE_VIDEO_VP9) ||
                    TextUtils.equals(targetConfigurations.getString(MediaFormat.KEY_MIME), MediaFormat.MIMETYPE_VIDEO_VP8))
            val mediaTarget = try {
                // If the muxer cannot be created, the already opened source is released before
                // rethrowing, and the outer catch then reports the error.
                MediaMuxerMediaTarget(applicationInstance, outputUri, mediaSource.trackCount, mediaSource.orientationHint, if (isWebm) 1 else 0)
            } catch (e: MediaTargetException) {
                mediaSource.release()
                throw e
            }
            val trackCount = mediaSource.trackCount
            val trackTransforms = ArrayList<TrackTransform>(trackCount)
            // Each track with a MIME type maps to the target track with the same index, and tracks
            // without one are skipped. A track that is neither video nor audio gets a transform
            // with no decoder, encoder or format set.
            for (track in 0 until trackCount) {
                val sourceFormat = mediaSource.getTrackFormat(track)
                val mimeType = if (sourceFormat.containsKey(MediaFormat.KEY_MIME)) sourceFormat.getString(MediaFormat.KEY_MIME) else null
                if (mimeType != null) {
                    val decoder = MediaCodecDecoder()
                    val encoder = MediaCodecEncoder()
                    val builder = TrackTransform.Builder(mediaSource, track, mediaTarget)
                    builder.setTargetTrack(track)
                    if (mimeType.startsWith("video")) {
                        builder.setDecoder(decoder)
                        builder.setRenderer(GlVideoRenderer(null))
                        builder.setEncoder(encoder)
                        builder.setTargetFormat(targetConfigurations)
                    } else if (mimeType.startsWith("audio")) {
                        builder.setDecoder(decoder)
                        builder.setEncoder(encoder)
                        // With the AVC target above, isWebm is false, so audio is re-encoded in
                        // its source MIME type.
                        builder.setRenderer(PassthroughSoftwareRenderer(encoder))
                        builder.setTargetFormat(createAudioTargetFormat(sourceFormat, if (isWebm) MediaFormat.MIMETYPE_AUDIO_OPUS else null))
                    }
                    trackTransforms.add(builder.build())
                }
            }
            transformer.transform(requestId, trackTransforms, listener, granularity)
        } catch (e: MediaSourceException) {
            listener.onError(requestId, e, null)
        } catch (e: MediaTargetException) {
            listener.onError(requestId, e, null)
        }
    }

    /**
     * Audio target: the source's sample rate, channel count and bit rate, in targetMimeType when
     * given (Opus for WebM), else in the source's own MIME type.
     */
    private fun createAudioTargetFormat(sourceFormat: MediaFormat, targetMimeType: String?): MediaFormat {
        val mimeType = targetMimeType ?: sourceFormat.getString(MediaFormat.KEY_MIME)
        val format = MediaFormat.createAudioFormat(
            mimeType,
            sourceFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
            sourceFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        )
        // The bit rate is copied only when the source declares one; otherwise the target leaves it
        // unset.
        if (sourceFormat.containsKey(MediaFormat.KEY_BIT_RATE)) {
            format.setInteger(MediaFormat.KEY_BIT_RATE, sourceFormat.getInteger(MediaFormat.KEY_BIT_RATE))
        }
        return format
    }

    /**
     * Callback form for a single result: the compressed metadata, or null when the transcode
     * fails or is cancelled.
     */
    @Throws(ChatSdkInitializationException::class)
    fun compress(metaData: MediaMetaData, output: File, requestId: String, onDone: (MediaMetaData?) -> Unit) {
        // Failure and cancel both yield null, so the throwable never reaches onDone.
        compressVideo(metaData, output, requestId, object : TranscodeCallback {
            override fun onSuccess(metaData: MediaMetaData) = onDone(metaData)
            override fun onError(throwable: Throwable?) = onDone(null)
            override fun onCancel() = onDone(null)
            override fun onTranscoderStarted(transformer: MediaTransformer) {}
        })
    }
}
