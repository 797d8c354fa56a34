/*
 * Keeps the photo list and restaurant details for the photo details screen in one static shared
 * instance, and fetches pages of 24 category photos into it. loadPhotos places each page at its
 * offset. updateState then copies the fields onto the shared instance, rebuilds the ID and URL
 * lists and sets initialized, and the listener hears onPhotosReloaded, onCancel or onError. The
 * presenter creates the instance and the listener, so both must exist before loadPhotos runs.
 */
package com.zomato.library.mediakit.photos.photodetails;

import com.zomato.commons.network.retrofit.BaseRetrofitCallback;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.commons.network.utils.NetworkUtils;
import com.zomato.library.mediakit.photos.network.PhotoCategoryApi;
import com.zomato.zdatakit.restaurantModals.PhotoAlbumsData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

import retrofit2.Response;

public final class PhotoDetailsData {

    /**
     * Process-wide instance that presenters reuse; initialized tells them whether it already holds
     * loaded photos.
     */
    public static PhotoDetailsData instance;
    public static boolean initialized = false;
    public int restaurantId;
    public String source;
    public String restaurantName;
    public String categoryId;
    public String localityVerbose;
    public String thumbImage;
    public int totalPhotoCount;
    public ArrayList<ZPhotoDetails.Container> photos;
    public ArrayList<String> photoUrls;
    public ArrayList<String> photoIds;
    public int position;
    /**
     * Set only for initial loads, so a second initial load is skipped until the first finishes or
     * fails.
     */
    public boolean loading;
    public PhotoDetailsCallback listener;

    public final void loadPhotos(final int offset, final boolean initialLoad) {
        // Non-initial loads are always sent; an initial load is dropped while another is in
        // flight.
        if(!initialLoad || !loading) {
            PhotoCategoryApi categoryApi = RetrofitHelper.createRetrofitService(PhotoCategoryApi.class, "Zomato");
            // Requests 24 photos starting at offset, the same page size the presenter uses when
            // padding.
            retrofit2.Call<PhotoAlbumsData> call = categoryApi.getCategoryPhotos(restaurantId, categoryId, 24, offset, NetworkUtils.getLocaleParams());
            if(initialLoad)
                loading = true;
            call.enqueue(new BaseRetrofitCallback<PhotoAlbumsData>() {
                @Override
                public void onResponseImpl(retrofit2.Call<PhotoAlbumsData> albumsCall, Response<PhotoAlbumsData> response) {
                    if (!response.isSuccessful()) {
                        this.onFailureImpl(albumsCall, new Throwable("AccountDetailResponse Invalid"));
                    } else {
                        PhotoAlbumsData data = response.body();

                        if (data != null && data.getPhotoAlbums() != null && data.getPhotoAlbums().size() > 0) {
                            ArrayList<ZPhotoDetails.Container> paginationPhotos = data.getPhotoAlbums().get(0).getPhotos();
                            // For example, offset 48 with 24 results fills indices 48 to 71.
                            // Existing slots, such as null padding, are overwritten and entries
                            // past the end are appended.
                            for (int i = offset; i < paginationPhotos.size() + offset; i++) {
                                if (i < photos.size())
                                    photos.set(i, paginationPhotos.get(i - offset));
                                else
                                    photos.add(i, paginationPhotos.get(i - offset));
                            }

                            if (initialLoad)
                                loading = false;

                            updateState(restaurantId, source, restaurantName, photos, position, data.getPhotoAlbums().get(0).getTotalPhotoCount(), categoryId, thumbImage, localityVerbose);

                            // On the non-initial path onCancel is the success signal, and the
                            // presenter's listener treats it that way by clearing the error state
                            // and building the pager.
                            if (listener != null) {
                                if (initialLoad) {
                                    listener.onPhotosReloaded();
                                    position -= 24;
                                } else
                                    listener.onCancel();
                            }
                        } else {
                            this.onFailureImpl(albumsCall, new Throwable("AccountDetailResponse Invalid"));
                        }
                    }
                }

                // Reached for network failures and, through the calls above, for unsuccessful
                // responses or an empty album list; initial loads also clear loading here.
                @Override
                public void onFailureImpl(retrofit2.Call<PhotoAlbumsData> albumsCall, Throwable t) {
                    if(initialLoad)
                        loading =  false;
                    listener.onError("");
                }
            });
        }
    }

    /**
     * Copies every field onto the shared instance, then derives photoIds and photoUrls with one
     * entry per photos slot, in the same order.
     */
    public final void updateState(int resId, String src, String resName, ArrayList<ZPhotoDetails.Container> containers, int pos, int pCount, String category, String resThumb, String resLoc) {
        instance.restaurantId = resId;
        instance.source = src;
        instance.restaurantName = resName;
        instance.photos = containers;
        instance.position = pos;
        instance.totalPhotoCount = pCount;
        instance.categoryId = category;
        instance.thumbImage = resThumb;
        instance.localityVerbose = resLoc;

        photoIds = photos == null ? null : new ArrayList<>();
        for(ZPhotoDetails.Container container : photos) {
            // An unloaded slot keeps its index with an empty ID, so the three lists stay aligned.
            if(container != null)
                photoIds.add(container.getPhotoDetails().getId());
            else
                photoIds.add("");
        }

        // "dummy_url" stands for a photo that has not been loaded yet
        photoUrls = photos == null ? null : new ArrayList<>();
        for(ZPhotoDetails.Container container : photos) {
            if(container != null)
                photoUrls.add(container.getPhotoDetails().getUrl());
            else
                photoUrls.add("dummy_url");
        }

        // Setting initialized makes the next presenter initialize validate this data instead of
        // fetching it again.
        loading = false;
        initialized = true;
    }
}
