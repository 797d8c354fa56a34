/*
 * Handles the reply to the category-photos request and passes a photo list, along with the
 * loader's offset, to the PhotoListLoader that sent it. A successful reply with a body yields the
 * first album's photos, or an empty list if there are none. A failed request also yields an empty
 * list. An unsuccessful reply or a null body goes to the inherited onFailure with a generic
 * exception.
 */
package com.zomato.restaurantkit.newRestaurant.photos;

import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.restaurantkit.newRestaurant.adapters.PhotoPageLoadTask;
import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class PhotoAlbumCallback extends BaseRetrofitCallback<PhotoAlbumsResponse> {

    /**
     * Typed as PhotoListLoader, so the PhotoPageLoadTask given to the constructor must extend it.
     * Its offset is read when the reply arrives, not when the request was sent.
     */
    public final PhotoListLoader listLoader;

    public PhotoAlbumCallback(PhotoPageLoadTask task) {
        this.listLoader = task;
    }

    @Override
    public final void onFailureImpl(Call<PhotoAlbumsResponse> call, Throwable throwable) {
        this.listLoader.onPhotosLoaded(new ArrayList(), this.listLoader.offset);
    }

    @Override
    public final void onResponseImpl(Call<PhotoAlbumsResponse> call, Response<PhotoAlbumsResponse> response) {
        if (response.isSuccessful()) {
            PhotoAlbumsResponse photoAlbumsResponse = response.body();
            if (photoAlbumsResponse != null) {
                PhotoAlbum photoAlbum;
                if (ListUtils.isNullOrEmpty(photoAlbumsResponse.photoAlbums)) {
                    photoAlbum = null;
                } else {
                    photoAlbum = photoAlbumsResponse.photoAlbums.get(0);
                }
                ArrayList photoList = (photoAlbum == null || ListUtils.isNullOrEmpty(photoAlbum.getPhotos())) ? new ArrayList() : photoAlbum.getPhotoList();
                this.listLoader.onPhotosLoaded(photoList, this.listLoader.offset);
                return;
            }
        }
        onFailure(call, new Exception("error"));
    }
}
