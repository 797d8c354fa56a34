/*
 * Handles a click on behalf of a MediaAdapter. If the hosting SelectMediaActivity has an active
 * camera, the handler releases that camera and opens CameraActivity. It passes along selection
 * limits and video duration bounds read from the host activity's intent. Otherwise it asks for
 * camera permission. Nothing happens unless the adapter's viewModel and its handler's host are
 * both non-null. The casts expect a PhotoListenerAdapter and an ActivityMediaCallback and throw on
 * anything else.
 */
package com.zomato.android.zmediakit.photos.photos.adapter

import android.content.Intent
import android.view.View
import com.library.zomato.ordering.utils.GeneralHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotoListenerAdapter

class CameraClickListener(private val listener: MediaAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModelListener = listener.viewModel
        if (viewModelListener != null) {
            val listener = viewModelListener as PhotoListenerAdapter
            if (listener.handler.host != null) {

                /**
                 * Editing the profile allows only a single capture from the camera
                 */

                val showSingleSelection = listener.handler.getSource() == SelectMediaSource.EDIT_PROFILE

                // Outside profile editing this is maxSelectLimit minus the selected count, e.g. 10 -
                // 3 = 7 sent as "limit".
                val existingCount = when {
                    showSingleSelection -> 1
                    else -> listener.handler.maxSelectLimit - listener.handler.mediaLoader.getSelectedCount()
                }

                // This is the total cap sent as max_number_images. Profile editing forces it to 1
                // whatever handler.maxSelectLimit is.
                val maxSelectLimit = when {
                    showSingleSelection -> 1
                    else -> listener.handler.maxSelectLimit
                }

                val host = listener.handler.host as SelectMediaActivity.ActivityMediaCallback
                val act = host.activity
                if (act.cameraActive) {
                    // The camera is released and the flag cleared before launching, so a second
                    // tap meanwhile takes the permission branch instead.
                    act.cameraActive = false
                    act.cameraHelper?.release()
                    val intent =
                            Intent(host.activity, CameraActivity::class.java)

                    intent.putExtra("limit", existingCount)
                    intent.putExtra("max_number_images", maxSelectLimit)

                    intent.putExtra("media_type", host.activity.intent.getStringExtra("media_type"))

                    // When the host intent lacks these, the bounds default to 1 and 30 seconds.
                    val minVideoSeconds =
                            host.activity.intent.getIntExtra("min_video_seconds_allowed", 1)
                    val maxVideoSeconds =
                            host.activity.intent.getIntExtra("max_video_seconds_allowed", 30)

                    // Each recording bound falls back in order: first the host's recording extra,
                    // then its video-seconds extra, then the default. For example, only
                    // max_video_seconds_allowed=60 yields max_recording_seconds 60.
                    intent.putExtra(
                            "max_recording_seconds",
                            host.activity.intent.getIntExtra("max_recording_seconds", maxVideoSeconds)
                    )
                    intent.putExtra(
                            "min_recording_seconds",
                            host.activity.intent.getIntExtra("min_recording_seconds", minVideoSeconds)
                    )

                    // The result returns to the host activity's onActivityResult with request code
                    // 1.
                    act.startActivityForResult(intent, 1)
                }
                else {
                    // Camera inactive: this notifies mediaInit, if present, and then requests
                    // camera permission on the host activity.
                    GeneralHelper.mediaInit?.requestPermissions()
                    PermissionHelper.ensureCameraPermission(host.activity)
                }
            }
        }
    }
}
