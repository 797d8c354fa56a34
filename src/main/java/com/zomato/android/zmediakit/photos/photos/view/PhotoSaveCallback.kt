/*
 * Handles the result of one photo capture on the capture executor. A saved file is handed to the
 * media scanner and reported as (0, uri), and a failure as (1, null).
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.media.MediaScannerConnection
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.MutableLiveData as z
import androidx.core.net.toFile
import com.library.zomato.ordering.utils.GeneralHelper
import com.zomato.crystal.data.ResourceHelper
import java.io.File

class PhotoSaveCallback(
    private val file: File,
    private val cameraView: CameraXController,
    private val liveData: z<Pair<Int, Uri?>>
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
        // Falls back to the target file's Uri when CameraX returns none.
        val outputUri = results.savedUri ?: Uri.fromFile(file)
        ResourceHelper.logMessage("CameraXPreview", "Photo capture succeeded: $outputUri")
        // Despite its name this holds a MIME type: photo.jpg gives jpg and then image/jpeg. A name
        // with no dot looks up an empty string and gets null.
        val extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            outputUri.toFile().name.substringAfterLast('.', "")
        )
        MediaScannerConnection.scanFile(
            cameraView.context,
            arrayOf(outputUri.toFile().absolutePath),
            arrayOf(extension),
            ImageScanListener()
        )
        // Uses postValue rather than setValue because this runs off the main thread.
        liveData.postValue(Pair(0, outputUri))
    }

    override fun onError(e: ImageCaptureException) {
        GeneralHelper.mediaInit?.onError("Photo capture failed: ${e.message}", e)
        liveData.postValue(Pair(1, null))
    }
}
