/*
 * Holds the state of one photo grid, shared by the fragment, the paging listener and the response
 * callback, and turns the current page of photos into recycler rows. The fragment fills it from
 * its arguments, the listener reads loadedCount and loading to decide on a request, and the
 * callback replaces photos and advances the counters before asking for rows again.
 */
package com.zomato.library.mediakit.photos.photo.fragments;

import com.zomato.library.mediakit.photos.photo.PhotoConstants;
import com.zomato.library.mediakit.photos.photo.recyclerview.PhotoAdapter;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewmodel.HeaderRvData;
import com.zomato.library.mediakit.photos.photo.recyclerview.viewmodel.PhotoRvData;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;

public final class PhotoDataHolder {

    public String title;
    /**
     * Holds the latest page only; each response replaces it.
     */
    public ArrayList<ZPhotoDetails.Container> photos;
    /**
     * Holds every photo seen so far in load order and is created on first use.
     */
    public ArrayList<ZPhotoDetails.Container> allPhotos;

    public int totalPhotoCount;
    /**
     * Sum of all page sizes so far. It is used as the request offset and compared with
     * totalPhotoCount to decide whether more remain.
     */
    public int loadedCount;
    /**
     * True while a page request is in flight; onLoadMore checks it so it does not start duplicate
     * requests.
     */
    public boolean loading;
    public PhotoView view;
    /**
     * Number of header rows placed before the first photo: 2 with the merchant header, otherwise
     * 0. buildRvData(true) sets it and the fragment passes it to the adapter.
     */
    public int columns;
    public PhotoConstants.Source source;
    public String resName;
    public String resThumbImage;
    public String resLocalityVerbose;
    public String categoryId;
    public int resId;

    public PhotoDataHolder(PhotoView view) {
        this.view = view;
        loadedCount = 0;
    }

    /**
     * <p>
     * Builds the Recycler View data from the 'photos' list
     * </p>
     *
     * @return Recycler View data
     */
    public final ArrayList<CustomRecyclerViewData> buildRvData(boolean addHeader) {
        ArrayList<CustomRecyclerViewData> rvData = new ArrayList<>();

        // When photos is null the result is an empty list with no footer.
        if (photos == null) {
            return rvData;
        }

        if (addHeader) {
            // Reset here so that a non-merchant source reports no header rows.
            columns = 0;
            if (source == PhotoConstants.Source.MERCHANT_PHOTO) {
                PageHeaderItem pageHeaderItem = new PageHeaderItem();
                pageHeaderItem.setPageTitle(title);
                pageHeaderItem.setType(4);
                rvData.add(pageHeaderItem);

                HeaderRvData header = new HeaderRvData(totalPhotoCount);
                rvData.add(header);
                columns = 2;
            }


        }

        for (ZPhotoDetails.Container photo : photos) {
            PhotoRvData photoRvData = new PhotoRvData(photo.getPhotoDetails().getThumbUrl());
            rvData.add(photoRvData);
        }

        // For example, with totalPhotoCount 60 and loadedCount 48 a PROGRESS row is added; at 60
        // the LIST_END logo row is added instead.
        if (loadedCount < totalPhotoCount) {
            rvData.add(new CustomRecyclerViewData(PhotoAdapter.PROGRESS));
        } else {
            rvData.add(new CustomRecyclerViewData(PhotoAdapter.LIST_END));
        }

        return rvData;
    }

}
