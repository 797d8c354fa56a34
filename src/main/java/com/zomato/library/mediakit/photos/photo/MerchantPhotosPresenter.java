package com.zomato.library.mediakit.photos.photo;

import com.zomato.zdatakit.restaurantModals.PhotoAlbum;

/**
 * Holds the restaurant data shown on the merchant photos screen.
 */
public final class MerchantPhotosPresenter {
    public int resId;
    public String resName;
    public String resLocality;
    public PhotoAlbum photoAlbum;
    public String thumbImage;
    /**
     * Set to null in MerchantPhotosActivity.onDestroy, so it may be null afterwards.
     */
    public PhotosHost view;

    public MerchantPhotosPresenter(PhotosHost view) {
        this.view = view;
    }
}
