/*
 * Shows a feedback snippet for attaching photos: a heading, a gallery photo row and an add-photo
 * button. The holder registers itself as the row's interaction listener, so gallery taps and
 * add-photo taps both pass a copy of the selected photos and the snippet's extra data to
 * FeedbackMediaCallback. Deleting a photo first tells the callback, then removes the photo from
 * both the snippet data and the row's own list and adapter, and finally resets the row's top
 * margin from whether any photos remain. Taps do nothing until snippetData is assigned.
 */
package com.library.zomato.ordering.feedback.snippets.viewholders

import android.view.View
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.cancelorder.DispatchingClickListener
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.commons.logging.CrashReporter
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setMarginsFromDimensWithDefaults
import java.io.Serializable
import java.util.ArrayList

class FeedbackMediaViewHolder(view: View, val callback: FeedbackMediaCallback?) : JourneyViewHolder(view), ZGalleryPhotoRow.GalleryInteractionListener {
    /*
        INITIALISATION
     */
    val heading: ZTextView? = view.findViewById(R.id.heading)
    val photoRow: ZGalleryPhotoRow = view.findViewById(R.id.zgallery_photo_row)
    val addPhotoButton: ZButton = view.findViewById(R.id.add_photo_btn)
    /**
     * Null until set from outside; the click handlers and the margin refresh all read the selected
     * photos from here.
     */
    var snippetData : FeedbackMediaSnippetData? = null

    /*
        INIT BLOCK
     */
    init {
        photoRow.interaction = this
        // Both containers inside the row start hidden; the separate add-photo button is wired
        // below with its own click listener.
        photoRow.setGalleryContainerVisibility(View.GONE)
        photoRow.setAddPhotoContainerVisibility(View.GONE)
        addPhotoButton.setOnClickListener(DispatchingClickListener(this, 14))
        addPhotoButton.setCompoundDrawablePadding(getDimenPixels(R.dimen.sushi_spacing_mini, view.context))

    }
    companion object{
        const val VIEW_TYPE = 0
    }
    override fun onGalleryClick() {
        snippetData?.let {
            // Copies the selected photos into a new ArrayList, so the callback gets its own list
            // rather than the snippet's; when extraData is null or not Serializable, the string
            // "-1" is passed as extra data instead.
            val list: ArrayList<Photo> = ArrayList(it.selectedPhotoList)
            (it.extraData as? Serializable).let { serializedData ->
                callback?.onPhotoListSubmitted(list, serializedData ?: "-1", null)
            }
        }
    }
    /**
     * Does the same as onGalleryClick: the copied selection and the extra data, or "-1", go to
     * onPhotoListSubmitted with no action to publish.
     */
    override fun onAddPhotosClick() {
        snippetData?.let {
            val list: ArrayList<Photo> = ArrayList(it.selectedPhotoList)
            (it.extraData as? Serializable).let { data ->
                callback?.onPhotoListSubmitted(list, data ?: "-1", null)
            }
        }
    }
    override fun onPhotoSelected(photo: Photo, position: Int) {}
    override fun onPhotoDeleted(deletedPhoto: Photo, position: Int) {
        // True only when a callback exists; with no callback the deletion is ignored and neither
        // list changes.
        val isPhotoRemoved: Boolean = callback?.let {
            it.onPhotoRemoveRequested(deletedPhoto, position)
            true
        } ?: false
        if (isPhotoRemoved) {
            try {
                // The snippet's list is trimmed first; if this position is out of range, the
                // exception skips the row update below and is only logged.
                snippetData?.selectedPhotoList?.removeAt(position)
                // Remove the photo from the row only when the position is inside its list
                if (position >= 0 && position < photoRow.data.photoList.size) {
                    photoRow.data.photoList.removeAt(position)
                    photoRow.adapter.notifyItemRemoved(position)
                }
            } catch (e: IndexOutOfBoundsException) { CrashReporter.logException(e) }
            // Runs even after a logged exception, so the margin follows whatever the snippet list
            // now holds.
            refreshPhotoRowPadding()
        }
    }

    /*
        CALLBACKS
     */
    interface FeedbackMediaCallback {
        fun onPhotoListSubmitted(selectedPhotos: ArrayList<Photo>, extraData: Serializable?, actionToPublish: ButtonData?)
        fun onPhotoRemoveRequested(selectedPhoto: Photo, position: Int)
    }

    /*
        MISC
     */
    fun refreshPhotoRowPadding() {
        // Example: with two selected photos the row gets its top margin from dimen_14; with none,
        // or with no snippet data, it gets it from dimen_0.
        val selectedPhotoList: List<Photo>? = snippetData?.selectedPhotoList
        when {
            selectedPhotoList.isNullOrEmpty() -> photoRow.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_0)
            else -> photoRow.setMarginsFromDimensWithDefaults(top = R.dimen.dimen_14)
        }
    }
}
