/*
 * Handles clicks on two camera screen buttons, chosen by the action code given at construction.
 * Action 0 takes a photo: it asks the camera helper to save into a new file under the app's files
 * directory and post the result to the view model's image result live data. Any other action
 * finishes selection. With paths selected, it shows the progress container and either loads them
 * in a thread-pool task for multi-select or returns them to the activity directly. With none, it
 * closes the activity.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.AsyncTask
import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.GeneralHelper
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.tasks.ImageLoadTask
import com.zomato.crystal.data.ResourceHelper
import java.io.File

class CameraActionListener(private val activity: CameraActivity,
                           private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                with(activity) {
                    mediaViewModel?.let {
                        val size = it.selectedPaths?.size ?: 0
                        // The limit is the view model's page size, and a null selection counts as
                        // 0. With a page size of 5 and 5 paths already selected, the toast shows
                        // maxVisibleItems and no picture is taken.
                        if (size >= it.pageSize) {
                            GeneralUtils.showToastIfActive(activity, ResourceHelper.getFormattedString(R.string.limit_exceeded, it.maxVisibleItems))
                            return
                        }
                    }
                    // Disabled before capture so that repeated taps do nothing; within this
                    // listener it is re-enabled only when starting the capture throws.
                    cameraButton?.isEnabled = false
                    GeneralHelper.mediaInit?.onDismiss()
                    //Start taking picture
                    try {
                        val saveFile = File(applicationContext.filesDir, PhotoMediaUtils.generateFileName("Camera"))
                        mediaViewModel?.imageResultLiveData?.let { imageResultLiveData ->
                            cameraHelper?.takePicture(saveFile, imageResultLiveData)
                        }
                    } catch (e: Exception) {
                        cameraButton?.isEnabled = true
                        ResourceHelper.logThrowable(activity.CameraTakePictureException(e.message, e.cause))
                    }
                }
            }
            else -> {
                with(activity) {
                    GeneralHelper.mediaInit?.onCancel()
                    val selectedImagePaths = mediaViewModel?.selectedPaths
                    if (selectedImagePaths?.isNotEmpty() == true) {
                        progressContainer?.visibility = View.VISIBLE
                        if (mediaViewModel?.isMultiSelect == true) {
                            val imagePaths = mediaViewModel?.selectedPaths
                            ImageLoadTask(imagePaths, cameraController, applicationContext)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        } else {
                            activity.returnImagePaths(mediaViewModel?.selectedPaths ?: arrayListOf<String>())
                        }
                    } else {
                        finish()
                    }
                }
            }
        }
    }
}
