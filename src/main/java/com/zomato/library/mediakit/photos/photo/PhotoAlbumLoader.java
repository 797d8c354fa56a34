/*
 * Fetches a restaurant's category photos and reports the outcome to a PhotoAlbumView. Callers set
 * resId, category and authToken before calling loadPhotos. loadPhotos shows the loading state and
 * sends one asynchronous request. The callback stores the result in album. It then either shows
 * the album on the selectedTab or, on failure, stores an empty PhotoAlbumsData and shows the error
 * state.
 */
package com.zomato.library.mediakit.photos.photo;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoCategoryApi;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;

import java.util.HashMap;

public final class PhotoAlbumLoader {
    public int resId;
    public String restaurantName;
    public String localityVerbose;
    public String thumbImage;
    public PhotoAlbumView view;
    public PhotoAlbumsData album;
    public int selectedTab;
    public String category;
    public String authToken;
    public String city;

    public PhotoAlbumLoader(PhotoAlbumView view) {
        this.view = view;
    }

    public final void loadPhotos() {
        view.setLoading(true);
        // The locale parameters are copied into a new map; the entries parsed from authToken are
        // then added and replace any locale entry with the same key.
        HashMap<String, String> requestParams = new HashMap<>(NetworkUtils.getLocaleParams());
        requestParams.putAll(NetworkUtils.parseQueryString(authToken));

        PhotoCategoryApi service = RetrofitHelper.createRetrofitService(PhotoCategoryApi.class, "Zomato");
        // Requests only the first page: 24 items at offset 0.
        service.getCategoryPhotos(resId, category, 24, 0, requestParams).enqueue(new BaseRetrofitCallback<PhotoAlbumsData>() {
            @Override
            public void onResponseImpl(retrofit2.Call<PhotoAlbumsData> call,
                                       retrofit2.Response<PhotoAlbumsData> retrofitResponse) {

                if (retrofitResponse.isSuccessful()) {
                    album = retrofitResponse.body();

                    // A successful response with a null body, null list or empty list is handled
                    // the same as a failed call.
                    if (album != null && album.getPhotoAlbums() != null && album.getPhotoAlbums().size() != 0) {
                        view.setLoading(false);
                        view.showAlbum(album, selectedTab);
                    } else {
                        // The failure message joins the response message and status code, for
                        // example "Not Found404".
                        onFailureImpl(call, new Throwable(retrofitResponse.message() + retrofitResponse.code()));
                    }
                } else {
                    onFailureImpl(call, new Throwable(retrofitResponse.message() + retrofitResponse.code()));
                }
            }

            @Override
            public void onFailureImpl(retrofit2.Call<PhotoAlbumsData> call, Throwable throwable) {
                // album is replaced with an empty object, so after a failure it is not left
                // holding an earlier or null result.
                album = new PhotoAlbumsData();
                view.setLoading(false);
                view.showError(true);
            }
        });
    }

}
