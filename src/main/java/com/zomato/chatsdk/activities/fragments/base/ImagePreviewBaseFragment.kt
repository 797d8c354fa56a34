/*
 * Base fragment for screens that let the user capture or pick media and get back file paths. Two
 * activity-result launchers are registered when the fragment is constructed. Each passes its
 * result to CameraMediaLauncher with a media type (CAMERA for pickLauncher, GALLERY for
 * captureLauncher), along with callbacks that lead to onImagesReplaced or onImagesAdded, and then
 * clears replyPillId. launchMediaChooser opens the camera through pickLauncher, and
 * launchMediaChooserForList opens the picker through captureLauncher. Both store replyPillId
 * first, so the result handler can pass it to the helper.
 */
package com.zomato.chatsdk.activities.fragments.base

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zomato.chatsdk.baseClasses.BaseFragment
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.utils.media.CameraMediaLauncher
import com.zomato.chatsdk.utils.media.MediaType

abstract class ImagePreviewBaseFragment : BaseFragment() {
    abstract fun onImagesAdded(requestId: Int?, paths: ArrayList<String>)
    abstract fun onImagesReplaced(requestId: Int?, paths: ArrayList<String>)
    abstract fun onPickCancelled()

    /**
     * The id for the launch in progress. Each launch method sets it, and each result handler
     * clears it after passing it to the helper.
     */
    var replyPillId: Int? = null
    /**
     * The helper reports a denied permission through onPickCancelled, which each subclass
     * defines.
     */
    val mediaHelper: CameraMediaLauncher = CameraMediaLauncher(object : CameraMediaLauncher.MediaInteraction {
        override fun onPermissionDenied() {
            onPickCancelled()
        }
    })

    /*
     * Contract for MultipleMedia Camera
     * */

    val pickLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        mediaHelper.mapActivityResultToMedia(MediaType.CAMERA, this, result, replyPillId, { s, arrayList -> onImagesReplaced(s, arrayList) }, { s, arrayList -> onImagesAdded(s, arrayList) })
        // Cleared after every result so that this launch's id does not remain after it.
        replyPillId = null
    }

    /*
     * Contract for Multiple Media
     * */
    val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        mediaHelper.mapActivityResultToMedia(MediaType.GALLERY, this, result, replyPillId, { s, arrayList -> onImagesReplaced(s, arrayList) }, { s, arrayList -> onImagesAdded(s, arrayList) })
        replyPillId = null
    }

    /**
     * maxVideos defaults to the image limit. The id is stored even when the fragment is not added
     * or the activity is finishing or destroyed, but in those cases the camera is not opened.
     */
    fun launchMediaChooser(
        maxImages: Int = ChatSdkConfig.imageVideoMaxSelectable,
        maxVideos: Int = maxImages,
        replyPillId: Int? = null,
        mediaChooseType: ChatMediaChooseType = ChatUtils.getMediaChooseType(ChatSdkConfig.cameraConfig.allowedMediaTypes),
        maxVideoDuration: Long = ChatSdkConfig.videoMaxDuration,
        minVideoDuration: Long = ChatSdkConfig.videoMinDuration
    ) {
        this@ImagePreviewBaseFragment.replyPillId = replyPillId
        this.takeIf { it.isAdded }?.apply {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                mediaHelper.openCamera(
                    it,
                    pickLauncher,
                    maxImages,
                    maxVideos,
                    mediaChooseType,
                    maxVideoDuration,
                    minVideoDuration
                )
            }
        }
    }

    /**
     * Unlike launchMediaChooser, this method does not check isAdded or the activity's state. A
     * null existingItems is replaced by an empty list, and the default media type comes from
     * getAllowedMediaChooseType and not from the camera config.
     */
    fun launchMediaChooserForList(
        minSelectable: Int = 1,
        maxSelectable: Int = ChatSdkConfig.imageVideoMaxSelectable,
        existingItems: ArrayList<String>? = null,
        replyPillId: Int? = null,
        mediaChooseType: ChatMediaChooseType = ChatUtils.getAllowedMediaChooseType(),
        maxVideoDuration: Long = ChatSdkConfig.videoMaxDuration,
        minVideoDuration: Long = ChatSdkConfig.videoMinDuration
    ) {
        this@ImagePreviewBaseFragment.replyPillId = replyPillId
        mediaHelper.launchMediaPicker(
            captureLauncher,
            minSelectable,
            maxSelectable,
            existingItems ?: ArrayList(),
            mediaChooseType,
            maxVideoDuration,
            minVideoDuration,
            false
        )
    }

    /**
     * Marked final so subclasses cannot change how permission results are handled. The result goes
     * to the helper, together with the camera launcher, only while the fragment is attached and
     * its activity is still alive. super is called in every case.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        this.takeIf { it.isAdded }?.apply {
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                mediaHelper.onRequestPermissionsResult(it, pickLauncher, requestCode, grantResults)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
