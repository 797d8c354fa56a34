/*
 * Backs a screen that previews the media picked for upload or sharing, shown under a header in a
 * vertical list. On construction it restores the media loader's selection from the arguments
 * bundle. It then fills in missing photo sizes by reading image bounds, and builds the adapter's
 * items once: header, selected media, then an add-video item. The source read from the arguments
 * decides whether items are editable and which action label is shown. Errors surface through
 * overlayData, and onDestroy detaches the listener, observer and caption listener.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.model.AddVideoItem
import com.zomato.android.zmediakit.photos.photos.model.MediaLoader
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.mediakit.photos.photos.adapter.GalleryPhotoAdapter
import com.zomato.library.mediakit.photos.photos.model.MediaHeaderData
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.ui.atomiclib.utils.viewmodel.RecyclerViewViewModel
import java.util.Observable
import java.util.Observer

class MediaPreviewViewModel(
    val context: Context,
    var listener: MediaPreviewActivity.PreviewListener?,
    val arguments: Bundle
) : RecyclerViewViewModel<RecyclerView.Adapter<*>>(), Observer, MediaLoader.MediaLoaderCallback {

    val adapter: GalleryPhotoAdapter
    val photoManager: MediaLoader
    var actionText: String? = null
    val overlayData = MutableLiveData<NitroOverlayData>()
    var scrollPosition: Int = 0

    /**
     * Order matters: photoManager is assigned and restored from arguments before updateActionText
     * and the selection loop read it.
     */
    init {

        photoManager = MediaLoader.getInstance(context, this)
        photoManager.restoreState(arguments)
        photoManager.addObserver(this)
        updateActionText()

        val selectedPhotos = photoManager.selectedPhotos
        if (selectedPhotos != null) {
            for (photo in selectedPhotos.values) {
                // Only photos with a zero width or height are measured; the rest keep the sizes
                // they already carry.
                if (photo != null && (photo.height == 0 || photo.width == 0)) {
                    loadPhotoDimensions(photo)
                }
            }
        }

        adapter = GalleryPhotoAdapter()
        // source has no backing field, so reading it here works even though it is declared below;
        // it is recomputed from arguments on each read.
        adapter.isEditable = source == SelectMediaSource.PHOTO_UPLOAD || source == SelectMediaSource.EXTERNAL_PHOTO_SHARE
        val header = MediaHeaderData()
        val photoList = ArrayList<RecyclerItem>()
        header.pageTitle = ResourceHelper.getString(R.string.selected_media_preview)
        header.pageSubtitle = photoManager.getSubtitle(source)
        photoList.add(header)
        source
        val mediaList = ArrayList<RecyclerItem>()
        val hashMap = photoManager.selectedPhotos
        if(hashMap != null) {
            mediaList.addAll(hashMap.values)
        }
        // The add-video item is appended last even when nothing is selected.
        mediaList.add(AddVideoItem())
        photoList.addAll(mediaList)

        adapter.replaceItems(photoList)
        adapter.captionListener = PhotoCaptionListener(this)


        val scrollIndex = arguments.getInt("scroll_index", -1)
        // The position is shifted by one because the header sits at index 0, so scroll_index 2
        // becomes position 3.
        if (scrollIndex != -1) {
            scrollPosition = scrollIndex + 1
        }


    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }


    override fun update(observable: Observable, o: Any?) {

    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createItemDecoration(): RecyclerView.OnScrollListener? {
        return null
    }

    /**
     * Falls back to PHOTO_UPLOAD when the bundle has no source entry.
     */
    val source: SelectMediaSource
        get() = arguments.getSerializable("source") as SelectMediaSource?
                ?: SelectMediaSource.PHOTO_UPLOAD

    fun showErrorOverlay() {
        val overlayData = NitroOverlayData()
        overlayData.setOverlayType(1)
        overlayData.setSizeType(1)
        val errorState = NoContentViewState()
        errorState.drawableRes = NoContentViewResources.errorIcon
        errorState.message = com.zomato.commons.helpers.ResourceHelper.getString(R.string.error_try_again)
        overlayData.setNoContentViewData(errorState)
        // Uses setValue rather than postValue, so this must run on the main thread.
        this.overlayData.setValue(overlayData)

    }

    fun updateActionText() {
        // With EXTERNAL_PHOTO_SHARE and no res_id (read as -1), the label asks the user to pick a
        // restaurant. Because && binds tighter than ||, the next branch covers PHOTO_UPLOAD, or
        // external share with a res_id, and uses the plural label only for more than one
        // selection. Every other source gets done.
        if (source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) == -1) {
            this.actionText = com.zomato.commons.helpers.ResourceHelper.getString(R.string.select_restaurant)
        } else if (source == SelectMediaSource.PHOTO_UPLOAD || source == SelectMediaSource.EXTERNAL_PHOTO_SHARE && arguments.getInt("res_id", -1) != -1) {
            if (photoManager.getSelectedCount() > 1) {
                this.actionText = com.zomato.commons.helpers.ResourceHelper.getString(R.string.upload_photos)
            } else {
                this.actionText = com.zomato.commons.helpers.ResourceHelper.getString(R.string.upload_photo)
            }
        } else {
            this.actionText = com.zomato.commons.helpers.ResourceHelper.getString(R.string.done_lowercase)
        }
        // data-binding property id
        notifyPropertyChanged(80)
    }

    fun loadPhotoDimensions(photo: Photo) {
        val opts = BitmapFactory.Options()
        // Only the image bounds are decoded, so outWidth and outHeight are filled without loading
        // pixels.
        opts.inJustDecodeBounds = true
        val uri: Uri? = Uri.parse(photo.getImageUri())
        try {

            PhotoMediaUtils.decodeUri(context, uri, opts)

            val horizontalPadding = com.zomato.commons.helpers.ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding) * 2
            val width = com.zomato.commons.helpers.ResourceHelper.getDisplayMetrics().widthPixels - horizontalPadding
            // Fits the image to the screen width less side padding on both sides and keeps the
            // aspect ratio. On a 1080 px screen with 32 px padding the width is 1016, so a
            // 2000x1500 image gets scale 0.508 and height 762.
            val scale = width * 1f / opts.outWidth
            photo.setWidth(width.toInt())
            photo.setHeight((opts.outHeight * scale).toInt())

        } catch (e: Exception) {
            // A failing decode is logged and leaves the photo's size untouched.
            CrashReporter.logException(e)

        }

    }

    /**
     * Cuts the links between this view model and the loader and adapter so they stop calling back
     * into it.
     */
    public override fun onDestroy() {
        listener = null
        photoManager.deleteObserver(this)
        adapter.captionListener = null
    }
}
