/*
 * Listens to a recording's event stream and acts only on its end. An error is reported as (1,
 * null). On success the file goes to the media scanner and (0, uri) is posted, as in
 * PhotoSaveCallback.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.camera.video.VideoRecordEvent
import androidx.core.net.toFile
import androidx.core.util.Consumer
import androidx.lifecycle.MutableLiveData as z
import com.library.zomato.ordering.utils.GeneralHelper
import com.zomato.crystal.data.ResourceHelper
import java.io.File

class VideoSaveCallback(
    private val file: File,
    private val cameraView: CameraXController,
    private val liveData: z<Pair<Int, Uri?>>
) : Consumer<VideoRecordEvent> {

    /** Only the final event of a recording is reported. */
    override fun accept(event: VideoRecordEvent) {
        if (event !is VideoRecordEvent.Finalize) return
        if (event.hasError()) {
            onError("Error ${event.error}", event.cause)
        } else {
            onVideoSaved(event.outputResults.outputUri)
        }
    }

    fun onError(message: String, cause: Throwable?) {
        // The reported text uses the cause's message, so it reads "null" when there is no cause.
        // The numeric error code appears only in the message of the wrapped exception.
        GeneralHelper.mediaInit?.onError("Video capture failed: ${cause?.message}", Exception(message, cause))
        liveData.postValue(Pair(1, null))
    }

    fun onVideoSaved(savedUri: Uri?) {
        // Uri.EMPTY is treated like null, and in either case the target file is used.
        val outputUri = savedUri?.takeIf { it != Uri.EMPTY } ?: Uri.fromFile(file)
        ResourceHelper.logMessage("CameraXPreview", "Video capture succeeded: $outputUri")
        // Holds a MIME type, for example clip.mp4 gives video/mp4.
        val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            outputUri.toFile().name.substringAfterLast('.', "")
        )
        MediaScannerConnection.scanFile(
            cameraView.context,
            arrayOf(outputUri.toFile().absolutePath),
            arrayOf(extension),
            VideoScanListener()
        )
        liveData.postValue(Pair(0, outputUri))
    }
}
