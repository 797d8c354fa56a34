package com.zomato.library.mediakit.photos.photos.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener of one photo row: PhotoItemBinding reaches the adapter's caption callback through it,
 * and the row's current position through viewHolder.
 */
public final class PhotoItemClickHandler implements GalleryPhotoAdapter.PhotoItemListener {

    public final GalleryPhotoAdapter adapter;

    public final RecyclerView.ViewHolder viewHolder;

    public PhotoItemClickHandler(GalleryPhotoAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
