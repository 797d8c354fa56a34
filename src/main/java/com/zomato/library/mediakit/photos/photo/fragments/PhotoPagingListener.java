/*
 * Requests the next page of album photos when the grid scrolls near its end and passes the reply
 * to PhotoAlbumCallback, which updates the same holder.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoCategoryApi;
import com.zomato.ui.android.helpers.EndlessScrollListener;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;

import retrofit2.Call;

public final class PhotoPagingListener extends EndlessScrollListener {

    public final PhotoFragment fragment;

    public PhotoPagingListener(PhotoFragment fragment, GridLayoutManager layoutManager) {
        // The layout manager and the value 9 are handed to EndlessScrollListener, which decides
        // when onLoadMore is called.
        super(layoutManager, 9);
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(int currentPage, RecyclerView view) {
        PhotoDataHolder dataHolder = fragment.dataHolder;
        // Skips the request while one is in flight or once everything is loaded. For example, with
        // a total of 60 and 48 loaded, it asks for offset 48 with limit 24.
        if (!dataHolder.loading && dataHolder.loadedCount < dataHolder.totalPhotoCount) {
            PhotoCategoryApi service = RetrofitHelper.createRetrofitService(PhotoCategoryApi.class, "Zomato");
            int limit = 24;
            Call<PhotoAlbumsData> call = service.getCategoryPhotos(dataHolder.resId, dataHolder.categoryId, limit, dataHolder.loadedCount, NetworkUtils.getLocaleParams());
            // Set before enqueue so that a scroll event arriving before the reply cannot start a
            // second request; the callback clears it.
            dataHolder.loading = true;
            call.enqueue(new PhotoAlbumCallback(dataHolder));
        }
    }
}
