/*
 * Hosts the media preview screen, backed by a MediaPreviewViewModel bound to the
 * activity_media_preview layout. createViewModel builds the view model from a bundle that merges
 * the intent extras and any saved state. It also passes a listener that exposes this activity
 * through PreviewHost. initViews reads both lateinit fields, so it needs createBinding and
 * createViewModel to have run first. Results from the filter editor and from add-photos update the
 * selection held by the view model's photoManager. That selection is written into the saved state
 * when the activity is stopped.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.databinding.MediaPreviewBinding
import com.zomato.library.mediakit.photos.photos.viewmodel.MediaPreviewViewModel
import com.zomato.ui.android.mvvm.viewmodel.activity.BaseResumableViewModelActivity
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel

class MediaPreviewActivity : BaseResumableViewModelActivity<MediaPreviewBinding, MediaPreviewViewModel>() {

    companion object {
        /**
         * Request codes used to tell apart the results handled in onActivityResult.
         */
        private const val FILTER_IMAGE_REQUEST_CODE = 0x01
        private const val ADD_PHOTOS_REQUEST_CODE = 0x03

    }

    /** Gives the view model's listener access to the hosting activity. */
    interface PreviewHost {
        val activity: MediaPreviewActivity
    }

    interface PreviewListener


    private lateinit var binding: MediaPreviewBinding
    lateinit var viewModel: MediaPreviewViewModel


    override fun createBinding(): MediaPreviewBinding {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_media_preview)
        return binding
    }

    override fun createViewModel(savedInstanceState: Bundle?): MediaPreviewViewModel {
        // One object implements both interfaces, so the view model receives it as a listener, and
        // other code can cast it to PreviewHost to reach this activity, as onBackPressed and
        // PhotoDeleteListener do.
        val listener = object : PreviewListener, PreviewHost {
            override val activity: MediaPreviewActivity
                get() = this@MediaPreviewActivity
        }
        // Saved state is merged after the intent extras, so on recreation a saved key overrides an
        // extra with the same name.
        val bundle = Bundle().apply {
            intent?.extras?.let { putAll(it) }
            savedInstanceState?.let { putAll(it) }
        }

        viewModel = MediaPreviewViewModel(this.applicationContext, listener, bundle)
        return viewModel
    }


    override fun initViews() {
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        showTitleToolbar("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            FILTER_IMAGE_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                // The editor result must carry both paths; !! throws if either one is absent.
                val originalPath: String = data.getStringExtra("original_path")!!
                val newPath: String = data.getStringExtra("new_path")!!
                // Re-key the selected photo under its edited path
                val photoManager = viewModel.photoManager
                // selectedPhotos is keyed by image URI. The photo is therefore taken out under its
                // old path, given the new URI and put back under the new path. If no entry exists
                // for the old path, nothing changes.
                val photo = photoManager.selectedPhotos?.remove(originalPath)?.also {
                    it.imageUri = newPath
                    photoManager.selectedPhotos?.put(newPath, it)
                }
                if (photo != null) {
                    // The photo's dimensions are reloaded for the edited file and observers are
                    // notified. A media-scan broadcast then asks the system to index the new file.
                    viewModel.loadPhotoDimensions(photo)
                    photo.notifyChange()
                    viewModel.context.sendBroadcast(
                            Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(newPath))
                    )
                }
            }
            ADD_PHOTOS_REQUEST_CODE -> {
                if (resultCode != Activity.RESULT_OK || data == null) return
                // The returned extras are merged into the view model's arguments before the action
                // text is recomputed from them.
                viewModel.arguments.putAll(data.extras)
                viewModel.updateActionText()
            }
        }
    }

    override fun onBackPressed() {
        // When the screen was opened from the review photo row, Back returns the current selection
        // to the caller through finishWithSelection instead of a plain finish.
        if (viewModel.source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
            PhotoMediaUtils.finishWithSelection(
                    (viewModel.listener as MediaPreviewActivity.PreviewHost).activity,
                    viewModel.photoManager.getSelectedPhotoList()
            )
        else
            super.onBackPressed()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the selection into outState; createViewModel merges it back into the bundle on
        // recreation.
        viewModel.photoManager.saveState(outState)
    }
}
