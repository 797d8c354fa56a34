/*
 * Starts the camera or the chat media picker for a chat screen, and asks for camera and microphone
 * permission first when needed. openCamera launches CameraActivity at once when the permissions
 * allow it. Otherwise it asks through requestMediaPermissions, which shows a dialog backed by a
 * PermissionResultCallback, and it remembers its arguments so that onRequestPermissionsResult can
 * call openCamera again with them once the grant comes back. Denials are stored in the
 * GENERIC_PREFERENCES shared preferences, tracked as an event and reported through
 * MediaInteraction. launchMediaPicker opens SelectMediaActivity, and mapActivityResultToMedia
 * turns what either screen returns into added or replaced path lists.
 */
package com.zomato.chatsdk.utils.media

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.fragments.base.ChatMediaChooseType
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.chatsdk.curator.PermissionDialogFactory
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatColors
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.utils.PermissionUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * One instance keeps the last openCamera arguments between the permission request and its result,
 * so the same instance must receive onRequestPermissionsResult.
 */
class CameraMediaLauncher(
    val interaction: MediaInteraction,
) {

    /**
     * Receives the outcomes in which the camera does not open: a refused grant in
     * onRequestPermissionsResult, a cancelled permission dialog, or a trip to the app settings
     * page.
     */
    interface MediaInteraction {
        fun onPermissionDenied()
    }

    /**
     * These hold the last arguments saved by openCamera when it had to request permission. They
     * start from the ChatSdkConfig defaults and are replayed unchanged by
     * onRequestPermissionsResult.
     */
    private var mediaSelectionLimit = ChatSdkConfig.imageVideoMaxSelectable
    private var maxImageCount = ChatSdkConfig.imageVideoMaxSelectable
    private var chatMediaChooseType = ChatMediaChooseType.PHOTOS
    private var maxRecordingMillis = ChatSdkConfig.videoMaxDuration
    private var minRecordingMillis = ChatSdkConfig.videoMinDuration

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult. Each
     * one implies how many entries grantResults must hold: one for camera, two for camera and
     * audio, one for audio.
     */
    private val REQUEST_CAMERA_PERMISSION = 2
    private val REQUEST_CAMERA_AND_AUDIO_PERMISSION = 3
    private val REQUEST_AUDIO_PERMISSION = 4

    /**
     * Either launches CameraActivity through cameraLauncher or starts a permission request. The
     * parameters describe the capture session and are forwarded as intent extras.
     */
    fun openCamera(
        activity: Activity,
        cameraLauncher: ActivityResultLauncher<Intent>,
        maxImageCount: Int,
        mediaSelectionLimit: Int,
        chatMediaChooseType: ChatMediaChooseType,
        maxRecordingMillis: Long,
        minRecordingMillis: Long,
    ) {
        // The microphone matters only when video may be recorded, that is for VIDEOS and
        // VIDEOS_AND_PHOTOS. For PHOTOS, audioPermissionRequired is always false.
        val isVideoNeeded =
            chatMediaChooseType == ChatMediaChooseType.VIDEOS ||
                chatMediaChooseType == ChatMediaChooseType.VIDEOS_AND_PHOTOS

        // True when video is possible and RECORD_AUDIO is not yet granted; the check uses the
        // application context, not the activity.
        val audioPermissionRequired =
            isVideoNeeded &&
                (
                    ContextCompat.checkSelfPermission(
                        ChatSdk.requireApplication(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                )
        // True when CAMERA is already granted. The branches below treat false as the case that
        // needs a camera request.
        val cameraPermissionRequired =
            (
                ContextCompat.checkSelfPermission(
                    ChatSdk.requireApplication(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            )
        // Launches only when the camera is granted and no microphone grant is outstanding. For
        // example, VIDEOS with the camera granted but audio missing falls through to the request
        // path.
        if (cameraPermissionRequired && !audioPermissionRequired) {
            val intent = Intent(ChatSdk.requireApplication(), CameraActivity::class.java)
            intent.putExtra("limit", mediaSelectionLimit)
            intent.putExtra("max_number_images", maxImageCount)
            intent.putExtra("should_copy_to_gallery", false)
            intent.putExtra("primaryColor", ChatUiKit.sdkVersion)
            // Uses the same three-way mapping as launchMediaPicker. Any type other than PHOTOS or
            // VIDEOS, such as VIDEOS_AND_PHOTOS, asks for both images and video.
            intent.putExtra(
                "media_type",
                when (chatMediaChooseType) {
                    ChatMediaChooseType.PHOTOS -> "media_type_image"
                    ChatMediaChooseType.VIDEOS -> "media_type_video"
                    else -> "media_type_image_and_video"
                },
            )
            // Milliseconds become whole seconds by truncation: 30500 ms gives 30.5 and then 30,
            // and anything under 1000 ms gives 0.
            intent.putExtra(
                "max_recording_seconds",
                (maxRecordingMillis / 1000.0).toInt(),
            )
            intent.putExtra(
                "min_recording_seconds",
                (minRecordingMillis / 1000.0).toInt(),
            )
            // Only VIDEOS_AND_PHOTOS sets this flag. A VIDEOS-only session passes false here even
            // though its media_type is video.
            intent.putExtra(
                "camera_mode_video",
                chatMediaChooseType == ChatMediaChooseType.VIDEOS_AND_PHOTOS,
            )
            // Arguments are not stored on this path, so the fields keep the values from any
            // earlier request.
            cameraLauncher.launch(intent)
        } else {
            // Camera or audio permission is missing: request it or explain why it is needed
            val isCameraPermissionPermanentlyDenied =
                PermissionUtils.isPermissionPermanentlyDenied(
                    activity,
                    Manifest.permission.CAMERA,
                )
            val isAudioPermissionPermanentlyDenied =
                PermissionUtils.isPermissionPermanentlyDenied(
                    activity,
                    Manifest.permission.RECORD_AUDIO,
                )
            // A missing camera takes priority. When camera and audio are both missing and the
            // camera is not permanently denied, one combined request asks for both.
            if (!cameraPermissionRequired) {
                // A permanently denied camera is asked for alone with shouldGoToSettings set, even
                // if audio is also missing, so the microphone is asked for on a later openCamera
                // pass.
                if (isCameraPermissionPermanentlyDenied) {
                    requestMediaPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA_PERMISSION,
                        true,
                    )
                } else {
                    val permissions = arrayListOf<String>()
                    permissions.add(Manifest.permission.CAMERA)
                    if (audioPermissionRequired) {
                        permissions.add(Manifest.permission.RECORD_AUDIO)
                    }
                    // The request code must match the array size that onRequestPermissionsResult
                    // expects: two permissions use REQUEST_CAMERA_AND_AUDIO_PERMISSION and one
                    // uses REQUEST_CAMERA_PERMISSION.
                    val requestCodeCamera =
                        if (audioPermissionRequired) {
                            REQUEST_CAMERA_AND_AUDIO_PERMISSION
                        } else {
                            REQUEST_CAMERA_PERMISSION
                        }
                    requestMediaPermissions(
                        activity,
                        permissions.toTypedArray(),
                        requestCodeCamera,
                        false,
                    )
                }
            } else if (audioPermissionRequired) {
                // The camera is already granted here, so only the microphone is asked for. The
                // permanent-denial flag is passed to the dialog and to showPermissionDialog as
                // shouldGoToSettings.
                if (isAudioPermissionPermanentlyDenied) {
                    requestMediaPermissions(
                        activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        REQUEST_AUDIO_PERMISSION,
                        true,
                    )
                } else {
                    requestMediaPermissions(
                        activity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        REQUEST_AUDIO_PERMISSION,
                        false,
                    )
                }
            }

            // Saved after the request starts, so that onRequestPermissionsResult can call
            // openCamera again with the same session settings once access is granted.
            this.mediaSelectionLimit = mediaSelectionLimit
            this.maxImageCount = maxImageCount
            this.chatMediaChooseType = chatMediaChooseType
            this.maxRecordingMillis = maxRecordingMillis
            this.minRecordingMillis = minRecordingMillis
        }
    }

    /**
     * Handles the system's permission result, which the host must forward here along with
     * cameraLauncher. A full grant re-enters openCamera with the saved fields; that re-checks both
     * permissions and may request again. Any other result stores the denial, tracks an event and
     * calls onPermissionDenied. Unknown request codes are ignored.
     */
    fun onRequestPermissionsResult(
        activity: FragmentActivity,
        cameraLauncher: ActivityResultLauncher<Intent>,
        requestCode: Int,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Exactly one granted entry is required. An empty grantResults array counts as a
            // denial.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera(
                    activity,
                    cameraLauncher,
                    maxImageCount,
                    mediaSelectionLimit,
                    chatMediaChooseType,
                    maxRecordingMillis,
                    minRecordingMillis,
                )
            } else {
                // Marks the permission as denied in GENERIC_PREFERENCES, under a key equal to the
                // permission name; apply writes in the background.
                val sharedPref =
                    activity.getSharedPreferences(
                        "GENERIC_PREFERENCES",
                        Context.MODE_PRIVATE,
                    )
                val editor = sharedPref.edit()
                editor.putBoolean(Manifest.permission.CAMERA, true)
                editor.apply()

                ChatEventTracker.trackEvent(
                    eventName = "CAMERA_PERMISSION_DENIED",
                )
                interaction.onPermissionDenied()
            }
        } else if (requestCode == REQUEST_AUDIO_PERMISSION) {
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera(
                    activity,
                    cameraLauncher,
                    maxImageCount,
                    mediaSelectionLimit,
                    chatMediaChooseType,
                    maxRecordingMillis,
                    minRecordingMillis,
                )
            } else {
                val sharedPref =
                    activity.getSharedPreferences(
                        "GENERIC_PREFERENCES",
                        Context.MODE_PRIVATE,
                    )
                val editor = sharedPref.edit()
                editor.putBoolean(Manifest.permission.RECORD_AUDIO, true)
                editor.apply()

                ChatEventTracker.trackEvent(
                    eventName = "AUDIO_PERMISSION_DENIED",
                )
                interaction.onPermissionDenied()
            }
        } else if (requestCode == REQUEST_CAMERA_AND_AUDIO_PERMISSION) {
            // Both entries must be granted, in the CAMERA-then-RECORD_AUDIO order in which
            // openCamera built the array.
            if (grantResults.size == 2 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                openCamera(
                    activity,
                    cameraLauncher,
                    maxImageCount,
                    mediaSelectionLimit,
                    chatMediaChooseType,
                    maxRecordingMillis,
                    minRecordingMillis,
                )
            } else {
                // Each position is checked on its own, so a granted camera with refused audio
                // stores only the RECORD_AUDIO flag. getOrNull keeps a short or empty array from
                // throwing; in that case nothing is stored, but the denial is still tracked and
                // reported.
                if (grantResults.getOrNull(0) == PackageManager.PERMISSION_DENIED) {
                    val sharedPref =
                        activity.getSharedPreferences(
                            "GENERIC_PREFERENCES",
                            Context.MODE_PRIVATE,
                        )
                    val editor = sharedPref.edit()
                    editor.putBoolean(Manifest.permission.CAMERA, true)
                    editor.apply()
                }
                if (grantResults.getOrNull(1) == PackageManager.PERMISSION_DENIED) {
                    val sharedPref =
                        activity.getSharedPreferences(
                            "GENERIC_PREFERENCES",
                            Context.MODE_PRIVATE,
                        )
                    val editor = sharedPref.edit()
                    editor.putBoolean(Manifest.permission.RECORD_AUDIO, true)
                    editor.apply()
                }

                ChatEventTracker.trackEvent(
                    eventName = "CAMERA_AUDIO_PERMISSION_DENIED",
                )
                interaction.onPermissionDenied()
            }
        }
    }

    /**
     * Reads a camera or gallery result for the fragment that launched it. The camera returns the
     * newly taken paths under "image_paths", which are added to the selection; the chat gallery
     * returns the whole selection under "selected_media_string_list", which replaces it. Only
     * RESULT_OK with a path list is reported, with the launch's reply pill id.
     */
    fun mapActivityResultToMedia(
        mediaType: MediaType,
        fragment: Fragment,
        result: ActivityResult?,
        replyPillId: Int?,
        onReplaced: (Int?, ArrayList<String>) -> Unit,
        onAdded: (Int?, ArrayList<String>) -> Unit,
    ) {
        // A null result, or a fragment that is no longer added, ends here with no callback, so
        // results that arrive after the fragment is removed are dropped.
        if (result?.resultCode != Activity.RESULT_OK || !fragment.isAdded) return
        val data = result.data ?: return
        when (mediaType) {
            MediaType.CAMERA -> data.getStringArrayListExtra("image_paths")?.let { onAdded(replyPillId, it) }
            MediaType.GALLERY -> data.getStringArrayListExtra("selected_media_string_list")?.let { onReplaced(replyPillId, it) }
        }
    }

    /**
     * Opens SelectMediaActivity for the chat and passes the current selection so that the picker
     * starts with it. mapActivityResultToMedia reads the result as a replacement list. No
     * permission check happens here.
     */
    fun launchMediaPicker(
        selectMediaLauncher: ActivityResultLauncher<Intent>,
        minimumMediaSelectLimit: Int,
        maximumMediaSelectLimit: Int,
        selectedMediaStringList: ArrayList<String>,
        chatMediaChooseType: ChatMediaChooseType,
        maxVideoMillis: Long,
        minVideoMillis: Long,
        shouldShowCameraInGallery: Boolean,
    ) {
        val application = ChatSdk.requireApplication()
        val intent = Intent(application, SelectMediaActivity::class.java)
        intent.putExtra(
            "should_show_camera_in_gallery",
            shouldShowCameraInGallery,
        )
        intent.putExtra("source", SelectMediaSource.CHAT)
        intent.putExtra("SHOW_PREVIEW", true)
        intent.putExtra(
            "selected_media_string_list",
            selectedMediaStringList,
        )
        intent.putExtra("maximum_media_select_limit", maximumMediaSelectLimit)
        intent.putExtra("minimum_media_select_limit", minimumMediaSelectLimit)
        // Colours come from the optional photo picker config. When colorConfig or photoPicker is
        // null, resolveColor receives null.
        intent.putExtra(
            "albumNameColor",
            ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.photoPicker?.selectedAlbumTitleColor),
        )
        intent.putExtra(
            "albumTickColor",
            ChatUiKit.resolveColor(ChatSdkConfig.colorConfig?.photoPicker?.selectionColor),
        )
        intent.putExtra("primaryColor", ChatUiKit.sdkVersion)
        intent.putExtra(
            "media_type",
            when (chatMediaChooseType) {
                ChatMediaChooseType.PHOTOS -> "media_type_image"
                ChatMediaChooseType.VIDEOS -> "media_type_video"
                else -> "media_type_image_and_video"
            },
        )
        // Uses the same truncation as the camera: 15999 ms gives 15 seconds.
        intent.putExtra(
            "max_video_seconds_allowed",
            (maxVideoMillis / 1000.0).toInt(),
        )
        intent.putExtra(
            "min_video_seconds_allowed",
            (minVideoMillis / 1000.0).toInt(),
        )
        selectMediaLauncher.launch(intent)
    }

    /**
     * Shows a rationale dialog matched to the exact permission array, then hands the request to
     * PermissionResultCallback. That callback either opens settings or calls requestPermissions
     * with requestCode. Nothing happens for a null, finishing or destroyed activity.
     */
    fun requestMediaPermissions(
        activity: Activity?,
        permissions: Array<String>,
        requestCode: Int,
        shouldGoToSettings: Boolean,
    ) {
        if (activity == null) return

        val validActivity = if (!activity.isFinishing && !activity.isDestroyed) activity else null

        // Arrays are compared with contentEquals, so both their contents and their order must
        // match. An array of RECORD_AUDIO then CAMERA would match no branch and give null dialog
        // data.
        validActivity?.let { act ->
            val dialogData =
                if (permissions.contentEquals(
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            // The storage set depends on the OS: below API 33 it is
                            // READ_EXTERNAL_STORAGE alone, and from API 33 it is READ_MEDIA_IMAGES
                            // then READ_MEDIA_VIDEO.
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                        } else {
                            arrayOf(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO,
                            )
                        },
                    )
                ) {
                    PermissionUtils.PermissionDialogData(
                        primaryAction =
                            ButtonData().apply {
                                // shouldGoToSettings switches both the button label and the
                                // message between the first-time wording and the already-denied
                                // wording.
                                text =
                                    if (shouldGoToSettings) {
                                        act.resources.getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
                                    } else {
                                        act.resources.getString(
                                            R.string.chat_sdk_permission_dialog_primary_button,
                                        )
                                    }
                                color = ChatUiKit.getPrimaryColor()
                            },
                        secondaryAction =
                            ButtonData().apply {
                                text = act.resources.getString(R.string.chat_sdk_permission_dialog_secondary_button)
                                color = ChatUiKit.getPrimaryColor()
                            },
                        title =
                            ZTextData.create(
                                type = 14,
                                textData =
                                    TextData(
                                        text =
                                            if (shouldGoToSettings) {
                                                ChatSdkConfig.mediaDeniedMessage
                                            } else {
                                                ChatSdkConfig.mediaNotGivenMessage
                                            },
                                        color = ChatColors.getPermissionTextColor(),
                                    ),
                                colorResId = R.color.sushi_grey_900,
                            ),
                        icon = IconData("E9B4"),
                    )
                } else if (permissions.contentEquals(arrayOf(Manifest.permission.CAMERA))) {
                    PermissionUtils.PermissionDialogData(
                        primaryAction =
                            ButtonData().apply {
                                text =
                                    if (shouldGoToSettings) {
                                        act.resources
                                            .getString(R.string.chat_sdk_permission_dialog_primary_button_is_denied)
                                    } else {
                                        act.resources.getString(
                                            R.string.chat_sdk_permission_dialog_primary_button,
                                        )
                                    }
                                color = ChatUiKit.getPrimaryColor()
                            },
                        secondaryAction =
                            ButtonData().apply {
                                text = act.resources.getString(R.string.chat_sdk_permission_dialog_secondary_button)
                                color = ChatUiKit.getPrimaryColor()
                            },
                        title =
                            ZTextData.create(
                                type = 14,
                                textData =
                                    TextData(
                                        text =
                                            if (shouldGoToSettings) {
                                                ChatSdkConfig.cameraDeniedMessage
                                            } else {
                                                ChatSdkConfig.cameraNotGivenMessage
                                            },
                                        color = ChatColors.getPermissionTextColor(),
                                    ),
                                colorResId = R.color.sushi_grey_900,
                            ),
                        icon = IconData("E94D"),
                    )
                } else if (permissions.contentEquals(arrayOf(Manifest.permission.RECORD_AUDIO))) {
                    // The microphone dialog is built by PermissionDialogFactory from the same
                    // shouldGoToSettings flag.
                    PermissionDialogFactory.createPermissionDialogData(shouldGoToSettings)
                } else if (permissions.contentEquals(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                        ),
                    )
                ) {
                    // The combined dialog always uses the first-time wording and ignores
                    // shouldGoToSettings; openCamera passes false for this pair. It shows two
                    // icons and reads its strings through ResourceHelper rather than the
                    // activity's resources.
                    PermissionUtils.PermissionDialogData(
                        primaryAction =
                            ButtonData().apply {
                                text =
                                    ResourceHelper.getString(
                                        R.string.chat_sdk_permission_dialog_primary_button,
                                    )
                                color = ChatUiKit.getPrimaryColor()
                            },
                        secondaryAction =
                            ButtonData().apply {
                                text =
                                    ResourceHelper.getString(
                                        R.string.chat_sdk_permission_dialog_secondary_button,
                                    )
                                color = ChatUiKit.getPrimaryColor()
                            },
                        title =
                            ZTextData.create(
                                type = 14,
                                textData =
                                    TextData(
                                        text =
                                            ChatSdkConfig.cameraAudioNotGivenMessage,
                                        color = ChatColors.getPermissionTextColor(),
                                    ),
                                colorResId = R.color.sushi_grey_900,
                            ),
                        icon = IconData("E94D"),
                        icon2 = IconData("E967"),
                    )
                } else {
                    // Any other array gets no dialog data, but showPermissionDialog still receives
                    // the callback.
                    null
                }

            // settingsActivity and requestActivity are the same activity here. The callback checks
            // again that it is still alive before using it.
            PermissionUtils.showPermissionDialog(
                act,
                dialogData,
                shouldGoToSettings,
                PermissionResultCallback(
                    settingsActivity = activity,
                    launcher = this,
                    requestActivity = act,
                    permissions = permissions,
                    requestCode = requestCode,
                ),
            )
        }
    }
}
