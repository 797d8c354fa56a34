/*
 * Handles the reply to a paged photo request. On success it appends the first album's photos to
 * the shared PhotoDataHolder, advances its loaded count and adds the new rows to the fragment's
 * adapter. On any failure it drops the progress footer and shows a toast. The holder's loading
 * flag is set by PhotoPagingListener before the call is enqueued, and both paths clear it so a
 * later scroll can request again.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;
import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.photos.photo.recyclerview.PhotoAdapter;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public final class PhotoAlbumCallback extends BaseRetrofitCallback<PhotoAlbumsData> {

    public final PhotoDataHolder dataHolder;

    public PhotoAlbumCallback(PhotoDataHolder dataHolder) {
        this.dataHolder = dataHolder;
    }

    @Override
    public final void onFailureImpl(Call<PhotoAlbumsData> call, Throwable t) {
        PhotoFragment fragment = (PhotoFragment) dataHolder.view;
        fragment.adapter.removeProgressFooter();
        if (!NetworkUtils.isNetworkConnected(fragment.activity)) {
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.emptycases_no_internet), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.activity, ResourceHelper.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show();
        }
        dataHolder.loading = false;
    }

    @Override
    public final void onResponseImpl(Call<PhotoAlbumsData> call, Response<PhotoAlbumsData> response) {
        okhttp3.Response rawRes = response.raw();

        // A non-2xx HTTP status goes into the same failure path as a network error, so the user
        // sees a toast either way.
        if (!rawRes.isSuccessful()) {
            onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
            return;
        }

        PhotoAlbumsData res = response.body();

        // Only the first album is read. A null body, a null album list and an empty album list are
        // all treated as failures.
        if (res != null && res.getPhotoAlbums() != null && res.getPhotoAlbums().size() > 0) {
            // photos is replaced with just this page, because buildRvData below turns photos into
            // rows and must not rebuild earlier pages.
            dataHolder.photos = res.getPhotoAlbums().get(0).getPhotos();

            if (dataHolder.allPhotos == null) {
                dataHolder.allPhotos = new ArrayList<>();
            }
            dataHolder.allPhotos.addAll(dataHolder.photos);
            int count = dataHolder.photos.size();
            // For example, with 24 already loaded and 24 arriving, loadedCount becomes 48. That
            // value is the offset of the next request and also decides the footer type.
            dataHolder.loadedCount += count;

            PhotoFragment fragment = (PhotoFragment) dataHolder.view;
            PhotoAdapter adapter = fragment.adapter;

            // Passing false skips the header rows, so the list holds only this page's photos plus
            // a progress or list-end footer.
            ArrayList<CustomRecyclerViewData> items = fragment.dataHolder.buildRvData(false);

            if (adapter.items != null && items.size() != 0) {
                // The old progress footer is removed first so the new page's footer ends the list.
                // For example, [photos..., PROGRESS] becomes [photos..., new photos..., LIST_END]
                // once everything is loaded.
                adapter.removeProgressFooter();
                for (CustomRecyclerViewData item : items) adapter.addItem(item);
            }
            dataHolder.loading = false;
        } else {
            onFailureImpl(call, new Throwable("AccountDetailResponse Invalid"));
        }
    }
}
