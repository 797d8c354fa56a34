/*
 * Handles the confirmation dialog for deleting one photo from the preview list. Negative only
 * dismisses the dialog. Positive removes the adapter item at the captured position and drops the
 * photo from the selection by its URI, unmarking it. It then refreshes the action text and reacts
 * to how many photos remain selected.
 */
package com.zomato.library.mediakit.photos.photos.view

import com.zomato.android.zmediakit.photos.photos.PhotoMediaUtils
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.model.MediaHeaderData
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog

class PhotoDeleteListener(
    private val host: MediaPreviewActivity.PreviewHost,
    private val position: Int,
    private val imageUri: String
) : CustomDialog.DialogActionListener {
    override fun onNegativeClick(customDialog: CustomDialog) {
        customDialog.dismiss()
    }

    override fun onPositiveClick(customDialog: CustomDialog) {
        customDialog.dismiss()
        val listener = host.activity.viewModel
        // The position was captured when the dialog was built, and the adapter item is removed
        // even when the URI is no longer in the selection map.
        listener.adapter.removeAt(position)
        listener.photoManager.selectedPhotos?.remove(imageUri)?.let { deletion ->
            deletion.isSelected = false

        }
        listener.updateActionText()
        val count = listener.photoManager.getSelectedCount()
        // Going from 2 selected photos to 1 refreshes the subtitle on the first header item found
        // and stops there.
        if (count == 1) {
            val adapter = listener.adapter
            val subtitle = listener.photoManager.getSubtitle(
                listener.source
            )
            for (i in 0 until adapter.items.size) {
                adapter.items[i].apply {
                    // Type 4 is the page header item
                    if (getType() == 4) {
                        (this as MediaHeaderData).pageSubtitle = subtitle
                        adapter.notifyItemChanged(i)
                        return
                    }
                }
            }
        } else if (count == 0)
            if (listener.source == SelectMediaSource.WRITE_REVIEW_PHOTO_ROW)
                PhotoMediaUtils.finishWithSelection(
                    (listener.listener as MediaPreviewActivity.PreviewHost).activity,
                    listener.photoManager.getSelectedPhotoList()
                )
            else
                (listener.listener as MediaPreviewActivity.PreviewHost).activity.finish()
    }

}
