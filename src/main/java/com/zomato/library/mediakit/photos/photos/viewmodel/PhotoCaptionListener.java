/*
 * Caption callback for the gallery photo adapter that only keeps a reference to the media preview
 * view model.
 */
package com.zomato.library.mediakit.photos.photos.viewmodel;

import com.zomato.library.mediakit.photos.photos.adapter.GalleryPhotoAdapter;

public final class PhotoCaptionListener implements GalleryPhotoAdapter.CaptionCallback {

    public final MediaPreviewViewModel viewModel;

    public PhotoCaptionListener(final MediaPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
