/*
 * Handles the delete-photo confirmation dialog: cancelling only dismisses it, confirming deletes
 * the photo on the current pager page, then leaves the gallery.
 */
package com.application.zomato.gallery;

import com.application.zomato.upload.UploadManager;
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog;

public final class GalleryDialogListener implements CustomDialog.DialogActionListener {

    public final ZGallery gallery;

    public GalleryDialogListener(ZGallery gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onNegativeClick(CustomDialog customDialog) {
        customDialog.dismiss();
    }

    @Override
    public final void onPositiveClick(CustomDialog customDialog) {

        // Every link in the chain is checked so that a restaurant id is sent only when the photo
        // has a restaurant with a positive id.
        if (gallery.photos != null && gallery.viewPager != null
                && gallery.photos.get(gallery.viewPager.getCurrentItem()) != null
                && gallery.photos.get(gallery.viewPager.getCurrentItem()).getRestaurant() != null
                && gallery.photos.get(gallery.viewPager.getCurrentItem()).getRestaurant().getId() > 0) {
            // The page index and photo id are sent as strings, e.g. page 3 with photo id 57
            // becomes "3" and "57".
            String pos = gallery.viewPager.getCurrentItem() + "";
            String photoId = gallery.photos.get(gallery.viewPager.getCurrentItem()).getId() + "";
            UploadManager.deletePhoto(gallery.photos.get(gallery.viewPager.getCurrentItem()).getRestaurant().getId(), pos, photoId);
        } else {
            // When the current photo has no usable restaurant, 0 goes in the restaurant id's
            // place.
            String pos = gallery.viewPager.getCurrentItem() + "";
            UploadManager.deletePhoto(0, pos, gallery.photos.get(gallery.viewPager.getCurrentItem()).getId() + "");
        }

        // The gallery leaves before the dialog is dismissed, straight after the delete request is
        // queued, without waiting for its result.
        gallery.onBackPressed();

        customDialog.dismiss();
    }
}
