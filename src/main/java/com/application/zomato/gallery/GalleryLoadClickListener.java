/*
 * Retries a photo page that failed to load. It hides the empty-content view and shows the progress
 * view. It then starts a fresh PhotoDetailsTask with the settings held by the earlier task.
 */
package com.application.zomato.gallery;

import android.os.AsyncTask;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.data.interfaces.ClickListener;

public final class GalleryLoadClickListener implements ClickListener {
    public final ZGallery.PhotoDetailsTask galleryParams;

    public GalleryLoadClickListener(ZGallery.PhotoDetailsTask task) {
        this.galleryParams = task;
    }

    @Override
    public final void onClick(View v) {
        this.galleryParams.photoContainer.findViewById(R.id.no_content_view).setVisibility(View.GONE);
        this.galleryParams.photoContainer.findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
        // Passed by position in the order offset, container, page direction and page count, all
        // copied from the earlier task.
        Object[] objArr = new Object[4];
        objArr[0] = this.galleryParams.requestOffset;
        objArr[1] = this.galleryParams.photoContainer;
        objArr[2] = this.galleryParams.pageDirection;
        objArr[3] = this.galleryParams.pageCount;
        this.galleryParams.gallery.new PhotoDetailsTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, objArr);
    }
}
