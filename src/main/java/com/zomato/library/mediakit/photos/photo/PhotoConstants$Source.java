package com.zomato.library.mediakit.photos.photo;

/**
 * Tells a photo fragment which screen opened it; MerchantPhotosActivity passes MERCHANT_PHOTO.
 */
public enum PhotoConstants$Source {
    PHOTO(),
    MERCHANT_PHOTO();

    private PhotoConstants$Source() {
    }

}
