/*
 * Handles clicks for video capture, chosen by the action code given at construction. Action 0
 * toggles recording. If the view model's showGallery flag is set, it stops the recording.
 * Otherwise, while the selection is below the page-size limit, it starts recording into a new file
 * under the app's files directory and switches the screen into its recording state. Any other
 * action switches the view model back to photo mode.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.utils.GeneralHelper
import com.library.zomato.ordering.utils.GeneralUtils
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.crystal.data.ResourceHelper
import java.io.File

class CameraRecordListener(private val activity: CameraActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            when (action) {
                // showGallery acts as the recording flag here: it is set to true once recording
                // starts, so the next tap on this button stops it.
                0 -> if (mediaViewModel?.showGallery == true) {
                    stopVideoRecording()
                } else {
                    mediaViewModel?.let {
                        val size = it.selectedPaths?.size ?: 0
                        if (size >= it.pageSize) {
                            GeneralUtils.showToastIfActive(activity, ResourceHelper.getFormattedString(R.string.limit_exceeded, it.maxVisibleItems))
                        } else {
                            GeneralHelper.mediaInit?.onStart()
                            try {
                                val saveFile = File(applicationContext.filesDir, PhotoMediaUtils.generateFileName("Video"))
                                it.imageResultLiveData?.let { imageResultLiveData ->
                                    cameraHelper?.startRecording(saveFile, imageResultLiveData)
                                }
                                // These screen changes come after startRecording, so if that call
                                // throws they are skipped. The catch only logs, though
                                // mediaInit.onStart has already run.
                                cameraButton?.background = ResourceHelper.getDrawable(R.drawable.camera_button_stop)
                                mediaTypeLayout?.visibility = View.GONE
                                it.showGallery = true
                                backArrow?.isEnabled = false
                                actionText?.visibility = View.GONE
                                actionText?.isEnabled = false
                                videoTimeText?.visibility = View.VISIBLE
                                mediaRecyclerView?.visibility = View.GONE
                                it.currentIndex = -1
                                timerRunnable.run()
                            } catch (e: Exception) {
                                ResourceHelper.logThrowable(activity.CameraStartRecordingException(e.message, e.cause))
                            }
                        }
                    }
                }
                else -> activity.mediaViewModel?.setCameraMode(CameraMode.PHOTO)
            }
        }
    }
}
