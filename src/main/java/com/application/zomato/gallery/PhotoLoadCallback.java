/*
 * Stores the fetched details of one gallery photo at its page position and reports the outcome so
 * the page layout can show the photo or an error state.
 */
package com.application.zomato.gallery;

import android.widget.LinearLayout;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import retrofit2.Call;
import retrofit2.Response;

public final class PhotoLoadCallback extends BaseRetrofitCallback<ZPhotoDetails> {
    public final ZGallery gallery;
    public final int position;
    public final String pageKey;
    public final LinearLayout layout;

    public PhotoLoadCallback(int position, LinearLayout linearLayout, ZGallery zGallery, String callFrom) {
        gallery = zGallery;
        this.position = position;
        pageKey = callFrom;
        layout = linearLayout;
    }

    @Override
    public final void onResponseImpl(Call<ZPhotoDetails> call, Response<ZPhotoDetails> response) {
        // Only an id of at least two characters is accepted; any other body is dropped with no
        // callback at all, so the page keeps its progress view.
        if (response.body() != null && response.body().getId() != null && !response.body().getId().equals("") && response.body().getId().length() > 1) {
            // In multiple-photo mode an index at or beyond the size is inserted at that index, so
            // position must not exceed the current size.
            if (gallery.isMultiplePhotos) {
                if (gallery.photos.size() > position) {
                    gallery.photos.set(position, response.body());
                } else {
                    // E.g. with 3 photos, position 3 appends while position 5 would throw.
                    gallery.photos.add(position, response.body());
                }
            } else if (gallery.photos.size() > position) {
                gallery.photos.set(position, response.body());
            } else {
                // Single-photo mode always appends to the end, whatever the position.
                gallery.photos.add(response.body());
            }
            // photoLoadedFlags must have an entry at position, so its length must exceed position.
            gallery.photoLoadedFlags[position] = Boolean.TRUE;
            ZGallery.onPhotoDetailsLoaded(gallery, Boolean.TRUE, position, pageKey, layout);
        }
    }

    @Override
    public final void onFailureImpl(Call<ZPhotoDetails> call, Throwable t) {
        // A failed request only reports FALSE and leaves photos and the loaded flags unchanged.
        ZGallery.onPhotoDetailsLoaded(gallery, Boolean.FALSE, position, pageKey, layout);
    }
}
