/*
 * Static media helpers: they read a clip's duration, format milliseconds as a clock string, build
 * file URIs, resolve MIME types and delete files in the background.
 */
package com.zomato.android.zmediakit.utils

import android.content.ContentResolver
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import com.zomato.crystal.data.ResourceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToLong

class FileUtils {
    companion object {

        fun getMediaDuration(context: Context, uri: Uri): Long {
            // The retriever is released in finally even when setDataSource throws; that exception
            // still propagates. Missing or non-numeric duration metadata yields 0.
            val retriever = MediaMetadataRetriever()
            val durationStr = try {
                retriever.setDataSource(context, uri)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            } finally {
                retriever.release()
            }
            return durationStr?.toLongOrNull() ?: 0L
        }

        fun formatDuration(ms: Long?): String {
            if (ms == null || ms < 0) return "00:00"
            // Rounds to the nearest second before splitting. For example, 3,725,400 ms becomes
            // 3725 s and then "01:02:05", while 59,500 ms rounds to 60 s and gives "01:00". Hours
            // appear only when they are non-zero.
            val seconds = (ms / 1000.0).roundToLong()
            val hours = seconds / 3600
            val minutes = (seconds / 60) % 60
            val remainingSeconds = seconds % 60
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours.toInt(), minutes.toInt(), remainingSeconds.toInt())
            } else {
                String.format("%02d:%02d", minutes.toInt(), remainingSeconds.toInt())
            }
        }

        @JvmStatic
        fun toFileUri(path: String): String {
            return "file://$path"
        }

        fun getMimeType(context: Context?, uri: Uri): String? {
            // Content URIs are resolved by the ContentResolver, which gives null when context is
            // null. Other schemes are resolved by the lowercased extension taken from the URI
            // string.
            return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context?.contentResolver?.getType(uri)
            } else {
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
            }
        }

        fun deleteFile(file: File, scope: CoroutineScope) {
            try {
                // Returns at once; the deletion runs on the IO dispatcher and its boolean result
                // is discarded.
                scope.launch(Dispatchers.IO) {
                    file.delete()
                }
            } catch (ex: Exception) {
                ResourceHelper.logThrowable(ex)
            }
        }

    }

}
