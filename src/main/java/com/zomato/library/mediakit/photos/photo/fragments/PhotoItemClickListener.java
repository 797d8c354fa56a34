/*
 * Click listener handed to the photo adapter; it keeps the fragment it belongs to, and the
 * interface it implements declares no methods.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

import com.zomato.library.mediakit.photos.photo.recyclerview.PhotoAdapter;

public final class PhotoItemClickListener implements PhotoAdapter.OnPhotoClickListener {

    public final PhotoFragment fragment;

    public PhotoItemClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

}
