/*
 * Runs a camera screen that captures photos or videos through CameraXController and keeps each
 * captured file URI in MediaPickerViewModel.selectedPaths. It shows those captures in a horizontal
 * preview strip and hands them back to the caller as the "image_paths" extra with RESULT_OK.
 * onCreate binds the views, copies intent extras into the view model, then registers three
 * LiveData observers. Capture results add to selectedPaths, mode changes switch the camera use
 * cases and the capture button listener, and selectedPaths changes rebuild the strip. A
 * main-looper timer counts recording seconds in currentIndex. Back presses close preview fragments
 * first, then show a save or discard dialog when captures exist.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Slide
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.utils.GeneralHelper
import com.library.zomato.ordering.utils.GeneralUtils
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.model.CameraPreviewItemData
import com.zomato.android.zmediakit.photos.photos.model.MediaType
import com.zomato.android.zmediakit.photos.photos.model.PreviewItemDataType
import com.zomato.android.zmediakit.photos.photos.rv.renderers.CameraPreviewRenderer
import com.zomato.android.zmediakit.photos.photos.viewmodel.MediaPickerViewModel
import com.zomato.android.zmediakit.utils.FileUtils
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.ScaleOnTouchListener
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.setStrokedRoundedBackground
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer

class CameraActivity : AppCompatActivity() {

    /**
     * The view fields stay null until onCreate fills them with findViewById, and every use goes
     * through ?. so calls made before then do nothing.
     */
    var actionText: ZIconFontTextView? = null
    var backArrow: ZIconFontTextView? = null
    var photoButton: ZTextView? = null
    var videoTimeText: ZTextView? = null
    var videoButton: ZTextView? = null
    var mediaTypeLayout: LinearLayout? = null
    var flashButton: ZIconFontTextView? = null
    var cameraButton: ZTextView? = null
    var progressBar: ProgressBar? = null
    var progressContainer: FrameLayout? = null
    var mediaRecyclerView: RecyclerView? = null

    /**
     * Created in onCreate. The camera calls in this class go through
     * cameraHelper?.cameraController instead, which is the CameraX controller.
     */
    var cameraController: CameraResultForwarder? = null

    /**
     * Built in onCreate with the preview, overlay and shutter views, and released in onDestroy
     * before super.onDestroy().
     */
    var cameraHelper: CameraXController? = null

    /**
     * Set only when onCreate runs while the activity is neither finishing nor destroyed. If it
     * stays null, every observer registration and view-model update below is skipped.
     */
    var mediaViewModel: MediaPickerViewModel? = null

    /**
     * Uses the main looper, so timerRunnable runs on the UI thread and can update videoTimeText.
     * The capture-result observer cancels all pending ticks with removeCallbacksAndMessages(null).
     */
    val timerHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Each run checks the limit before it counts a second. With videoMaxDuration 30, the run that
     * finds currentIndex already at 30 shows the toast and stops the recording instead of
     * incrementing.
     */
    val timerRunnable = object : Runnable {

        override fun run() {
            if ((mediaViewModel?.currentIndex ?: -1) >= (mediaViewModel?.videoMaxDuration ?: 30)) {
                GeneralUtils.showToastIfActive(
                    this@CameraActivity,
                    ResourceHelper.getString(R.string.max_video_time_reached)
                )
                stopVideoRecording()
                return
            }
            mediaViewModel?.run {
                currentIndex++
            }
            // currentIndex holds whole seconds, so it is scaled to milliseconds for formatting: 5
            // becomes 5000.
            videoTimeText?.text = FileUtils.formatDuration(
                ((mediaViewModel?.currentIndex ?: -1) * 1000.0).toLong()
            )
            // The tick is posted again only while the activity is alive and CameraX reports a
            // recording. An exception while reading isRecording is logged and counts as not
            // recording, which ends the ticking.
            if (!isFinishing && !isDestroyed) {
                val isRecording = try {
                    cameraHelper?.cameraController?.isRecording == true
                } catch (e: Exception) {
                    ResourceHelper.logThrowable(e)
                    false
                }
                // Tick again every second while the recording is running
                if (isRecording) {
                    timerHandler.postDelayed(this, 1000L)
                }
            }
        }
    }

    /**
     * The adapter is built when the activity object is constructed and holds one renderer. Its
     * callbacks read mediaViewModel at click time, so they see whatever onCreate assigned.
     */
    val mediaAdapter = UniversalAdapter(
        arrayListOf<ScalableViewRenderer<*, *>>(
            CameraPreviewRenderer(
                interaction = object : CameraPreviewView.Interaction {
                    // Removes the URI string from selectedPaths, deletes its file in
                    // viewModelScope, then posts the list so the selectedPaths observer rebuilds
                    // the strip and the action button. Uri.toFile accepts only file: URIs, so this
                    // path expects captures stored as file URIs.
                    override fun onRemoveClicked(data: CameraPreviewItemData?) {
                        if (data == null) return
                        mediaViewModel?.let {

                            val uriLocalString = data.uri
                            it.selectedPaths.remove(uriLocalString)
                            val uri = Uri.parse(uriLocalString)
                            val currImage = uri.toFile()
                            FileUtils.deleteFile(currImage, it.viewModelScope)
                            it.selectedPathsLiveData.postValue(it.selectedPaths)
                        }
                    }

                    // Opens MediaPreviewFragment in fragment_container with the tapped item and
                    // the primary color. addToBackStack lets onBackPressed pop this fragment
                    // before any exit handling runs.
                    override fun onPreviewClicked(data: CameraPreviewItemData?) {
                        val primaryColor = intent.getIntExtra(
                            "primaryColor",
                            ThemeUtils.resolveThemeColor(R.attr.themeColor500, this@CameraActivity)
                        )
                        val fragment = MediaPreviewFragment()
                        val arguments = Bundle()
                        arguments.putSerializable("media_bubble_data_key", data)
                        arguments.putInt("primary_color_key", primaryColor)
                        fragment.arguments = arguments
                        fragment.enterTransition = Slide(Gravity.BOTTOM)
                        fragment.exitTransition = Slide(Gravity.TOP)
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.replace(R.id.fragment_container, fragment, null)
                        transaction.addToBackStack(null)
                        transaction.commit()
                    }
                }
            )
        )
    )

    /**
     * Both states keep the same rounded stroked shape. The selected mode gets red text and a red
     * border of spacingPico width, and the unselected mode gets white text with a zero-width
     * border. The colors and radii are fields set at construction, so they are ready before
     * onCreate calls this.
     */
    fun setModeTextStyle(isSelected: Boolean, textView: ZTextView?) {
        if (isSelected) {
            textView?.setTextColor(ResourceHelper.getColor(R.color.sushi_red_500))
            textView?.setStrokedRoundedBackground(
                bgColor = transparentColor,
                cornerRadii = spacingArray,
                strokeColor = redColor,
                strokeWidth = spacingPico
            )
        } else {
            textView?.setTextColor(ResourceHelper.getColor(R.color.sushi_white))
            textView?.setStrokedRoundedBackground(
                bgColor = transparentColor,
                cornerRadii = spacingArray,
                strokeColor = redColor,
                strokeWidth = 0
            )
        }
    }

    /** Moves the flash to the next mode (auto, on, off, then auto again) and shows its icon. */
    fun toggleFlash() {
        // Does nothing when no camera controller exists. In CameraX, AUTO, ON and OFF are 0, 1 and
        // 2, so OFF (2) gives (2 + 1) % 3 = 0, which is AUTO.
        val current = cameraHelper?.cameraController?.imageCaptureFlashMode ?: return
        val next = (current + 1) % 3
        cameraHelper?.setFlashMode(next)
        updateFlashIcon(next)
    }

    fun updateFlashIcon(flashMode: Int) {
        // Any mode outside the three known values sets empty text, which clears the icon.
        val iconFont = when (flashMode) {
            ImageCapture.FLASH_MODE_AUTO -> ResourceHelper.getString(R.string.icon_font_flash_auto)
            ImageCapture.FLASH_MODE_ON -> ResourceHelper.getString(R.string.icon_font_flash_only)
            ImageCapture.FLASH_MODE_OFF -> ResourceHelper.getString(R.string.icon_font_flash_no)
            else -> ""
        }
        flashButton?.text = iconFont
    }

    companion object {
        const val initialValue = 0
    }

    /**
     * These are evaluated once, when the activity object is constructed.
     */
    val transparentColor = ResourceHelper.getColor(R.color.color_transparent)
    val redColor = ResourceHelper.getColor(R.color.sushi_red_500)

    val spacingPico = ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_pico)
    /**
     * Eight values cover the x and y radius of each of the four corners, and all of them equal
     * sushi_spacing_base.
     */
    val spacingArray =
        FloatArray(8) { ResourceHelper.getDimensionSize(R.dimen.sushi_spacing_base).toFloat() }

    /**
     * Photo mode installs CameraActionListener together with a press-scale effect. Video mode
     * replaces only the click listener, with CameraRecordListener.
     */
    fun updateCaptureButton(cameraMode: CameraMode) {
        if (cameraMode == CameraMode.PHOTO) {
            cameraButton?.setOnClickListener(CameraActionListener(this, 0))
            cameraButton?.setOnTouchListener(
                ScaleOnTouchListener(0.95f, 0L, false)
            )
        } else {
            cameraButton?.setOnClickListener(CameraRecordListener(this, 0))
        }
    }

    interface ImagesPickedListener {
        fun onImagesPicked(paths: ArrayList<String>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        actionText = findViewById(com.appsflyer.R.id.action_text)
        backArrow = findViewById(R.id.back_arrow)
        photoButton = findViewById(R.id.photo_button)
        videoTimeText = findViewById(R.id.video_time)
        videoButton = findViewById(R.id.video_button)
        mediaTypeLayout = findViewById(R.id.media_type)
        flashButton = findViewById(R.id.flash_button)
        cameraButton = findViewById(R.id.camera_button)
        progressBar = findViewById(R.id.progress_bar)
        progressContainer = findViewById(R.id.progress_container)
        mediaRecyclerView = findViewById(R.id.media_recyclerview)
        // Without this check, a finishing activity would still create or look up the view model.
        if (!isFinishing && !isDestroyed) {
            mediaViewModel = ViewModelProvider(
                this.viewModelStore,
                MediaPickerViewModel.Factory()
            ).get(MediaPickerViewModel::class.java)
        }
        // Hides the action button at first, unless a surviving view model already holds paths.
        updateActionButtonVisibility()

        cameraController = CameraResultForwarder(this)
        findViewById<ZIconFontTextView>(R.id.back_arrow).setOnClickListener {
            onBackPressed()
        }
        val primaryColor = intent.getIntExtra(
            "primaryColor",
            ThemeUtils.resolveThemeColor(R.attr.themeColor500, this@CameraActivity)
        )
        progressBar?.indeterminateDrawable?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(primaryColor, BlendModeCompat.SRC_ATOP)
        // Returns the current selection and finishes the activity.
        actionText?.setOnClickListener {
            mediaViewModel?.selectedPaths?.let { returnImagePaths(it) }
        }
        // This must come before the flash setup further down, which reads this helper's
        // controller.
        cameraHelper =
            CameraXController(
                context = this,
                lifecycleOwner = this,
                previewView = findViewById(R.id.camera_preview),
                overlayView = findViewById(R.id.camera_overlay_rectangle),
                shutterView = findViewById(R.id.img_camera_preview),
            )
        // Missing extras fall back to defaults: 10 for max_number_images and limit, and the view
        // model's current values for the rest. The two durations override only when positive, so
        // max_recording_seconds 0 keeps the existing videoMaxDuration. The minimum is stored in
        // minSelection, which the capture observer compares with currentIndex.
        intent?.let {
            mediaViewModel?.apply {
                maxVisibleItems =
                    it.getIntExtra(
                        "max_number_images",
                        10
                    )
                pageSize = it.getIntExtra(
                    "limit",
                    10
                )
                isMultiSelect = it.getBooleanExtra(
                    "should_copy_to_gallery",
                    isMultiSelect
                )
                val maxDuration = it.getIntExtra(
                    "max_recording_seconds",
                    videoMaxDuration
                )
                if (maxDuration > 0) {
                    videoMaxDuration = maxDuration
                }
                val minDuration = it.getIntExtra(
                    "min_recording_seconds",
                    minSelection
                )
                if (minDuration > 0) {
                    minSelection = minDuration
                }
            }

        }
        // These buttons only change the mode in the view model. The cameraModeLiveData observer
        // does the actual switching.
        photoButton?.setOnClickListener {
            mediaViewModel?.setCameraMode(CameraMode.PHOTO)
        }

        videoButton?.setOnClickListener {
            mediaViewModel?.setCameraMode(CameraMode.VIDEO)
        }
        // media_type chooses the starting mode and whether the photo/video toggle is shown.
        // IMAGES_AND_VIDEOS reads camera_mode_video and defaults to photo. Any other value leaves
        // both the mode and the toggle untouched.
        when (PhotoMediaUtils.mediaTypeFromString(intent.getStringExtra("media_type"))) {
            MediaType.IMAGES -> {
                mediaViewModel?.setCameraMode(CameraMode.PHOTO)
                mediaTypeLayout?.isVisible = false
            }

            MediaType.VIDEOS -> {
                mediaViewModel?.setCameraMode(CameraMode.VIDEO)
                mediaTypeLayout?.isVisible = false
            }

            MediaType.IMAGES_AND_VIDEOS -> {
                intent?.let {
                    mediaViewModel?.setCameraMode(
                        if (it.getBooleanExtra(
                                "camera_mode_video",
                                false
                            )
                        ) CameraMode.VIDEO else CameraMode.PHOTO
                    )
                }
                mediaTypeLayout?.isVisible = true
            }

            else -> {

            }
        }
        // Gives the recording timer a red background with rounded corners.
        videoTimeText?.let {
            setSolidBackgroundWithRadius(
                ResourceHelper.getDimensionSize(R.dimen.sushi_corner_radius_huge).toFloat(),
                ResourceHelper.getColor(R.color.sushi_red_500),
                it
            )
        }
        // The flash button is shown and wired only when a CameraX controller exists to report a
        // flash mode. Otherwise it is hidden.
        var isFlashSet = false
        cameraHelper?.run {
            cameraController?.imageCaptureFlashMode?.let {
                isFlashSet = true
                updateFlashIcon(it)
                flashButton?.isVisible = true
                flashButton?.setOnClickListener {
                    toggleFlash()
                }
            }
        }
        if (!isFlashSet) {
            flashButton?.isVisible = false
        }
        // The diff callback is attached before the adapter is set on the list.
        mediaRecyclerView?.layoutManager =
            LinearLayoutManager(this@CameraActivity, LinearLayoutManager.HORIZONTAL, false)
        mediaAdapter.diffHelper = CameraMediaDiffCallback()
        mediaRecyclerView?.adapter = mediaAdapter

        // Status 0 means a finished capture and 1 means a failure; other statuses only run the
        // shared reset below. A null URI on status 0 shows the generic error. Only status 0
        // enables the capture button again.
        mediaViewModel?.imageResultLiveData?.observe(this) { (status, data) ->
            when (status) {
                // Capture finished successfully
                0 -> {
                    // For video, currentIndex is the number of seconds counted. With minSelection
                    // 3, a recording stopped at currentIndex 2 shows the minimum-duration toast
                    // and is not added.
                    if (data != null) {
                        // A video shorter than the minimum duration is not added
                        val isDurationValid =
                            if (mediaViewModel?.cameraModeLiveData?.value == CameraMode.VIDEO) {
                                (mediaViewModel?.currentIndex ?: -1) >= (mediaViewModel?.minSelection ?: 1)
                            } else {
                                true
                            }
                        if (isDurationValid) {
                            mediaViewModel?.run {
                                selectedPaths.add(
                                    data.toString()
                                )
                                selectedPathsLiveData.postValue(selectedPaths)
                            }
                            // coerceAtLeast(0) keeps the position at 0 when the adapter is empty.
                            mediaRecyclerView?.smoothScrollToPosition((mediaAdapter.itemCount - 1).coerceAtLeast(0))
                        } else {
                            GeneralUtils.showToastIfActive(
                                this@CameraActivity,
                                ResourceHelper.getFormattedString(
                                    R.string.min_video_duration,
                                    mediaViewModel?.minSelection ?: 1
                                )
                            )
                        }
                    } else {
                        GeneralUtils.showToastIfActive(
                            this,
                            ResourceHelper.getString(R.string.err_occurred)
                        )
                    }
                    cameraButton?.isEnabled = true
                }

                // Capture failed
                1 -> {
                    GeneralUtils.showToastIfActive(
                        this,
                        ResourceHelper.getString(R.string.err_occurred)
                    )
                }

                else -> {

                }

            }
            // In video mode, every result resets the recording UI, failures included. It cancels
            // pending ticks, restores the red button, shows the toggle again only for
            // IMAGES_AND_VIDEOS, re-enables the back arrow, hides the timer and shows the strip
            // again.
            if (mediaViewModel?.cameraModeLiveData?.value == CameraMode.VIDEO) {
                timerHandler.removeCallbacksAndMessages(null)
                cameraButton?.background = ResourceHelper.getDrawable(R.drawable.button_camera_red)
                when (PhotoMediaUtils.mediaTypeFromString(intent.getStringExtra("media_type"))) {
                    MediaType.IMAGES_AND_VIDEOS -> {
                        mediaTypeLayout?.isVisible = true
                    }
                    else -> Unit
                }
                mediaViewModel?.showGallery = false
                backArrow?.isEnabled = true
                videoTimeText?.isVisible = false
                mediaRecyclerView?.isVisible = true
            }
            updateActionButtonVisibility()
        }
        // Photo mode enables image capture and analysis. Video mode switches only when audio
        // permission is already granted; otherwise nothing changes here, and
        // onRequestPermissionsResult sets VIDEO again after a grant under request code 8. A
        // failure while switching is logged and reported with a toast.
        mediaViewModel?.cameraModeLiveData?.observe(this) { mode ->
            try {
                if (mode == CameraMode.PHOTO) {
                    cameraHelper?.cameraController?.setEnabledUseCases(
                        CameraController.IMAGE_CAPTURE or CameraController.IMAGE_ANALYSIS
                    )
                    setModeTextStyle(true, photoButton)
                    setModeTextStyle(false, videoButton)
                    cameraButton?.background =
                        ResourceHelper.getDrawable(R.drawable.button_camera)
                    updateCaptureButton(mode)
                } else {
                    if (PermissionHelper.ensureRecordAudioPermission(this@CameraActivity)) {
                        cameraHelper?.cameraController?.setEnabledUseCases(CameraController.VIDEO_CAPTURE)
                        setModeTextStyle(false, photoButton)
                        setModeTextStyle(true, videoButton)
                        cameraButton?.background =
                            ResourceHelper.getDrawable(R.drawable.button_camera_red)
                        updateCaptureButton(mode)
                    }
                }
            } catch (e: Exception) {
                ResourceHelper.logThrowable(e)
                GeneralUtils.showToastIfActive(
                    this@CameraActivity,
                    ResourceHelper.getString(R.string.unable_to_switch)
                )
            }

        }

        // Rebuilds the strip from every path. A path whose MIME type resolves to null is left out
        // of the strip but stays in selectedPaths, so it still counts for the action button and is
        // still returned. A duration that fails to load stays 0.
        mediaViewModel?.selectedPathsLiveData?.observe(this) {
            val paths = ArrayList<CameraPreviewItemData>()
            it.forEach { filePath ->
                val locationUri = Uri.parse(filePath)
                val mimeType = FileUtils.getMimeType(this@CameraActivity, locationUri)
                if (mimeType != null) {
                    var duration: Long = 0
                    try {
                        val dataSource = Uri.parse(filePath)
                        duration = FileUtils.getMediaDuration(this@CameraActivity, dataSource)
                    } catch (e: Exception) {
                        ResourceHelper.logThrowable(e)
                    }
                    // Only an "image" prefix gives IMAGE, so "video/mp4" and any other type become
                    // VIDEO.
                    val type = if (mimeType.startsWith("image"))
                        PreviewItemDataType.IMAGE
                    else
                        PreviewItemDataType.VIDEO
                    paths.add(
                        CameraPreviewItemData(
                            uri = filePath,
                            previewItemDataType = type,
                            duration = duration
                        )
                    )
                }
            }
            mediaAdapter.setItems(paths, false)
            updateActionButtonVisibility()
        }
    }

    /**
     * Notifies mediaInit first, then stops only while CameraX reports a recording. A failure is
     * wrapped in CameraEndRecordingException and logged, not thrown.
     */
    fun stopVideoRecording() {
        GeneralHelper.mediaInit?.onMediaLoaded()
        try {
            if (cameraHelper?.cameraController?.isRecording == true) {
                cameraHelper?.recording?.stop()
            }
        } catch (e: Exception) {
            ResourceHelper.logThrowable(CameraEndRecordingException(e.message, e.cause))
        }
    }

    override fun onDestroy() {
        cameraHelper?.release()
        super.onDestroy()
    }

    fun returnImagePaths(imagesPaths: ArrayList<String>) {
        val intent = Intent()
        intent.putStringArrayListExtra("image_paths", imagesPaths)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The action button is visible and enabled only when at least one path is selected. A null
     * view model counts as no selection.
     */
    fun updateActionButtonVisibility() {
        if (mediaViewModel?.selectedPaths?.size?.let { it > 0 } == true) {
            actionText?.isVisible = true
            actionText?.isEnabled = true
        } else {
            actionText?.isVisible = false
            actionText?.isEnabled = false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val primaryColor = intent.getIntExtra(
            "primaryColor",
            ThemeUtils.resolveThemeColor(R.attr.themeColor500, this)
        )
        // Only request code 8 is handled here. An empty grantResults array counts as a denial, and
        // the permission dialog is shown only when a permission name is available.
        if (requestCode == 8) {
            if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mediaViewModel?.setCameraMode(CameraMode.VIDEO)
            } else {
                if (permissions.isNotEmpty())
                    PermissionDialogHelper.showPermissionDialog(
                        request = PermissionRequest(permissions[0], this).apply {
                            buttonColor = primaryColor
                        },
                        activity = this,
                        permissionsRequestCode = requestCode,
                        callback = null
                    )
            }
        }
    }

    /**
     * Open preview fragments are closed one per press before anything else happens. After that,
     * onCameraClosed is called even when the dialog then keeps the activity open. The fallback
     * color here is themeColor400, while elsewhere it is themeColor500.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            GeneralHelper.mediaInit?.onCameraClosed()
            val countOfSelectedImages = (mediaViewModel?.selectedPaths?.size ?: 0)
            if (countOfSelectedImages > 0) {

                val primaryColor = intent.getIntExtra(
                    "primaryColor",
                    ThemeUtils.resolveThemeColor(R.attr.themeColor400, this)
                )
                val title: String
                val message: String
                // One capture uses the singular strings. For example, 3 captures put 3 into the
                // plural title.
                if (countOfSelectedImages == 1) {
                    title = ResourceHelper.getString(R.string.unsaved_photo_title)
                    message = ResourceHelper.getString(R.string.unsaved_photo_message)
                } else {
                    title = ResourceHelper.getFormattedString(
                        R.string.unsaved_photos_title, countOfSelectedImages
                    )
                    message = ResourceHelper.getString(R.string.unsaved_photos_message)
                }

                val customDialog = CustomDialog.CustomDialogBuilder(this).apply {
                    this.title = title
                    this.message = message
                    positiveText = ResourceHelper.getString(R.string.save)
                    positiveColor = primaryColor
                    negativeText = ResourceHelper.getString(R.string.discard)
                    negativeColor = primaryColor
                    // The dialog's save and discard buttons are handled by DialogActionListener
                    // with this activity.
                    actionListener = DialogActionListener(this@CameraActivity)
                }
                customDialog.show()
            } else {
                // With nothing selected, the activity closes normally.
                super.onBackPressed()
            }
        }
    }

    /**
     * These RuntimeException subclasses keep the message and cause, so logged failures show which
     * camera step failed.
     */
    inner class CameraEndRecordingException(text: String?, cause: Throwable?) :
        RuntimeException(text, cause)

    inner class CameraStartRecordingException(text: String?, cause: Throwable?) :
        RuntimeException(text, cause)

    inner class CameraTakePictureException(text: String?, cause: Throwable?) :
        RuntimeException(text, cause)

    /**
     * Every old and new item counts as the same item, so the diff relies on isSameContent alone.
     * Items match only when both are CameraPreviewItemData with equal uri strings; any other pair
     * is treated as changed.
     */
    inner class CameraMediaDiffCallback : UniversalDiffCallback<UniversalRvData>() {
        override fun isSameItem(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            return true
        }

        override fun isSameContent(
            oldItem: UniversalRvData,
            newItem: UniversalRvData
        ): Boolean {
            if (oldItem is CameraPreviewItemData && newItem is CameraPreviewItemData) {
                return oldItem.uri == newItem.uri
            }
            return false
        }

    }
}
